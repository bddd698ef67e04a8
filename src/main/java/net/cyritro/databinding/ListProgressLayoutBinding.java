/*
 * Abstract data-binding type for list_progress_layout with no view fields, only static factories.
 * Every overload lacking a component argument adds DataBindingUtil.getDefaultComponent() and calls
 * the matching deprecated overload. The deprecated overloads pass R.layout.list_progress_layout to
 * ViewDataBinding.n (inflate) or ViewDataBinding.i (bind) and cast what comes back to this type.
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

/** Typed holder for R.layout.list_progress_layout (data binding, no variables, no views bound). */
public abstract class ListProgressLayoutBinding extends ViewDataBinding {

  protected ListProgressLayoutBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static ListProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A ClassCastException is thrown here if the binding created for this layout id is not a
    // ListProgressLayoutBinding.
    return (ListProgressLayoutBinding)ViewDataBinding.n(inflater, R.layout.list_progress_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with no parent and attachToRoot false.
    return (ListProgressLayoutBinding)ViewDataBinding.n(inflater, R.layout.list_progress_layout, null, false, component);
  }

  public static ListProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListProgressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListProgressLayoutBinding)ViewDataBinding.i(view, R.layout.list_progress_layout, component);
  }
}
