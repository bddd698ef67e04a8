/*
 * Abstract typed binding for R.layout.info_not_found_layout with no view fields, only static
 * factories. The short inflate and bind overloads fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones. Those pass this layout id to ViewDataBinding.n to inflate
 * or ViewDataBinding.i to bind, and cast the result to this type.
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

/** Typed holder for R.layout.info_not_found_layout (data binding, no variables, no views bound). */
public abstract class InfoNotFoundLayoutBinding extends ViewDataBinding {

  protected InfoNotFoundLayoutBinding(Object _bindingComponent, View _root) {
    // Argument order here is root, 0, component, unlike the component-first order of this
    // constructor's own parameters.
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static InfoNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (InfoNotFoundLayoutBinding)ViewDataBinding.n(inflater, R.layout.info_not_found_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InfoNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This overload fixes the parent to null and attachToRoot to false; use the four-argument form
    // to pass a parent.
    return (InfoNotFoundLayoutBinding)ViewDataBinding.n(inflater, R.layout.info_not_found_layout, null, false, component);
  }

  public static InfoNotFoundLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoNotFoundLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // If the binding returned is of another type, this cast throws ClassCastException.
    return (InfoNotFoundLayoutBinding)ViewDataBinding.i(view, R.layout.info_not_found_layout, component);
  }
}
