/*
 * Typed entry points for the redesign_fingerprint_validator layout, which exposes no view fields.
 * The inflate and bind overloads that take no component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to @Deprecated overloads. Only those overloads
 * pass R.layout.redesign_fingerprint_validator to ViewDataBinding.n or ViewDataBinding.i and cast
 * the result to this type.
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

/** Typed holder for R.layout.redesign_fingerprint_validator (data binding, no variables, no views bound). */
public abstract class RedesignFingerprintValidatorBinding extends ViewDataBinding {

  /**
   * Protected, so only subclasses such as RedesignFingerprintValidatorBindingImpl can construct
   * it.
   */
  protected RedesignFingerprintValidatorBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static RedesignFingerprintValidatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none has been set; it is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedesignFingerprintValidatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (RedesignFingerprintValidatorBinding)ViewDataBinding.n(inflater, R.layout.redesign_fingerprint_validator, root, attachToRoot, component);
  }

  @NonNull
  public static RedesignFingerprintValidatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedesignFingerprintValidatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Matches the four-argument variant with a null parent and attachToRoot false.
    return (RedesignFingerprintValidatorBinding)ViewDataBinding.n(inflater, R.layout.redesign_fingerprint_validator, null, false, component);
  }

  public static RedesignFingerprintValidatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedesignFingerprintValidatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating; a result of another binding type makes the cast
    // throw ClassCastException.
    return (RedesignFingerprintValidatorBinding)ViewDataBinding.i(view, R.layout.redesign_fingerprint_validator, component);
  }
}
