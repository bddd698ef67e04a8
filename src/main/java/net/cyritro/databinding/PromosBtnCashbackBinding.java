/*
 * Gives typed entry points for the cashback button layout. Each inflate and bind overload ends in
 * ViewDataBinding.n or ViewDataBinding.i with R.layout.promos_btn_cashback and casts the result to
 * this type. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated form that takes one.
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

/** Typed holder for R.layout.promos_btn_cashback (data binding, no variables, no views bound). */
public abstract class PromosBtnCashbackBinding extends ViewDataBinding {

  /**
   * Only subclasses construct this, and there are no view fields to receive.
   */
  protected PromosBtnCashbackBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static PromosBtnCashbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromosBtnCashbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A result of another binding type makes this cast throw ClassCastException.
    return (PromosBtnCashbackBinding)ViewDataBinding.n(inflater, R.layout.promos_btn_cashback, root, attachToRoot, component);
  }

  @NonNull
  public static PromosBtnCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromosBtnCashbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot false, so the caller must place the returned root.
    return (PromosBtnCashbackBinding)ViewDataBinding.n(inflater, R.layout.promos_btn_cashback, null, false, component);
  }

  public static PromosBtnCashbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromosBtnCashbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Starts from an already existing view rather than an inflater, then casts as inflate does.
    return (PromosBtnCashbackBinding)ViewDataBinding.i(view, R.layout.promos_btn_cashback, component);
  }
}
