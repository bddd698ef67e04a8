/*
 * Static factories that return a LoginWebviewActivityBinding for R.layout.login_webview_activity.
 * The overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and
 * forward to the @Deprecated overloads. Those overloads give this layout id to ViewDataBinding.n
 * or ViewDataBinding.i and cast the result. The protected constructor exists for subclasses to
 * call.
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

/** Typed holder for R.layout.login_webview_activity (data binding, no variables, no views bound). */
public abstract class LoginWebviewActivityBinding extends ViewDataBinding {

  /**
   * Subclasses pass their component and root view in here before they assign any field of their
   * own.
   */
  protected LoginWebviewActivityBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static LoginWebviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWebviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the object returned for this layout id is not a
    // LoginWebviewActivityBinding.
    return (LoginWebviewActivityBinding)ViewDataBinding.n(inflater, R.layout.login_webview_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the two-argument overload, which supplies a null parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWebviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LoginWebviewActivityBinding)ViewDataBinding.n(inflater, R.layout.login_webview_activity, null, false, component);
  }

  public static LoginWebviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginWebviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Handles a view that already exists, with the same layout id and cast as the inflate
    // overloads.
    return (LoginWebviewActivityBinding)ViewDataBinding.i(view, R.layout.login_webview_activity, component);
  }
}
