/*
 * Static factories that return a LoginSplashActivityBinding for R.layout.login_splash_activity.
 * The overloads without a component argument take DataBindingUtil.getDefaultComponent() and
 * forward to the @Deprecated overloads. Those overloads pass the layout id to ViewDataBinding.n
 * when inflating, or to ViewDataBinding.i when binding a view, and cast the result to this type.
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

/** Typed holder for R.layout.login_splash_activity (data binding, no variables, no views bound). */
public abstract class LoginSplashActivityBinding extends ViewDataBinding {

  /**
   * Entry point for subclass constructors, which pass the component and root view along unchanged.
   */
  protected LoginSplashActivityBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static LoginSplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginSplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the object returned for this layout id is not a
    // LoginSplashActivityBinding.
    return (LoginSplashActivityBinding)ViewDataBinding.n(inflater, R.layout.login_splash_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the parent is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginSplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LoginSplashActivityBinding)ViewDataBinding.n(inflater, R.layout.login_splash_activity, null, false, component);
  }

  public static LoginSplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginSplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists, with the same layout id and cast as the inflate overloads.
    return (LoginSplashActivityBinding)ViewDataBinding.i(view, R.layout.login_splash_activity, component);
  }
}
