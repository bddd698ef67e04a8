/*
 * Binds the appstyle2_custom_dashboard_widget_locked layout to typed view fields. The static
 * inflate and bind methods without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take one. Those overloads call ViewDataBinding and cast
 * the result to this type. A concrete subclass, such as the Impl, finds the views and hands them
 * to the constructor, and callers read the public fields once inflate or bind returns.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/**
 * Abstract holder for the four views of the appstyle2_custom_dashboard_widget_locked layout. Each
 * field is final and assigned once in the constructor.
 */
public abstract class Appstyle2CustomDashboardWidgetLockedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icWidgetMove;

  @NonNull
  public final AppCompatImageView icWidgetState;

  @NonNull
  public final RelativeLayout rlLockedWidget;

  @NonNull
  public final AppCompatTextView txtWidgetName;

  /**
   * Takes views that have already been found in the layout. The Impl passes the root
   * RelativeLayout as rlLockedWidget.
   */
  public Appstyle2CustomDashboardWidgetLockedBinding(Object _bindingComponent, View _root,
      AppCompatImageView icWidgetMove, AppCompatImageView icWidgetState,
      RelativeLayout rlLockedWidget, AppCompatTextView txtWidgetName) {
    super(_root, 0, _bindingComponent);
    this.icWidgetMove = icWidgetMove;
    this.icWidgetState = icWidgetState;
    this.rlLockedWidget = rlLockedWidget;
    this.txtWidgetName = txtWidgetName;
  }

  @NonNull
  public static Appstyle2CustomDashboardWidgetLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Appstyle2CustomDashboardWidgetLockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that passes a null parent and false, so the root comes back detached
    // and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle2CustomDashboardWidgetLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException unless the layout resolves to this type or a subclass of
    // it.
    return (Appstyle2CustomDashboardWidgetLockedBinding) ViewDataBinding.n(inflater, R.layout.appstyle2_custom_dashboard_widget_locked, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Appstyle2CustomDashboardWidgetLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (Appstyle2CustomDashboardWidgetLockedBinding) ViewDataBinding.n(inflater, R.layout.appstyle2_custom_dashboard_widget_locked, null, false, component);
  }

  /**
   * The view must be inflated from appstyle2_custom_dashboard_widget_locked, or the cast in the
   * next overload fails.
   */
  public static Appstyle2CustomDashboardWidgetLockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle2CustomDashboardWidgetLockedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Nothing is checked before this cast, so a wrong view fails only here, at run time.
    return (Appstyle2CustomDashboardWidgetLockedBinding) ViewDataBinding.i(view, R.layout.appstyle2_custom_dashboard_widget_locked, component);
  }
}
