package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/** Typed holder for R.layout.onboardtui_result_fragment (data binding, no variables, no views bound). */
public abstract class OnboardtuiResultFragmentBinding extends ViewDataBinding {

  protected OnboardtuiResultFragmentBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static OnboardtuiResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardtuiResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (OnboardtuiResultFragmentBinding)ViewDataBinding.n(inflater, R.layout.onboardtui_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardtuiResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardtuiResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (OnboardtuiResultFragmentBinding)ViewDataBinding.n(inflater, R.layout.onboardtui_result_fragment, null, false, component);
  }

  public static OnboardtuiResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardtuiResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardtuiResultFragmentBinding)ViewDataBinding.i(view, R.layout.onboardtui_result_fragment, component);
  }
}
