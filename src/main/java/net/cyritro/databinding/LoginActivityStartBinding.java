/*
 * Static factories that return a LoginActivityStartBinding tied to R.layout.login_activity_start.
 * The overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and
 * forward to the matching @Deprecated overload. That overload passes this layout id to
 * ViewDataBinding.n or ViewDataBinding.i and casts the returned object to this type.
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

/** Typed holder for R.layout.login_activity_start (data binding, no variables, no views bound). */
public abstract class LoginActivityStartBinding extends ViewDataBinding {

  /**
   * Subclasses pass their component and root view through here before they assign any field of
   * their own.
   */
  protected LoginActivityStartBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static LoginActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what ties the call to this class; the cast throws
    // ClassCastException if the returned object is of another binding type.
    return (LoginActivityStartBinding)ViewDataBinding.n(inflater, R.layout.login_activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Form without a parent: it continues in the two-argument overload, which passes a null parent
    // and false for attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LoginActivityStartBinding)ViewDataBinding.n(inflater, R.layout.login_activity_start, null, false, component);
  }

  public static LoginActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // Same cast rule as the inflate overloads, applied to a view that already exists rather than
    // to a new inflation.
    return (LoginActivityStartBinding)ViewDataBinding.i(view, R.layout.login_activity_start, component);
  }
}
