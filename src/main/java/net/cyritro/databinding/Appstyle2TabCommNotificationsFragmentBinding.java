/*
 * Holds direct references to four views of appstyle2_tab_comm_notifications_fragment: a
 * RelativeLayout panel, a subscribe button, a RecyclerView and a NotFoundRelativeLayout. Each is
 * assigned once in the constructor and exposed as a public final field. Instances come from the
 * inflate and bind overloads. Those without a component fetch the default one from DataBindingUtil
 * and forward to deprecated variants, which pass the layout id to a ViewDataBinding helper and
 * cast the result. Unlike the other holders here, the constructor is public and receives the views
 * as arguments.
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
 * References to the views of appstyle2_tab_comm_notifications_fragment, the benefits tab.
 */
public abstract class Appstyle2TabCommNotificationsFragmentBinding extends ViewDataBinding {
  /**
   * Assigned from the first view argument; being final, it cannot be repointed after construction.
   */
  @NonNull
  public final android.widget.RelativeLayout rlNonSubscribedPanel;

  /**
   * A CustomButtonPrimary from the libuniversiacore library. The binding only stores it and
   * attaches no listener itself.
   */
  @NonNull
  public final net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary btnSubscribe;

  /**
   * The binding holds this RecyclerView but sets no adapter or layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCommNotificationList;

  /**
   * Typed as the app's own NotFoundRelativeLayout, so the view passed in must be of that class or
   * a subclass.
   */
  @NonNull
  public final net.cyritro.utils.views.NotFoundRelativeLayout rlNotFoundLayout;

  public Appstyle2TabCommNotificationsFragmentBinding(Object _bindingComponent, View _root,
      android.widget.RelativeLayout rlNonSubscribedPanel, net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary btnSubscribe, androidx.recyclerview.widget.RecyclerView rvCommNotificationList, net.cyritro.utils.views.NotFoundRelativeLayout rlNotFoundLayout) {
    // Passes the root and component up first; the four final fields are then each assigned exactly
    // once from the matching arguments.
    super(_root, 0, _bindingComponent);
    this.rlNonSubscribedPanel = rlNonSubscribedPanel;
    this.btnSubscribe = btnSubscribe;
    this.rvCommNotificationList = rvCommNotificationList;
    this.rlNotFoundLayout = rlNotFoundLayout;
  }

  @NonNull
  public static Appstyle2TabCommNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards the caller's root and attach flag to the
    // four-argument variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Appstyle2TabCommNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the parentless two-argument variant.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle2TabCommNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the returned object is not this binding type.
    return (Appstyle2TabCommNotificationsFragmentBinding) ViewDataBinding.n(inflater, R.layout.appstyle2_tab_comm_notifications_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Appstyle2TabCommNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is available here, so null and false are passed for root and attachToRoot.
    return (Appstyle2TabCommNotificationsFragmentBinding) ViewDataBinding.n(inflater, R.layout.appstyle2_tab_comm_notifications_fragment, null, false, component);
  }

  public static Appstyle2TabCommNotificationsFragmentBinding bind(@NonNull View view) {
    // Supplies the default component for binding a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle2TabCommNotificationsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one, then casts the result
    // to this type.
    return (Appstyle2TabCommNotificationsFragmentBinding) ViewDataBinding.i(view, R.layout.appstyle2_tab_comm_notifications_fragment, component);
  }
}
