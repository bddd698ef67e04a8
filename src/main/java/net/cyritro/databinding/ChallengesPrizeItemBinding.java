/*
 * Builds typed bindings for the challenges prize item layout. The overloads that take no component
 * supply DataBindingUtil.getDefaultComponent() and delegate. The deprecated overloads pass
 * R.layout.challenges_prize_item with the caller's arguments to ViewDataBinding.n or
 * ViewDataBinding.i and cast the result.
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

/** Typed holder for R.layout.challenges_prize_item (data binding, no variables, no views bound). */
public abstract class ChallengesPrizeItemBinding extends ViewDataBinding {

  /**
   * The super call receives root, 0 and the component, in that order.
   */
  protected ChallengesPrizeItemBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  /**
   * The component ends up null downstream when no default component was ever set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ChallengesPrizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengesPrizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ChallengesPrizeItemBinding)ViewDataBinding.n(inflater, R.layout.challenges_prize_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChallengesPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengesPrizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and a false attachToRoot are the only fixed values here.
    return (ChallengesPrizeItemBinding)ViewDataBinding.n(inflater, R.layout.challenges_prize_item, null, false, component);
  }

  public static ChallengesPrizeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesPrizeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // null passes the cast; any other binding class throws ClassCastException.
    return (ChallengesPrizeItemBinding)ViewDataBinding.i(view, R.layout.challenges_prize_item, component);
  }
}
