/*
 * Typed entry points for the activity_cancel_push layout. The inflate overloads that take no
 * component fill in DataBindingUtil's default component and delegate to the overload that does,
 * which passes the layout id on to ViewDataBinding. bind does the same for a view that already
 * exists. No view fields are declared, so callers reach the root only through the ViewDataBinding
 * API.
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

/** Typed holder for R.layout.activity_cancel_push (data binding, no variables, no views bound). */
public abstract class ActivityCancelPushBinding extends ViewDataBinding {

  protected ActivityCancelPushBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static ActivityCancelPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the binding made for the layout must be this class, or a
    // ClassCastException is thrown.
    return (ActivityCancelPushBinding)ViewDataBinding.n(inflater, R.layout.activity_cancel_push, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityCancelPushBinding)ViewDataBinding.n(inflater, R.layout.activity_cancel_push, null, false, component);
  }

  /**
   * For a view that is already inflated; the default component is filled in.
   */
  public static ActivityCancelPushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelPushBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast as in inflate: the view must be the root of activity_cancel_push.
    return (ActivityCancelPushBinding)ViewDataBinding.i(view, R.layout.activity_cancel_push, component);
  }
}
