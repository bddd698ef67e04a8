/*
 * Gives typed access to the frame_not_found_loader layout and exposes two of its views, a loader
 * ImageView and a NotFoundWidgetRelativeLayout, as public final fields. Both views come in through
 * the constructor and cannot be replaced afterwards. Instances come from the inflate and bind
 * overloads. The short forms pass DataBindingUtil.getDefaultComponent() to the deprecated forms,
 * which call ViewDataBinding.n or ViewDataBinding.i and cast the result to this type.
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

public abstract class FrameNotFoundLoaderBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so callers read this view directly without a lookup.
   */
  @NonNull
  public final android.widget.ImageView imgLoader;

  /**
   * Holds whatever view the constructor received, and the reference is fixed for the life of the
   * binding.
   */
  @NonNull
  public final net.cyritro.utils.views.NotFoundWidgetRelativeLayout rlNotFoundWidgetLayout;

  /**
   * Stores both views exactly as given, after the superclass receives the root, a fixed 0 and the
   * component.
   */
  protected FrameNotFoundLoaderBinding(Object _bindingComponent, View _root, android.widget.ImageView imgLoader, net.cyritro.utils.views.NotFoundWidgetRelativeLayout rlNotFoundWidgetLayout) {
    super(_root, 0, _bindingComponent);
    this.imgLoader = imgLoader;
    this.rlNotFoundWidgetLayout = rlNotFoundWidgetLayout;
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
    // A ClassCastException here means the object returned for frame_not_found_loader is not this
    // type.
    return (FrameNotFoundLoaderBinding)ViewDataBinding.n(inflater, R.layout.frame_not_found_loader, root, attachToRoot, component);
  }

  @NonNull
  public static FrameNotFoundLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameNotFoundLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root is outside any view
    // hierarchy until the caller adds it.
    return (FrameNotFoundLoaderBinding)ViewDataBinding.n(inflater, R.layout.frame_not_found_loader, null, false, component);
  }

  public static FrameNotFoundLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameNotFoundLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view already exists here. This produces only the binding, cast to this type.
    return (FrameNotFoundLoaderBinding)ViewDataBinding.i(view, R.layout.frame_not_found_loader, component);
  }
}
