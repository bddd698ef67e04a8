/*
 * Gives typed inflate and bind calls for the challenges_answer_item layout. Inflation goes through
 * ViewDataBinding.n, binding an existing view goes through ViewDataBinding.i, and both use this
 * layout's id. Each result is cast to this type. Overloads missing a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/** Typed holder for R.layout.challenges_answer_item (data binding, no variables, no views bound). */
public abstract class ChallengesAnswerItemBinding extends ViewDataBinding {

  /**
   * Passes the root view, the constant 0 and the component to the parent constructor in that
   * order.
   */
  protected ChallengesAnswerItemBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static ChallengesAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengesAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the returned object is not a
    // ChallengesAnswerItemBinding.
    return (ChallengesAnswerItemBinding)ViewDataBinding.n(inflater, R.layout.challenges_answer_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChallengesAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengesAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false returns a view with no parent.
    return (ChallengesAnswerItemBinding)ViewDataBinding.n(inflater, R.layout.challenges_answer_item, null, false, component);
  }

  public static ChallengesAnswerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesAnswerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The object from ViewDataBinding.i goes through the same cast as the inflate results.
    return (ChallengesAnswerItemBinding)ViewDataBinding.i(view, R.layout.challenges_answer_item, component);
  }
}
