/*
 * Provides typed inflate and bind entry points for R.layout.forms_item and declares no view
 * fields. Overloads missing a component take DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated versions. Those obtain the binding through ViewDataBinding.n or ViewDataBinding.i
 * and cast it to this type.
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

/** Typed holder for R.layout.forms_item (data binding, no variables, no views bound). */
public abstract class FormsItemBinding extends ViewDataBinding {

  protected FormsItemBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static FormsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to forms_item; the parent and attach flag come from the caller.
    return (FormsItemBinding)ViewDataBinding.n(inflater, R.layout.forms_item, root, attachToRoot, component);
  }

  @NonNull
  public static FormsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FormsItemBinding)ViewDataBinding.n(inflater, R.layout.forms_item, null, false, component);
  }

  public static FormsItemBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // A different binding type fails the cast with ClassCastException.
    return (FormsItemBinding)ViewDataBinding.i(view, R.layout.forms_item, component);
  }
}
