/*
 * Exposes the TabLayout and ViewPager2 of the notifications_fragment layout as final fields, set
 * once by the constructor from views its subclass supplies. Factory methods without a component
 * use DataBindingUtil.getDefaultComponent() and forward to overloads that pass
 * R.layout.notifications_fragment to ViewDataBinding. Those overloads cast the result, so a
 * binding of any other type fails with ClassCastException.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.cyritro.R;

public abstract class NotificationsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayoutNotifications;

  @NonNull
  public final ViewPager2 viewPagerNotifications;

  /**
   * Both views arrive already resolved, and the constructor does no lookup. It passes the root, 0
   * and the component to ViewDataBinding before assigning the fields.
   */
  public NotificationsFragmentBinding(Object _bindingComponent, View _root,
      TabLayout tabLayoutNotifications, ViewPager2 viewPagerNotifications) {
    super(_root, 0, _bindingComponent);
    this.tabLayoutNotifications = tabLayoutNotifications;
    this.viewPagerNotifications = viewPagerNotifications;
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent: the call ends in the overload that fixes root to null and attachToRoot to
   * false.
   */
  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NotificationsFragmentBinding) ViewDataBinding.n(inflater, R.layout.notifications_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NotificationsFragmentBinding) ViewDataBinding.n(inflater, R.layout.notifications_fragment, null, false, component);
  }

  public static NotificationsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The given component is forwarded as is, possibly null, along with this
   * layout's id.
   */
  @Deprecated
  public static NotificationsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationsFragmentBinding) ViewDataBinding.i(view, R.layout.notifications_fragment, component);
  }
}
