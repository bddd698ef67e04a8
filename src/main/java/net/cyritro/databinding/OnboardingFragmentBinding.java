/*
 * Abstract holder for onboarding_fragment with no view fields of its own. Four static inflate
 * overloads and two bind overloads funnel into the deprecated forms that take a component. The
 * inflate ones call ViewDataBinding.n and the bind one calls ViewDataBinding.i, always with
 * R.layout.onboarding_fragment, and the result is cast to this type.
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

/** Typed holder for R.layout.onboarding_fragment (data binding, no variables, no views bound). */
public abstract class OnboardingFragmentBinding extends ViewDataBinding {

  protected OnboardingFragmentBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (OnboardingFragmentBinding)ViewDataBinding.n(inflater, R.layout.onboarding_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on no parent; the deprecated form below supplies a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (OnboardingFragmentBinding)ViewDataBinding.n(inflater, R.layout.onboarding_fragment, null, false, component);
  }

  public static OnboardingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the object from i is not an OnboardingFragmentBinding.
    return (OnboardingFragmentBinding)ViewDataBinding.i(view, R.layout.onboarding_fragment, component);
  }
}
