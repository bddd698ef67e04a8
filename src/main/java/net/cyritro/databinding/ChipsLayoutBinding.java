/*
 * Declares the typed binding for R.layout.chips_layout and its static entry points, with
 * ChipsLayoutBindingImpl as the concrete subclass. Overloads without a component take
 * DataBindingUtil's default component and forward to their deprecated twins. The twins pass the
 * layout id to a ViewDataBinding helper and cast the result to this type.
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

/** Typed holder for R.layout.chips_layout (data binding, no variables, no views bound). */
public abstract class ChipsLayoutBinding extends ViewDataBinding {

  protected ChipsLayoutBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static ChipsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the returned object is not a ChipsLayoutBinding.
    return (ChipsLayoutBinding)ViewDataBinding.n(inflater, R.layout.chips_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return (ChipsLayoutBinding)ViewDataBinding.n(inflater, R.layout.chips_layout, null, false, component);
  }

  public static ChipsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChipsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(View) reaches here with DataBindingUtil's default component as the component argument.
    return (ChipsLayoutBinding)ViewDataBinding.i(view, R.layout.chips_layout, component);
  }
}
