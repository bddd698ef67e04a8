/*
 * Abstract holder for the notifications_item row. The constructor keeps the container and the
 * title, date and body text views it is handed, and static factories build an instance either by
 * inflating the layout or by binding a view that already exists. Each overload without a component
 * argument fetches the default from DataBindingUtil and forwards to a deprecated overload. That
 * overload calls ViewDataBinding.n or ViewDataBinding.i with R.layout.notifications_item and casts
 * the result to this type.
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
 * References to the views of notifications_item, one row of the inbox list.
 */
public abstract class NotificationsItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout notificationsContainer;

  @NonNull
  public final android.widget.TextView notificationsTitle;

  @NonNull
  public final android.widget.TextView notificationsDate;

  @NonNull
  public final android.widget.TextView notificationsBody;

  /**
   * The four views arrive already cast. NotificationsItemBindingImpl takes them from slots 1 to 4
   * of its bindings array, in this same order.
   */
  public NotificationsItemBinding(Object _bindingComponent, View _root,
      android.widget.LinearLayout notificationsContainer, android.widget.TextView notificationsTitle, android.widget.TextView notificationsDate, android.widget.TextView notificationsBody) {
    super(_root, 0, _bindingComponent);
    this.notificationsContainer = notificationsContainer;
    this.notificationsTitle = notificationsTitle;
    this.notificationsDate = notificationsDate;
    this.notificationsBody = notificationsBody;
  }

  @NonNull
  public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the object returned is not a NotificationsItemBinding.
    return (NotificationsItemBinding) ViewDataBinding.n(inflater, R.layout.notifications_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NotificationsItemBinding) ViewDataBinding.n(inflater, R.layout.notifications_item, null, false, component);
  }

  /**
   * Wraps an existing view rather than inflating a new one; only the view and the layout id reach
   * i.
   */
  public static NotificationsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NotificationsItemBinding) ViewDataBinding.i(view, R.layout.notifications_item, component);
  }
}
