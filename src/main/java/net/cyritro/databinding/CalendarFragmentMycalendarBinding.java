/*
 * Gives the calendar fragment layout inflate and bind factories typed as this abstract class.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those call ViewDataBinding.n or ViewDataBinding.i with
 * R.layout.calendar_fragment_mycalendar and cast the result, which throws ClassCastException if
 * the type differs.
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

/** Typed holder for R.layout.calendar_fragment_mycalendar (data binding, no variables, no views bound). */
public abstract class CalendarFragmentMycalendarBinding extends ViewDataBinding {

  protected CalendarFragmentMycalendarBinding(Object _bindingComponent, View _root) {
    // The subclass supplies the component then the root; the superclass receives the root first,
    // then 0, then the component.
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static CalendarFragmentMycalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent may be null, and attachToRoot passes through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarFragmentMycalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (CalendarFragmentMycalendarBinding)ViewDataBinding.n(inflater, R.layout.calendar_fragment_mycalendar, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarFragmentMycalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarFragmentMycalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated root for the caller to add to a parent.
    return (CalendarFragmentMycalendarBinding)ViewDataBinding.n(inflater, R.layout.calendar_fragment_mycalendar, null, false, component);
  }

  public static CalendarFragmentMycalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarFragmentMycalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be this layout's root, because its layout id is passed alongside.
    return (CalendarFragmentMycalendarBinding)ViewDataBinding.i(view, R.layout.calendar_fragment_mycalendar, component);
  }
}
