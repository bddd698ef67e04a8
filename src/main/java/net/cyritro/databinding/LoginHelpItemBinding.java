/*
 * Static factories that return a LoginHelpItemBinding for R.layout.login_help_item. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * @Deprecated overloads. Those overloads hand the layout id to ViewDataBinding.n (inflate) or
 * ViewDataBinding.i (bind) and cast the result.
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

/** Typed holder for R.layout.login_help_item (data binding, no variables, no views bound). */
public abstract class LoginHelpItemBinding extends ViewDataBinding {

  /**
   * Called first by subclass constructors, which pass along the component and the root view they
   * were given.
   */
  protected LoginHelpItemBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static LoginHelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginHelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Casts to this type; a result built for a different layout id would throw ClassCastException
    // here.
    return (LoginHelpItemBinding)ViewDataBinding.n(inflater, R.layout.login_help_item, root, attachToRoot, component);
  }

  @NonNull
  public static LoginHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which fixes the parent to null and attachToRoot to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginHelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LoginHelpItemBinding)ViewDataBinding.n(inflater, R.layout.login_help_item, null, false, component);
  }

  public static LoginHelpItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginHelpItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an existing view instead of inflating; the same layout id and cast apply.
    return (LoginHelpItemBinding)ViewDataBinding.i(view, R.layout.login_help_item, component);
  }
}
