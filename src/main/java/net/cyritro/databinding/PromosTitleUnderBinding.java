/*
 * Typed entry points for the promos_title_under layout, which has no view fields. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the @Deprecated
 * overloads. Only those overloads call ViewDataBinding.n to inflate, or ViewDataBinding.i to bind,
 * using R.layout.promos_title_under, and cast the result.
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

/** Typed holder for R.layout.promos_title_under (data binding, no variables, no views bound). */
public abstract class PromosTitleUnderBinding extends ViewDataBinding {

  /**
   * Protected: instances come from subclasses such as PromosTitleUnderBindingImpl.
   */
  protected PromosTitleUnderBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static PromosTitleUnderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromosTitleUnderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (PromosTitleUnderBinding)ViewDataBinding.n(inflater, R.layout.promos_title_under, root, attachToRoot, component);
  }

  @NonNull
  public static PromosTitleUnderBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument variant, which passes a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromosTitleUnderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A returned object of another binding type makes this cast throw ClassCastException.
    return (PromosTitleUnderBinding)ViewDataBinding.n(inflater, R.layout.promos_title_under, null, false, component);
  }

  public static PromosTitleUnderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromosTitleUnderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view the caller already holds rather than inflating a new one.
    return (PromosTitleUnderBinding)ViewDataBinding.i(view, R.layout.promos_title_under, component);
  }
}
