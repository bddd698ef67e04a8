/*
 * Provides typed inflate and bind calls for the calendar_timetable_day layout. The inflate
 * overloads hand the layout id to ViewDataBinding.n, and the bind overloads hand it to
 * ViewDataBinding.i. Both cast the result to this type. Overloads that take no component insert
 * DataBindingUtil.getDefaultComponent() and delegate.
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

/** Typed holder for R.layout.calendar_timetable_day (data binding, no variables, no views bound). */
public abstract class CalendarTimetableDayBinding extends ViewDataBinding {

  /**
   * Forwards the root view, the constant 0 and the component to the parent constructor in that
   * order.
   */
  protected CalendarTimetableDayBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static CalendarTimetableDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarTimetableDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the returned object is not a
    // CalendarTimetableDayBinding.
    return (CalendarTimetableDayBinding)ViewDataBinding.n(inflater, R.layout.calendar_timetable_day, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarTimetableDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarTimetableDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a view that is not attached to any parent.
    return (CalendarTimetableDayBinding)ViewDataBinding.n(inflater, R.layout.calendar_timetable_day, null, false, component);
  }

  public static CalendarTimetableDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarTimetableDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The object from ViewDataBinding.i is cast here, with the same cast rule as inflate.
    return (CalendarTimetableDayBinding)ViewDataBinding.i(view, R.layout.calendar_timetable_day, component);
  }
}
