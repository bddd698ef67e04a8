/*
 * Abstract typed binding for R.layout.home_bar_profile that adds no fields, only static factories.
 * Each overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin. That twin calls ViewDataBinding.n to inflate, or
 * ViewDataBinding.i to bind an existing view, always with this layout id, and casts the result.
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

/** Typed holder for R.layout.home_bar_profile (data binding, no variables, no views bound). */
public abstract class HomeBarProfileBinding extends ViewDataBinding {

  /**
   * Forwards root, 0 and the component to ViewDataBinding in that order. HomeBarProfileBindingImpl
   * reaches it with only its component and root.
   */
  protected HomeBarProfileBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static HomeBarProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBarProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the returned binding is not a HomeBarProfileBinding.
    return (HomeBarProfileBinding)ViewDataBinding.n(inflater, R.layout.home_bar_profile, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBarProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (HomeBarProfileBinding)ViewDataBinding.n(inflater, R.layout.home_bar_profile, null, false, component);
  }

  public static HomeBarProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBarProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeBarProfileBinding)ViewDataBinding.i(view, R.layout.home_bar_profile, component);
  }
}
