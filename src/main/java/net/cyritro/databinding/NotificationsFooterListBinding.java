/*
 * Exposes the single tvNotifsLimit text view of notifications_footer_list, set once by the
 * constructor. Its static factories inflate the layout or bind an existing view through n() or i()
 * with the layout id, casting the result to this type. Overloads without a component use
 * DataBindingUtil's default and forward to the @Deprecated forms.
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
 * References to the views of notifications_footer_list, the row closing a fully loaded list.
 */
public abstract class NotificationsFooterListBinding extends ViewDataBinding {
  /**
   * Supplied from slot 1 by NotificationsFooterListBindingImpl; final, so it cannot be reassigned.
   */
  @NonNull
  public final android.widget.TextView tvNotifsLimit;

  public NotificationsFooterListBinding(Object _bindingComponent, View _root,
      android.widget.TextView tvNotifsLimit) {
    // The field is assigned only after this call returns, so it is null during the superclass
    // constructor.
    super(_root, 0, _bindingComponent);
    this.tvNotifsLimit = tvNotifsLimit;
  }

  @NonNull
  public static NotificationsFooterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component and calls the deprecated four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsFooterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsFooterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if n() returns a binding that is not this class for this layout
    // id.
    return (NotificationsFooterListBinding) ViewDataBinding.n(inflater, R.layout.notifications_footer_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsFooterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching; otherwise it is the same as the four-argument form.
    return (NotificationsFooterListBinding) ViewDataBinding.n(inflater, R.layout.notifications_footer_list, null, false, component);
  }

  public static NotificationsFooterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsFooterListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already-inflated view instead of inflating. The result of i() is cast the same way.
    return (NotificationsFooterListBinding) ViewDataBinding.i(view, R.layout.notifications_footer_list, component);
  }
}
