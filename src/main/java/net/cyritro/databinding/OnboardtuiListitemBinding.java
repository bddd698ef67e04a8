/*
 * Gives callers typed entry points for the list item layout. Every inflate and bind overload ends
 * in ViewDataBinding.n or ViewDataBinding.i with R.layout.onboardtui_listitem and casts the result
 * to this type. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated form that takes one.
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

/** Typed holder for R.layout.onboardtui_listitem (data binding, no variables, no views bound). */
public abstract class OnboardtuiListitemBinding extends ViewDataBinding {

  /**
   * Only subclasses call this, and there are no view fields to receive.
   */
  protected OnboardtuiListitemBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static OnboardtuiListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardtuiListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If the result is some other binding type, this cast throws ClassCastException.
    return (OnboardtuiListitemBinding)ViewDataBinding.n(inflater, R.layout.onboardtui_listitem, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardtuiListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardtuiListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot false, so placing the returned root is left to the
    // caller.
    return (OnboardtuiListitemBinding)ViewDataBinding.n(inflater, R.layout.onboardtui_listitem, null, false, component);
  }

  public static OnboardtuiListitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardtuiListitemBinding bind(@NonNull View view, @Nullable Object component) {
    // Starts from an existing view instead of an inflater; the result is cast the same way as in
    // inflate.
    return (OnboardtuiListitemBinding)ViewDataBinding.i(view, R.layout.onboardtui_listitem, component);
  }
}
