/*
 * Abstract typed binding for item_log_network_view holding eight views: two RelativeLayouts, a
 * LinearLayout, and five TextViews for a date, an endpoint, a code, a request body and a response
 * body. The constructor only stores what it is given, and ItemLogNetworkViewBindingImpl passes
 * these views from its binding array. Factories without a component argument use
 * DataBindingUtil.getDefaultComponent(). They delegate to deprecated overloads, which call
 * ViewDataBinding.n or ViewDataBinding.i with this layout id and cast the result.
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
 * References to the views of item_log_network_view, one network call of the debug logs.
 */
public abstract class ItemLogNetworkViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlLogHeader;

  @NonNull
  public final android.widget.TextView tvLogDate;

  @NonNull
  public final android.widget.TextView tvLogEndpoint;

  @NonNull
  public final android.widget.TextView tvLogCode;

  @NonNull
  public final android.widget.RelativeLayout rlLogDesc;

  /**
   * Unlike its neighbours, this is a LinearLayout. It takes slot 6 in the Impl, between rlLogDesc
   * at 5 and tvRequestBody at 7.
   */
  @NonNull
  public final android.widget.LinearLayout llRequestInfo;

  @NonNull
  public final android.widget.TextView tvRequestBody;

  @NonNull
  public final android.widget.TextView tvResponseBody;

  /**
   * The eight parameters line up with Impl slots 1 to 8 in order. Since five of them are
   * TextViews, a reorder on one side would swap texts without any cast error.
   */
  public ItemLogNetworkViewBinding(Object _bindingComponent, View _root,
      android.widget.RelativeLayout rlLogHeader, android.widget.TextView tvLogDate, android.widget.TextView tvLogEndpoint, android.widget.TextView tvLogCode, android.widget.RelativeLayout rlLogDesc, android.widget.LinearLayout llRequestInfo, android.widget.TextView tvRequestBody, android.widget.TextView tvResponseBody) {
    super(_root, 0, _bindingComponent);
    this.rlLogHeader = rlLogHeader;
    this.tvLogDate = tvLogDate;
    this.tvLogEndpoint = tvLogEndpoint;
    this.tvLogCode = tvLogCode;
    this.rlLogDesc = rlLogDesc;
    this.llRequestInfo = llRequestInfo;
    this.tvRequestBody = tvRequestBody;
    this.tvResponseBody = tvResponseBody;
  }

  @NonNull
  public static ItemLogNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag are forwarded as given, with only the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLogNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLogNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLogNetworkViewBinding) ViewDataBinding.n(inflater, R.layout.item_log_network_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLogNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemLogNetworkViewBinding) ViewDataBinding.n(inflater, R.layout.item_log_network_view, null, false, component);
  }

  public static ItemLogNetworkViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogNetworkViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLogNetworkViewBinding) ViewDataBinding.i(view, R.layout.item_log_network_view, component);
  }
}
