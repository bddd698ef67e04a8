/*
 * Abstract typed binding for item_log_analytics_view that keeps five views: two RelativeLayouts
 * and three TextViews for a date, an event and a description. The constructor stores them as
 * given, and ItemLogAnalyticsViewBindingImpl supplies them from its binding array. The static
 * inflate and bind overloads without a component use DataBindingUtil.getDefaultComponent(). They
 * forward to deprecated versions that call ViewDataBinding.n or ViewDataBinding.i with this layout
 * id and cast the result.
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

/**
 * References to the views of item_log_analytics_view, one analytics event of the debug logs.
 */
public abstract class ItemLogAnalyticsViewBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the Impl's binding array; the other fields follow in declaration order
   * through slot 5.
   */
  @NonNull
  public final android.widget.RelativeLayout rlAnalyticsLogHeader;

  @NonNull
  public final android.widget.TextView tvAnalyticsLogDate;

  @NonNull
  public final android.widget.TextView tvAnalyticsLogEvent;

  @NonNull
  public final android.widget.RelativeLayout rlAnalyticsLogDesc;

  @NonNull
  public final android.widget.TextView tvAnalyticsLogDesc;

  /**
   * Parameter order is fixed by the Impl's super call, which passes slots 1 to 5 in this order.
   * Reordering either side swaps views of the same type, such as the three TextViews, with no cast
   * error.
   */
  public ItemLogAnalyticsViewBinding(Object _bindingComponent, View _root,
      android.widget.RelativeLayout rlAnalyticsLogHeader, android.widget.TextView tvAnalyticsLogDate, android.widget.TextView tvAnalyticsLogEvent, android.widget.RelativeLayout rlAnalyticsLogDesc, android.widget.TextView tvAnalyticsLogDesc) {
    super(_root, 0, _bindingComponent);
    this.rlAnalyticsLogHeader = rlAnalyticsLogHeader;
    this.tvAnalyticsLogDate = tvAnalyticsLogDate;
    this.tvAnalyticsLogEvent = tvAnalyticsLogEvent;
    this.rlAnalyticsLogDesc = rlAnalyticsLogDesc;
    this.tvAnalyticsLogDesc = tvAnalyticsLogDesc;
  }

  @NonNull
  public static ItemLogAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and the attach flag pass through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLogAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLogAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLogAnalyticsViewBinding) ViewDataBinding.n(inflater, R.layout.item_log_analytics_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLogAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemLogAnalyticsViewBinding) ViewDataBinding.n(inflater, R.layout.item_log_analytics_view, null, false, component);
  }

  public static ItemLogAnalyticsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogAnalyticsViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLogAnalyticsViewBinding) ViewDataBinding.i(view, R.layout.item_log_analytics_view, component);
  }
}
