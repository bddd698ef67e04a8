/*
 * Static factories that return a MarksSubjectBinding for R.layout.marks_subject. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and call their
 * @Deprecated counterparts. Those counterparts give this layout id to ViewDataBinding.n (inflate)
 * or ViewDataBinding.i (bind) and cast the result.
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

/** Typed holder for R.layout.marks_subject (data binding, no variables, no views bound). */
public abstract class MarksSubjectBinding extends ViewDataBinding {

  /**
   * Reached only from subclass constructors, which pass on the component and the root view.
   */
  protected MarksSubjectBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static MarksSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarksSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Fails with ClassCastException if the object returned for this layout id is not a
    // MarksSubjectBinding.
    return (MarksSubjectBinding)ViewDataBinding.n(inflater, R.layout.marks_subject, root, attachToRoot, component);
  }

  @NonNull
  public static MarksSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the parent is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarksSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (MarksSubjectBinding)ViewDataBinding.n(inflater, R.layout.marks_subject, null, false, component);
  }

  public static MarksSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarksSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists, using the same layout id and cast.
    return (MarksSubjectBinding)ViewDataBinding.i(view, R.layout.marks_subject, component);
  }
}
