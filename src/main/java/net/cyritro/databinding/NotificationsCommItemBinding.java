/*
 * Exposes the five views of notifications_comm_item: a LinearLayout container, the title, date and
 * body text views, and tvBankNotification. The static factories either inflate the layout or bind
 * an existing view, and all of them end in n() or i() with this layout's id. Overloads without a
 * component use DataBindingUtil's default and delegate to the @Deprecated forms, which cast the
 * returned binding to this type.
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
 * References to the views of notifications_comm_item, one row of the commercial list.
 */
public abstract class NotificationsCommItemBinding extends ViewDataBinding {
  /**
   * A child LinearLayout taken from slot 1, distinct from the slot-0 LinearLayout the Impl keeps
   * privately.
   */
  @NonNull
  public final android.widget.LinearLayout notificationsCommContainer;

  @NonNull
  public final android.widget.TextView notificationsTitle;

  @NonNull
  public final android.widget.TextView notificationsDate;

  @NonNull
  public final android.widget.TextView notificationsBody;

  /**
   * Set from slot 5, the last of the five mapped views.
   */
  @NonNull
  public final android.widget.TextView tvBankNotification;

  /**
   * Parameter order is the contract with NotificationsCommItemBindingImpl, which passes slots 1 to
   * 5 in exactly this sequence.
   */
  public NotificationsCommItemBinding(Object _bindingComponent, View _root,
      android.widget.LinearLayout notificationsCommContainer, android.widget.TextView notificationsTitle, android.widget.TextView notificationsDate, android.widget.TextView notificationsBody, android.widget.TextView tvBankNotification) {
    // Fields are still null during this super call and are filled only after it returns.
    super(_root, 0, _bindingComponent);
    this.notificationsCommContainer = notificationsCommContainer;
    this.notificationsTitle = notificationsTitle;
    this.notificationsDate = notificationsDate;
    this.notificationsBody = notificationsBody;
    this.tvBankNotification = tvBankNotification;
  }

  @NonNull
  public static NotificationsCommItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsCommItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsCommItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails with ClassCastException if n() returns some other binding class for
    // notifications_comm_item.
    return (NotificationsCommItemBinding) ViewDataBinding.n(inflater, R.layout.notifications_comm_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsCommItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attaching, so the caller is left to place the returned
    // views.
    return (NotificationsCommItemBinding) ViewDataBinding.n(inflater, R.layout.notifications_comm_item, null, false, component);
  }

  public static NotificationsCommItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsCommItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view that is already inflated instead of inflating one. The same cast rule applies.
    return (NotificationsCommItemBinding) ViewDataBinding.i(view, R.layout.notifications_comm_item, component);
  }
}
