/*
 * Supplies typed inflate and bind factories for the appstyle2_button_tui layout. The
 * non-deprecated overloads take the default component from DataBindingUtil and forward. The
 * deprecated ones pass R.layout.appstyle2_button_tui to ViewDataBinding.n or ViewDataBinding.i and
 * cast what comes back to this class.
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

/** Typed holder for R.layout.appstyle2_button_tui (data binding, no variables, no views bound). */
public abstract class Appstyle2ButtonTuiBinding extends ViewDataBinding {

  protected Appstyle2ButtonTuiBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static Appstyle2ButtonTuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle2ButtonTuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException when the returned object is some other binding type.
    return (Appstyle2ButtonTuiBinding)ViewDataBinding.n(inflater, R.layout.appstyle2_button_tui, root, attachToRoot, component);
  }

  @NonNull
  public static Appstyle2ButtonTuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle2ButtonTuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This form offers no parent argument, so it always passes null and false.
    return (Appstyle2ButtonTuiBinding)ViewDataBinding.n(inflater, R.layout.appstyle2_button_tui, null, false, component);
  }

  public static Appstyle2ButtonTuiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle2ButtonTuiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must map to a binding of this class for the cast to succeed.
    return (Appstyle2ButtonTuiBinding)ViewDataBinding.i(view, R.layout.appstyle2_button_tui, component);
  }
}
