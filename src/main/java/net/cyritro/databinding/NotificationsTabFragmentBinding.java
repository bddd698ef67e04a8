/*
 * Holds the four identified views of the notifications_tab_fragment layout: a
 * FloatingActionButton, a NotFoundRelativeLayout, a RelativeLayout list container and a
 * RecyclerView. Each is a final field assigned once in the constructor. Instances come from the
 * static inflate and bind methods. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which pass
 * R.layout.notifications_tab_fragment to ViewDataBinding and cast the result to this abstract
 * type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public abstract class NotificationsTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnNewMessage;

  /**
   * Typed as the project's own NotFoundRelativeLayout, so the value given to the constructor must
   * be that class or a subclass.
   */
  @NonNull
  public final NotFoundRelativeLayout rlNotFoundLayout;

  @NonNull
  public final RelativeLayout rlNotificationsList;

  @NonNull
  public final RecyclerView rvNotificationList;

  public NotificationsTabFragmentBinding(Object _bindingComponent, View _root,
      FloatingActionButton btnNewMessage,
      NotFoundRelativeLayout rlNotFoundLayout, RelativeLayout rlNotificationsList,
      RecyclerView rvNotificationList) {
    super(_root, 0, _bindingComponent);
    this.btnNewMessage = btnNewMessage;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rlNotificationsList = rlNotificationsList;
    this.rvNotificationList = rvNotificationList;
  }

  /**
   * Passes root and attachToRoot through unchanged, and root may be null.
   */
  @NonNull
  public static NotificationsTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands this layout's id and the arguments to ViewDataBinding.n. A returned binding of another
    // type would make the cast throw ClassCastException.
    return (NotificationsTabFragmentBinding) ViewDataBinding.n(inflater, R.layout.notifications_tab_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NotificationsTabFragmentBinding) ViewDataBinding.n(inflater, R.layout.notifications_tab_fragment, null, false, component);
  }

  public static NotificationsTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the view and component to ViewDataBinding.i with this layout's id and casts the
   * result.
   */
  @Deprecated
  public static NotificationsTabFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NotificationsTabFragmentBinding) ViewDataBinding.i(view, R.layout.notifications_tab_fragment, component);
  }
}
