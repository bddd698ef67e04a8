/*
 * Abstract typed binding for the exams_item_layout layout, with static factories to inflate it or
 * bind an existing root. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those cast the
 * ViewDataBinding.n or ViewDataBinding.i result to this type.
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

/** Typed holder for R.layout.exams_item_layout (data binding, no variables, no views bound). */
public abstract class ExamsItemLayoutBinding extends ViewDataBinding {

  protected ExamsItemLayoutBinding(Object _bindingComponent, View _root) {
    // Only the superclass call runs here; the layout binds no views, so there are no fields to
    // set.
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static ExamsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is filled in here, not in the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ExamsItemLayoutBinding)ViewDataBinding.n(inflater, R.layout.exams_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ExamsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ExamsItemLayoutBinding)ViewDataBinding.n(inflater, R.layout.exams_item_layout, null, false, component);
  }

  public static ExamsItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamsItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the caller's component; bind(View) reaches this method with the default one.
    return (ExamsItemLayoutBinding)ViewDataBinding.i(view, R.layout.exams_item_layout, component);
  }
}
