/*
 * Typed entry points for the promos_title_inside layout, which exposes no view fields. The inflate
 * and bind overloads without a component argument fill in DataBindingUtil.getDefaultComponent()
 * and forward to the @Deprecated overloads, and only those call ViewDataBinding.n or
 * ViewDataBinding.i with R.layout.promos_title_inside and cast the result.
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

/** Typed holder for R.layout.promos_title_inside (data binding, no variables, no views bound). */
public abstract class PromosTitleInsideBinding extends ViewDataBinding {

  /**
   * Protected, so only subclasses such as PromosTitleInsideBindingImpl can construct it.
   */
  protected PromosTitleInsideBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static PromosTitleInsideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromosTitleInsideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (PromosTitleInsideBinding)ViewDataBinding.n(inflater, R.layout.promos_title_inside, root, attachToRoot, component);
  }

  @NonNull
  public static PromosTitleInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromosTitleInsideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument variant with a null parent and attachToRoot false.
    return (PromosTitleInsideBinding)ViewDataBinding.n(inflater, R.layout.promos_title_inside, null, false, component);
  }

  public static PromosTitleInsideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromosTitleInsideBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes an existing view instead of inflating; a result of another binding type makes the cast
    // throw ClassCastException.
    return (PromosTitleInsideBinding)ViewDataBinding.i(view, R.layout.promos_title_inside, component);
  }
}
