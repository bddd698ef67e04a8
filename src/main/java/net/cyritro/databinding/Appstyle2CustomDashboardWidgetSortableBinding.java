/*
 * Binds the appstyle2_custom_dashboard_widget_sortable layout to typed fields for its five views,
 * with rlSortableCont and rlSortableDrag as two separate containers. Calls come in through the
 * non-deprecated inflate and bind methods. These fill in DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that take a component, which call ViewDataBinding and cast the result
 * to this type. A concrete subclass hands the views in through the constructor.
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
 * Abstract holder for the five views of the appstyle2_custom_dashboard_widget_sortable layout. The
 * fields are final and assigned once, so view references stay fixed after binding.
 */
public abstract class Appstyle2CustomDashboardWidgetSortableBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icWidgetMove;

  @NonNull
  public final AppCompatImageView icWidgetState;

  @NonNull
  public final RelativeLayout rlSortableCont;

  @NonNull
  public final RelativeLayout rlSortableDrag;

  @NonNull
  public final AppCompatTextView txtWidgetName;

  /**
   * The two RelativeLayout parameters come in the order cont, then drag. Both have the same type,
   * so a caller that swaps them binds each field to the other view with no error.
   */
  public Appstyle2CustomDashboardWidgetSortableBinding(Object _bindingComponent, View _root,
      AppCompatImageView icWidgetMove, AppCompatImageView icWidgetState,
      RelativeLayout rlSortableCont, RelativeLayout rlSortableDrag,
      AppCompatTextView txtWidgetName) {
    super(_root, 0, _bindingComponent);
    this.icWidgetMove = icWidgetMove;
    this.icWidgetState = icWidgetState;
    this.rlSortableCont = rlSortableCont;
    this.rlSortableDrag = rlSortableDrag;
    this.txtWidgetName = txtWidgetName;
  }

  @NonNull
  public static Appstyle2CustomDashboardWidgetSortableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Appstyle2CustomDashboardWidgetSortableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle2CustomDashboardWidgetSortableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast throws ClassCastException if the layout resolves to a binding of another type.
    return (Appstyle2CustomDashboardWidgetSortableBinding) ViewDataBinding.n(inflater, R.layout.appstyle2_custom_dashboard_widget_sortable, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Appstyle2CustomDashboardWidgetSortableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root view is returned detached for the caller to
    // attach.
    return (Appstyle2CustomDashboardWidgetSortableBinding) ViewDataBinding.n(inflater, R.layout.appstyle2_custom_dashboard_widget_sortable, null, false, component);
  }

  /**
   * Only a view inflated from appstyle2_custom_dashboard_widget_sortable passes the cast in the
   * overload below.
   */
  public static Appstyle2CustomDashboardWidgetSortableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle2CustomDashboardWidgetSortableBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Appstyle2CustomDashboardWidgetSortableBinding) ViewDataBinding.i(view, R.layout.appstyle2_custom_dashboard_widget_sortable, component);
  }
}
