package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/** Typed holder for R.layout.digitek_activity (data binding, no variables, no views bound). */
public abstract class DigitekActivityBinding extends ViewDataBinding {

  protected DigitekActivityBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static DigitekActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DigitekActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (DigitekActivityBinding)ViewDataBinding.n(inflater, R.layout.digitek_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DigitekActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DigitekActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DigitekActivityBinding)ViewDataBinding.n(inflater, R.layout.digitek_activity, null, false, component);
  }

  public static DigitekActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DigitekActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DigitekActivityBinding)ViewDataBinding.i(view, R.layout.digitek_activity, component);
  }
}
