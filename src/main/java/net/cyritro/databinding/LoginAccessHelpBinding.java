/*
 * Gives login_access_help a typed data binding with no view fields, so it serves mainly to inflate
 * or attach to the layout and reach its root. Overloads without a component take
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those pass the layout
 * id to ViewDataBinding.n or ViewDataBinding.i and cast the result to this type.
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

/** Typed holder for R.layout.login_access_help (data binding, no variables, no views bound). */
public abstract class LoginAccessHelpBinding extends ViewDataBinding {

  /**
   * Only the root and the component are stored, since the layout maps no views with ids.
   */
  protected LoginAccessHelpBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static LoginAccessHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginAccessHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LoginAccessHelpBinding)ViewDataBinding.n(inflater, R.layout.login_access_help, root, attachToRoot, component);
  }

  @NonNull
  public static LoginAccessHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginAccessHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LoginAccessHelpBinding)ViewDataBinding.n(inflater, R.layout.login_access_help, null, false, component);
  }

  public static LoginAccessHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginAccessHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from login_access_help.
    return (LoginAccessHelpBinding)ViewDataBinding.i(view, R.layout.login_access_help, component);
  }
}
