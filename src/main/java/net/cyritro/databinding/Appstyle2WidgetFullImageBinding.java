/*
 * Gives the full image widget layout inflate and bind factories typed as this abstract class.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those call ViewDataBinding.n (inflate) or ViewDataBinding.i (bind) with
 * R.layout.appstyle2_widget_full_image and cast the result, which throws ClassCastException if the
 * object is another type.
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

/** Typed holder for R.layout.appstyle2_widget_full_image (data binding, no variables, no views bound). */
public abstract class Appstyle2WidgetFullImageBinding extends ViewDataBinding {

  protected Appstyle2WidgetFullImageBinding(Object _bindingComponent, View _root) {
    // The subclass passes the component then the root; this reorders them for the superclass, with
    // 0 in the middle.
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static Appstyle2WidgetFullImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent may be null, and attachToRoot is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle2WidgetFullImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (Appstyle2WidgetFullImageBinding)ViewDataBinding.n(inflater, R.layout.appstyle2_widget_full_image, root, attachToRoot, component);
  }

  @NonNull
  public static Appstyle2WidgetFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle2WidgetFullImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is fixed to null and attach to false, so the caller must add the returned root to
    // a parent.
    return (Appstyle2WidgetFullImageBinding)ViewDataBinding.n(inflater, R.layout.appstyle2_widget_full_image, null, false, component);
  }

  public static Appstyle2WidgetFullImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle2WidgetFullImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be this layout's root, since the layout id goes with it.
    return (Appstyle2WidgetFullImageBinding)ViewDataBinding.i(view, R.layout.appstyle2_widget_full_image, component);
  }
}
