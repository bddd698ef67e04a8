/*
 * Abstract holder for onboarding_image_fragment with no view fields. Instances are made by static
 * factories. Overloads without a component read DataBindingUtil's default and delegate to
 * deprecated overloads, where inflate calls ViewDataBinding.n and bind calls ViewDataBinding.i
 * with R.layout.onboarding_image_fragment before casting to this type.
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

/** Typed holder for R.layout.onboarding_image_fragment (data binding, no variables, no views bound). */
public abstract class OnboardingImageFragmentBinding extends ViewDataBinding {

  /**
   * The component and root are passed straight to the ViewDataBinding constructor; subclasses such
   * as OnboardingImageFragmentBindingImpl call this.
   */
  protected OnboardingImageFragmentBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static OnboardingImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Casting to OnboardingImageFragmentBinding throws ClassCastException when n returns some
    // other type.
    return (OnboardingImageFragmentBinding)ViewDataBinding.n(inflater, R.layout.onboarding_image_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (OnboardingImageFragmentBinding)ViewDataBinding.n(inflater, R.layout.onboarding_image_fragment, null, false, component);
  }

  public static OnboardingImageFragmentBinding bind(@NonNull View view) {
    // Binding reuses an existing view instead of creating one; only the view and the layout id go
    // to i.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingImageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingImageFragmentBinding)ViewDataBinding.i(view, R.layout.onboarding_image_fragment, component);
  }
}
