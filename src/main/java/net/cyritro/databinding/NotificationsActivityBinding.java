/*
 * Holds typed references to the four identified views of the notifications_activity layout: the
 * app bar, the toolbar, the toolbar title TextView and the FrameLayout container. Each is a final
 * field set once in the constructor. The inflate and bind overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those pass
 * R.layout.notifications_activity to ViewDataBinding and cast the result to this abstract type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;

public abstract class NotificationsActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarNotifications;

  @NonNull
  public final FrameLayout flNotificationsContainer;

  @NonNull
  public final Toolbar tbToolbarNotifications;

  @NonNull
  public final TextView tvToolbarNotificationsTitle;

  /**
   * Receives views the subclass has already resolved and only assigns them. No view lookup happens
   * here, and the root and component go to ViewDataBinding first, as Java requires for the super
   * call.
   */
  public NotificationsActivityBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarNotifications, FrameLayout flNotificationsContainer,
      Toolbar tbToolbarNotifications, TextView tvToolbarNotificationsTitle) {
    super(_root, 0, _bindingComponent);
    this.appBarNotifications = appBarNotifications;
    this.flNotificationsContainer = flNotificationsContainer;
    this.tbToolbarNotifications = tbToolbarNotifications;
    this.tvToolbarNotificationsTitle = tvToolbarNotificationsTitle;
  }

  @NonNull
  public static NotificationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent: it forwards to the component overload, which uses root null and attachToRoot
   * false.
   */
  @NonNull
  public static NotificationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The supplied root and attachToRoot are forwarded unchanged with this layout's id. A returned
    // binding of another type would make the cast throw ClassCastException.
    return (NotificationsActivityBinding) ViewDataBinding.n(inflater, R.layout.notifications_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NotificationsActivityBinding) ViewDataBinding.n(inflater, R.layout.notifications_activity, null, false, component);
  }

  public static NotificationsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationsActivityBinding) ViewDataBinding.i(view, R.layout.notifications_activity, component);
  }
}
