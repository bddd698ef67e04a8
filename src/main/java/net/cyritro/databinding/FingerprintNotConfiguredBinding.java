/*
 * Abstract typed binding for the fingerprint_not_configured layout. Its static factories either
 * inflate the layout or bind an existing root. The ones without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants, which cast the
 * ViewDataBinding.n or ViewDataBinding.i result.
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

/** Typed holder for R.layout.fingerprint_not_configured (data binding, no variables, no views bound). */
public abstract class FingerprintNotConfiguredBinding extends ViewDataBinding {

  protected FingerprintNotConfiguredBinding(Object _bindingComponent, View _root) {
    // There are no fields to assign, so only the superclass constructor is called.
    super(_bindingComponent, _root, 0);
  }

  @NonNull
  public static FingerprintNotConfiguredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FingerprintNotConfiguredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FingerprintNotConfiguredBinding)ViewDataBinding.n(inflater, R.layout.fingerprint_not_configured, root, attachToRoot, component);
  }

  @NonNull
  public static FingerprintNotConfiguredBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to a standalone inflate: the overload it reaches passes a null parent and false for
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FingerprintNotConfiguredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FingerprintNotConfiguredBinding)ViewDataBinding.n(inflater, R.layout.fingerprint_not_configured, null, false, component);
  }

  public static FingerprintNotConfiguredBinding bind(@NonNull View view) {
    // The view should be the root of fingerprint_not_configured, whose layout id is passed along
    // with it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FingerprintNotConfiguredBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type; the caller's component replaces the default.
    return (FingerprintNotConfiguredBinding)ViewDataBinding.i(view, R.layout.fingerprint_not_configured, component);
  }
}
