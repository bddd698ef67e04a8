/*
 * Typed entry points for the activity_cashback layout. Each overload without a component supplies
 * DataBindingUtil's default component and delegates to the overload that takes one, which passes
 * R.layout.activity_cashback on to ViewDataBinding. bind follows the same path for a view that is
 * already inflated. No view fields are declared, so the root is reached only through the
 * ViewDataBinding API.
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

/** Typed holder for R.layout.activity_cashback (data binding, no variables, no views bound). */
public abstract class ActivityCashbackBinding extends ViewDataBinding {

  protected ActivityCashbackBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static ActivityCashbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the binding made for the layout must be this class, or a
    // ClassCastException is thrown.
    return (ActivityCashbackBinding)ViewDataBinding.n(inflater, R.layout.activity_cashback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityCashbackBinding)ViewDataBinding.n(inflater, R.layout.activity_cashback, null, false, component);
  }

  /**
   * For a view that already exists; the default component is filled in.
   */
  public static ActivityCashbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast as in inflate: the view must be the root of activity_cashback.
    return (ActivityCashbackBinding)ViewDataBinding.i(view, R.layout.activity_cashback, component);
  }
}
