/*
 * Supplies typed entry points for the pending-notifications home layout: four inflate overloads
 * create it and two bind overloads wrap a view that already exists. Every overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * twin. Only the deprecated variants call ViewDataBinding, and each casts what comes back to this
 * class.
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

/** Typed holder for R.layout.appstyle1_notifications_pending_home (data binding, no variables, no views bound). */
public abstract class Appstyle1NotificationsPendingHomeBinding extends ViewDataBinding {

  /**
   * Protected, so only a subclass builds it. There are no view fields to fill because this holder
   * keeps none.
   */
  protected Appstyle1NotificationsPendingHomeBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static Appstyle1NotificationsPendingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil; it is passed
    // on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle1NotificationsPendingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot go through unchanged alongside the fixed layout id. A result of
    // another type makes the cast throw ClassCastException.
    return (Appstyle1NotificationsPendingHomeBinding)ViewDataBinding.n(inflater, R.layout.appstyle1_notifications_pending_home, root, attachToRoot, component);
  }

  @NonNull
  public static Appstyle1NotificationsPendingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle1NotificationsPendingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false for attachment keep the result out of any view group.
    return (Appstyle1NotificationsPendingHomeBinding)ViewDataBinding.n(inflater, R.layout.appstyle1_notifications_pending_home, null, false, component);
  }

  public static Appstyle1NotificationsPendingHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle1NotificationsPendingHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (Appstyle1NotificationsPendingHomeBinding)ViewDataBinding.i(view, R.layout.appstyle1_notifications_pending_home, component);
  }
}
