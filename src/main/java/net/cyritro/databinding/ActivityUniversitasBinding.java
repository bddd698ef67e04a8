/*
 * Typed entry points for the activity_universitas layout. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, and those hand
 * R.layout.activity_universitas to ViewDataBinding and cast the result. bind works the same way on
 * a view that is already inflated. No view fields are declared, so only the root is reachable,
 * through the ViewDataBinding API.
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

/** Typed holder for R.layout.activity_universitas (data binding, no variables, no views bound). */
public abstract class ActivityUniversitasBinding extends ViewDataBinding {

  protected ActivityUniversitasBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static ActivityUniversitasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUniversitasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the binding made for the layout must be this class, or a
    // ClassCastException is thrown.
    return (ActivityUniversitasBinding)ViewDataBinding.n(inflater, R.layout.activity_universitas, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUniversitasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUniversitasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityUniversitasBinding)ViewDataBinding.n(inflater, R.layout.activity_universitas, null, false, component);
  }

  /**
   * For a view that already exists; the default component is filled in.
   */
  public static ActivityUniversitasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUniversitasBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast as in inflate: the view must be the root of activity_universitas.
    return (ActivityUniversitasBinding)ViewDataBinding.i(view, R.layout.activity_universitas, component);
  }
}
