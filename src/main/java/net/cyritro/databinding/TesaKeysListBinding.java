/*
 * Abstract typed binding for R.layout.tesa_keys_list, obtained through its static factories. Any
 * inflate overload called without a component supplies DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated overload. That overload gives the layout id to ViewDataBinding.n and
 * casts the result to this type. The bind pair does the same through ViewDataBinding.i when the
 * view is already inflated.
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

/** Typed holder for R.layout.tesa_keys_list (data binding, no variables, no views bound). */
public abstract class TesaKeysListBinding extends ViewDataBinding {

  /**
   * Reorders the arguments for super as root, 0, then component.
   */
  protected TesaKeysListBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static TesaKeysListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TesaKeysListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (TesaKeysListBinding)ViewDataBinding.n(inflater, R.layout.tesa_keys_list, root, attachToRoot, component);
  }

  @NonNull
  public static TesaKeysListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TesaKeysListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with the parent null and attachToRoot false.
    return (TesaKeysListBinding)ViewDataBinding.n(inflater, R.layout.tesa_keys_list, null, false, component);
  }

  public static TesaKeysListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TesaKeysListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the object returned is not this type.
    return (TesaKeysListBinding)ViewDataBinding.i(view, R.layout.tesa_keys_list, component);
  }
}
