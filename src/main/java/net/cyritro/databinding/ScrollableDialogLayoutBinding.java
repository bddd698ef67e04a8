/*
 * Typed entry points for the scrollable_dialog_layout layout, with no view fields. The overloads
 * without a component argument add DataBindingUtil.getDefaultComponent() and delegate to
 * @Deprecated overloads. Those overloads are the only ones that call ViewDataBinding.n or
 * ViewDataBinding.i with R.layout.scrollable_dialog_layout and cast the result.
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

/** Typed holder for R.layout.scrollable_dialog_layout (data binding, no variables, no views bound). */
public abstract class ScrollableDialogLayoutBinding extends ViewDataBinding {

  /**
   * Protected, so only subclasses such as ScrollableDialogLayoutBindingImpl can construct it.
   */
  protected ScrollableDialogLayoutBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static ScrollableDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScrollableDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ScrollableDialogLayoutBinding)ViewDataBinding.n(inflater, R.layout.scrollable_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScrollableDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument variant, which passes a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScrollableDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A returned object of another binding type makes this cast throw ClassCastException.
    return (ScrollableDialogLayoutBinding)ViewDataBinding.n(inflater, R.layout.scrollable_dialog_layout, null, false, component);
  }

  public static ScrollableDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScrollableDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view the caller already holds rather than inflating one.
    return (ScrollableDialogLayoutBinding)ViewDataBinding.i(view, R.layout.scrollable_dialog_layout, component);
  }
}
