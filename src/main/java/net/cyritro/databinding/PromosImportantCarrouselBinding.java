/*
 * Gives typed entry points for the important promotions carousel layout. Every inflate and bind
 * overload ends in ViewDataBinding.n or ViewDataBinding.i with R.layout.promos_important_carrousel
 * and casts the result to this type. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated variant.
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

/** Typed holder for R.layout.promos_important_carrousel (data binding, no variables, no views bound). */
public abstract class PromosImportantCarrouselBinding extends ViewDataBinding {

  /**
   * Only subclasses construct this, and no view fields are held.
   */
  protected PromosImportantCarrouselBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static PromosImportantCarrouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromosImportantCarrouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If the result is not this binding type, the cast throws ClassCastException.
    return (PromosImportantCarrouselBinding)ViewDataBinding.n(inflater, R.layout.promos_important_carrousel, root, attachToRoot, component);
  }

  @NonNull
  public static PromosImportantCarrouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromosImportantCarrouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot false, so the caller decides where the root goes.
    return (PromosImportantCarrouselBinding)ViewDataBinding.n(inflater, R.layout.promos_important_carrousel, null, false, component);
  }

  public static PromosImportantCarrouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromosImportantCarrouselBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds from an existing view rather than an inflater, then casts as inflate does.
    return (PromosImportantCarrouselBinding)ViewDataBinding.i(view, R.layout.promos_important_carrousel, component);
  }
}
