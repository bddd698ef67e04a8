/*
 * Gives typed access to the calendar_subject_timetable layout through static inflate and bind
 * overloads. Inflation runs through ViewDataBinding.n and binding to an existing view runs through
 * ViewDataBinding.i. Both pass this layout's id, and each result is cast to this type. Overloads
 * without a component parameter get DataBindingUtil.getDefaultComponent() and call the
 * component-taking version.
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

/** Typed holder for R.layout.calendar_subject_timetable (data binding, no variables, no views bound). */
public abstract class CalendarSubjectTimetableBinding extends ViewDataBinding {

  /**
   * Passes the root view, the constant 0 and the component up to the parent constructor in that
   * order.
   */
  protected CalendarSubjectTimetableBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static CalendarSubjectTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component, so this call and the deprecated four-argument call share one code
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarSubjectTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A ClassCastException results if the returned object is not a
    // CalendarSubjectTimetableBinding.
    return (CalendarSubjectTimetableBinding)ViewDataBinding.n(inflater, R.layout.calendar_subject_timetable, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarSubjectTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarSubjectTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the returned root has no parent yet.
    return (CalendarSubjectTimetableBinding)ViewDataBinding.n(inflater, R.layout.calendar_subject_timetable, null, false, component);
  }

  public static CalendarSubjectTimetableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarSubjectTimetableBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.i is cast the same way as the inflate results.
    return (CalendarSubjectTimetableBinding)ViewDataBinding.i(view, R.layout.calendar_subject_timetable, component);
  }
}
