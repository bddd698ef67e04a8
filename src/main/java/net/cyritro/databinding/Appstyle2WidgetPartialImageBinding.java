/*
 * Gives the partial image widget layout typed inflate and bind factories. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(), which may be null, and forward to the
 * deprecated overloads. Those pass R.layout.appstyle2_widget_partial_image to ViewDataBinding.n or
 * ViewDataBinding.i and cast the result to this type, which throws ClassCastException on a
 * mismatch.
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

/** Typed holder for R.layout.appstyle2_widget_partial_image (data binding, no variables, no views bound). */
public abstract class Appstyle2WidgetPartialImageBinding extends ViewDataBinding {

  protected Appstyle2WidgetPartialImageBinding(Object _bindingComponent, View _root) {
    // Takes the component then the root from the subclass and passes the root first to the
    // superclass, with 0 between.
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static Appstyle2WidgetPartialImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null parent is allowed, and attachToRoot is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle2WidgetPartialImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (Appstyle2WidgetPartialImageBinding)ViewDataBinding.n(inflater, R.layout.appstyle2_widget_partial_image, root, attachToRoot, component);
  }

  @NonNull
  public static Appstyle2WidgetPartialImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies only the default component, so there is no parent to attach to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle2WidgetPartialImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attach is false, so the returned root is not yet in any hierarchy.
    return (Appstyle2WidgetPartialImageBinding)ViewDataBinding.n(inflater, R.layout.appstyle2_widget_partial_image, null, false, component);
  }

  public static Appstyle2WidgetPartialImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle2WidgetPartialImageBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be this layout's root, since the same layout id is passed.
    return (Appstyle2WidgetPartialImageBinding)ViewDataBinding.i(view, R.layout.appstyle2_widget_partial_image, component);
  }
}
