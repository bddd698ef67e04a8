/*
 * Abstract typed binding for R.layout.item_spinner_closed with no view fields and only static
 * factories. Overloads without a component supply DataBindingUtil.getDefaultComponent(). The
 * deprecated overloads pass the layout id to ViewDataBinding.n to inflate, or to ViewDataBinding.i
 * to bind an existing view, then cast the result to this type.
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

/** Typed holder for R.layout.item_spinner_closed (data binding, no variables, no views bound). */
public abstract class ItemSpinnerClosedBinding extends ViewDataBinding {

  /**
   * Note the reordering: it receives component then root, but passes root, 0, component to
   * ViewDataBinding.
   */
  protected ItemSpinnerClosedBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static ItemSpinnerClosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerClosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemSpinnerClosedBinding)ViewDataBinding.n(inflater, R.layout.item_spinner_closed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpinnerClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerClosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Here the parent is null and attachToRoot false; the four-argument overload passes a caller's
    // parent through.
    return (ItemSpinnerClosedBinding)ViewDataBinding.n(inflater, R.layout.item_spinner_closed, null, false, component);
  }

  public static ItemSpinnerClosedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpinnerClosedBinding bind(@NonNull View view, @Nullable Object component) {
    // ClassCastException results if the binding returned for this view is of another type.
    return (ItemSpinnerClosedBinding)ViewDataBinding.i(view, R.layout.item_spinner_closed, component);
  }
}
