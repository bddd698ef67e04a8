package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/** Typed holder for R.layout.challenges_widget_layout (data binding, no variables, no views bound). */
public abstract class ChallengesWidgetLayoutBinding extends ViewDataBinding {

  protected ChallengesWidgetLayoutBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static ChallengesWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengesWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ChallengesWidgetLayoutBinding)ViewDataBinding.n(inflater, R.layout.challenges_widget_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChallengesWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengesWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ChallengesWidgetLayoutBinding)ViewDataBinding.n(inflater, R.layout.challenges_widget_layout, null, false, component);
  }

  public static ChallengesWidgetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesWidgetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChallengesWidgetLayoutBinding)ViewDataBinding.i(view, R.layout.challenges_widget_layout, component);
  }
}
