package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/** Typed holder for R.layout.frame_not_found_loader (data binding, no variables, no views bound). */
public abstract class FrameNotFoundLoaderBinding extends ViewDataBinding {

  protected FrameNotFoundLoaderBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static FrameNotFoundLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameNotFoundLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FrameNotFoundLoaderBinding)ViewDataBinding.n(inflater, R.layout.frame_not_found_loader, root, attachToRoot, component);
  }

  @NonNull
  public static FrameNotFoundLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameNotFoundLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FrameNotFoundLoaderBinding)ViewDataBinding.n(inflater, R.layout.frame_not_found_loader, null, false, component);
  }

  public static FrameNotFoundLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameNotFoundLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrameNotFoundLoaderBinding)ViewDataBinding.i(view, R.layout.frame_not_found_loader, component);
  }
}
