/*
 * Gives typed access to the nav_list_item layout through static factories that either inflate it
 * or wrap a view already inflated from it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * R.layout.nav_list_item to ViewDataBinding and cast the result to this type.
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

/** Typed holder for R.layout.nav_list_item (data binding, no variables, no views bound). */
public abstract class NavListItemBinding extends ViewDataBinding {

  /**
   * Protected, so only subclasses call it; other code gets instances from the inflate and bind
   * factories.
   */
  protected NavListItemBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static NavListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the returned binding is not a NavListItemBinding.
    return (NavListItemBinding)ViewDataBinding.n(inflater, R.layout.nav_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NavListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, but with a null parent and attachToRoot false.
    return (NavListItemBinding)ViewDataBinding.n(inflater, R.layout.nav_list_item, null, false, component);
  }

  public static NavListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NavListItemBinding)ViewDataBinding.i(view, R.layout.nav_list_item, component);
  }
}
