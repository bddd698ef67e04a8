/*
 * Abstract holder for onboardtui_biometrics_fragment that exposes a WebView and an ImageButton as
 * final fields, filled once by the constructor. Static factories inflate the layout through
 * ViewDataBinding.n or bind an existing view through ViewDataBinding.i, always with
 * R.layout.onboardtui_biometrics_fragment, and cast the result. The overloads without a component
 * use DataBindingUtil's default and forward to the deprecated ones.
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

/** Binding for R.layout.onboardtui_biometrics_fragment: the biometric page and the close button shown when the page has no camera. */
public abstract class OnboardtuiBiometricsFragmentBinding extends ViewDataBinding {

  @NonNull
  public final android.webkit.WebView webview;

  @NonNull
  public final android.widget.ImageButton ibClose;

  /**
   * The argument order is WebView, then ImageButton. A subclass supplies both already cast, and
   * neither field changes afterwards.
   */
  protected OnboardtuiBiometricsFragmentBinding(Object _bindingComponent, View _root, android.webkit.WebView webview, android.widget.ImageButton ibClose) {
    super(_root, 0, _bindingComponent);
    this.webview = webview;
    this.ibClose = ibClose;
  }

  @NonNull
  public static OnboardtuiBiometricsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds only the default component; the parent and the attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardtuiBiometricsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (OnboardtuiBiometricsFragmentBinding)ViewDataBinding.n(inflater, R.layout.onboardtui_biometrics_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardtuiBiometricsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the deprecated overload passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardtuiBiometricsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (OnboardtuiBiometricsFragmentBinding)ViewDataBinding.n(inflater, R.layout.onboardtui_biometrics_fragment, null, false, component);
  }

  public static OnboardtuiBiometricsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardtuiBiometricsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if i returns a different binding type.
    return (OnboardtuiBiometricsFragmentBinding)ViewDataBinding.i(view, R.layout.onboardtui_biometrics_fragment, component);
  }
}
