/*
 * Abstract typed binding for item_log_param_view that keeps two RelativeLayouts and three
 * TextViews for a date, an event and a description. It has the same shape as
 * ItemLogAnalyticsViewBinding but different ids. The constructor stores the five views as given,
 * and ItemLogParamViewBindingImpl supplies them from slots 1 to 5 of its binding array. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to deprecated ones,
 * which call ViewDataBinding.n or ViewDataBinding.i for this layout and cast the result.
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
 * References to the views of item_log_param_view, one parameter set of the debug logs.
 */
public abstract class ItemLogParamViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlParamsLogHeader;

  @NonNull
  public final android.widget.TextView tvParamsLogDate;

  @NonNull
  public final android.widget.TextView tvParamsLogEvent;

  @NonNull
  public final android.widget.RelativeLayout rlParamsLogDesc;

  @NonNull
  public final android.widget.TextView tvParamsLogDesc;

  /**
   * Order is fixed by the Impl's super call: rlParamsLogHeader, tvParamsLogDate, tvParamsLogEvent,
   * rlParamsLogDesc, tvParamsLogDesc. Swapping two TextView parameters would compile and bind the
   * wrong views.
   */
  public ItemLogParamViewBinding(Object _bindingComponent, View _root,
      android.widget.RelativeLayout rlParamsLogHeader, android.widget.TextView tvParamsLogDate, android.widget.TextView tvParamsLogEvent, android.widget.RelativeLayout rlParamsLogDesc, android.widget.TextView tvParamsLogDesc) {
    super(_root, 0, _bindingComponent);
    this.rlParamsLogHeader = rlParamsLogHeader;
    this.tvParamsLogDate = tvParamsLogDate;
    this.tvParamsLogEvent = tvParamsLogEvent;
    this.rlParamsLogDesc = rlParamsLogDesc;
    this.tvParamsLogDesc = tvParamsLogDesc;
  }

  @NonNull
  public static ItemLogParamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLogParamViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLogParamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLogParamViewBinding) ViewDataBinding.n(inflater, R.layout.item_log_param_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLogParamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload fixes a null parent and attachToRoot false, so callers that need a parent use
    // the four-argument overload.
    return (ItemLogParamViewBinding) ViewDataBinding.n(inflater, R.layout.item_log_param_view, null, false, component);
  }

  public static ItemLogParamViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogParamViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLogParamViewBinding) ViewDataBinding.i(view, R.layout.item_log_param_view, component);
  }
}
