/*
 * Exposes the toolbar and title, date and body text views of notifications_general_detail_fragment
 * as public final fields filled through the constructor. Static factories either inflate the
 * layout or bind an existing view, all reaching n() or i() with this layout's id and casting the
 * returned binding. Forms without a component fetch DataBindingUtil's default component and
 * delegate to the @Deprecated overloads that take one.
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
 * References to the views of notifications_general_detail_fragment, a general push notification opened.
 */
public abstract class NotificationsGeneralDetailFragmentBinding extends ViewDataBinding {
  /**
   * Final and annotated non-null; assigned once from the first view parameter.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar tbToolbarNotificationDetail;

  @NonNull
  public final android.widget.TextView tvNotificationDetailTitle;

  @NonNull
  public final android.widget.TextView tvNotificationDetailDate;

  /**
   * Holds the body text view passed as the last constructor argument.
   */
  @NonNull
  public final android.widget.TextView tvNotificationDetailBody;

  /**
   * Views are taken in the order toolbar, title, date, body, and a subclass must pass them in that
   * sequence to fill the right fields.
   */
  public NotificationsGeneralDetailFragmentBinding(Object _bindingComponent, View _root,
      androidx.appcompat.widget.Toolbar tbToolbarNotificationDetail, android.widget.TextView tvNotificationDetailTitle, android.widget.TextView tvNotificationDetailDate, android.widget.TextView tvNotificationDetailBody) {
    // Until this call returns, all four fields remain null.
    super(_root, 0, _bindingComponent);
    this.tbToolbarNotificationDetail = tbToolbarNotificationDetail;
    this.tvNotificationDetailTitle = tvNotificationDetailTitle;
    this.tvNotificationDetailDate = tvNotificationDetailDate;
    this.tvNotificationDetailBody = tvNotificationDetailBody;
  }

  @NonNull
  public static NotificationsGeneralDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Retrieves the default component and forwards to the four-argument deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsGeneralDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument form, which supplies no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsGeneralDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A ClassCastException follows if n() returns a different binding class for this layout id.
    return (NotificationsGeneralDetailFragmentBinding) ViewDataBinding.n(inflater, R.layout.notifications_general_detail_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsGeneralDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attaching is false, so the result is not added to any container here.
    return (NotificationsGeneralDetailFragmentBinding) ViewDataBinding.n(inflater, R.layout.notifications_general_detail_fragment, null, false, component);
  }

  public static NotificationsGeneralDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsGeneralDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists instead of inflating a new one. The result of i() is cast
    // to this type.
    return (NotificationsGeneralDetailFragmentBinding) ViewDataBinding.i(view, R.layout.notifications_general_detail_fragment, component);
  }
}
