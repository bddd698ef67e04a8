/*
 * Abstract data-binding type for lessons_widgets_grid; it declares no view fields and exposes only
 * static creation methods. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those alone call
 * ViewDataBinding, n from inflate and i from bind, each with R.layout.lessons_widgets_grid, and
 * cast the result to this type.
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

/** Typed holder for R.layout.lessons_widgets_grid (data binding, no variables, no views bound). */
public abstract class LessonsWidgetsGridBinding extends ViewDataBinding {

  protected LessonsWidgetsGridBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static LessonsWidgetsGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonsWidgetsGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Casting throws ClassCastException when the binding produced for this layout id is of another
    // class.
    return (LessonsWidgetsGridBinding)ViewDataBinding.n(inflater, R.layout.lessons_widgets_grid, root, attachToRoot, component);
  }

  @NonNull
  public static LessonsWidgetsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonsWidgetsGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves as the four-argument overload with a null parent and attachToRoot false.
    return (LessonsWidgetsGridBinding)ViewDataBinding.n(inflater, R.layout.lessons_widgets_grid, null, false, component);
  }

  public static LessonsWidgetsGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonsWidgetsGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (LessonsWidgetsGridBinding)ViewDataBinding.i(view, R.layout.lessons_widgets_grid, component);
  }
}
