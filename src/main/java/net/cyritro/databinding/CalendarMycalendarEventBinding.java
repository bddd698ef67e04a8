/*
 * Wraps the calendar_mycalendar_event layout in a typed binding class. Inflate calls go through
 * ViewDataBinding.n and bind calls go through ViewDataBinding.i, always with this layout's id.
 * Each result is cast to this type. The component-free overloads look up
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take an explicit
 * component.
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

/** Typed holder for R.layout.calendar_mycalendar_event (data binding, no variables, no views bound). */
public abstract class CalendarMycalendarEventBinding extends ViewDataBinding {

  /**
   * Forwards the root view, the constant 0 and the component to the parent constructor, in that
   * order.
   */
  protected CalendarMycalendarEventBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static CalendarMycalendarEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which makes this call equal to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarMycalendarEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast fails with ClassCastException if the returned object is not a
    // CalendarMycalendarEventBinding.
    return (CalendarMycalendarEventBinding)ViewDataBinding.n(inflater, R.layout.calendar_mycalendar_event, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarMycalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarMycalendarEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view comes back unattached, and the caller must add it to
    // a container.
    return (CalendarMycalendarEventBinding)ViewDataBinding.n(inflater, R.layout.calendar_mycalendar_event, null, false, component);
  }

  public static CalendarMycalendarEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarMycalendarEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Applies the same cast to the result of ViewDataBinding.i as the inflate overloads do.
    return (CalendarMycalendarEventBinding)ViewDataBinding.i(view, R.layout.calendar_mycalendar_event, component);
  }
}
