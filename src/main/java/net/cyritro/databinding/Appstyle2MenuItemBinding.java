/*
 * Provides typed inflate and bind entry points for the appstyle2_menu_item binding. Non-deprecated
 * overloads fetch DataBindingUtil's default component and call the deprecated ones. These pass the
 * layout id to a ViewDataBinding helper and cast the result to this type. Inflating with a parent
 * forwards the caller's root and attach flag, inflating without one supplies null and false, and
 * bind wraps a view that was inflated elsewhere.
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

/** Typed holder for R.layout.appstyle2_menu_item (data binding, no variables, no views bound). */
public abstract class Appstyle2MenuItemBinding extends ViewDataBinding {

  /**
   * Executes only from a subclass constructor, since the class is abstract. It hands root and
   * component to ViewDataBinding.
   */
  protected Appstyle2MenuItemBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static Appstyle2MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle2MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the binding returned is not an Appstyle2MenuItemBinding.
    return (Appstyle2MenuItemBinding)ViewDataBinding.n(inflater, R.layout.appstyle2_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static Appstyle2MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle2MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parentless form passes null for root and false for attaching.
    return (Appstyle2MenuItemBinding)ViewDataBinding.n(inflater, R.layout.appstyle2_menu_item, null, false, component);
  }

  public static Appstyle2MenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle2MenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists; nothing is inflated here.
    return (Appstyle2MenuItemBinding)ViewDataBinding.i(view, R.layout.appstyle2_menu_item, component);
  }
}
