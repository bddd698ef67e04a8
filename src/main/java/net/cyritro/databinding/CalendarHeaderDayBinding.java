/*
 * Gives callers typed entry points to the calendar_header_day layout. Each inflate overload ends
 * in ViewDataBinding.n with that layout id, and each bind overload ends in ViewDataBinding.i. The
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and pass it on, so
 * both kinds of call take one route.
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

/** Typed holder for R.layout.calendar_header_day (data binding, no variables, no views bound). */
public abstract class CalendarHeaderDayBinding extends ViewDataBinding {

  /**
   * Forwards the root view, the constant 0 and the component to the parent constructor in that
   * order.
   */
  protected CalendarHeaderDayBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static CalendarHeaderDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, so this call behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarHeaderDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the returned object is not a CalendarHeaderDayBinding.
    return (CalendarHeaderDayBinding)ViewDataBinding.n(inflater, R.layout.calendar_header_day, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarHeaderDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarHeaderDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the new view is not attached to any container.
    return (CalendarHeaderDayBinding)ViewDataBinding.n(inflater, R.layout.calendar_header_day, null, false, component);
  }

  public static CalendarHeaderDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarHeaderDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The same cast rule as inflate applies to the object that ViewDataBinding.i returns.
    return (CalendarHeaderDayBinding)ViewDataBinding.i(view, R.layout.calendar_header_day, component);
  }
}
