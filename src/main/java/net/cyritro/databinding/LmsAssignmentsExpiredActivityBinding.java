/*
 * Declares the FragmentContainerView and the nested Appstyle1ToolbarBinding of
 * lms_assignments_expired_activity as final public fields, plus static factories that return the
 * concrete binding. Overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones. The deprecated inflate overloads pass the layout id to
 * ViewDataBinding.n and the bind overload passes it to ViewDataBinding.i; each casts what comes
 * back to this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.fragment.app.FragmentContainerView;

import net.cyritro.R;

/** Typed holder for R.layout.lms_assignments_expired_activity (data binding, no variables). */
public abstract class LmsAssignmentsExpiredActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView flLmsAssignmentsExpired;

  @NonNull
  public final Appstyle1ToolbarBinding tbLmsAssignmentsExpired;

  /**
   * The toolbar arrives as an already wrapped binding rather than a raw view, so its own fields
   * are reached through tbLmsAssignmentsExpired.
   */
  protected LmsAssignmentsExpiredActivityBinding(Object _bindingComponent, View _root, FragmentContainerView flLmsAssignmentsExpired, Appstyle1ToolbarBinding tbLmsAssignmentsExpired) {
    super(_root, 0, _bindingComponent);
    this.flLmsAssignmentsExpired = flLmsAssignmentsExpired;
    this.tbLmsAssignmentsExpired = tbLmsAssignmentsExpired;
  }

  @NonNull
  public static LmsAssignmentsExpiredActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmsAssignmentsExpiredActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LmsAssignmentsExpiredActivityBinding)ViewDataBinding.n(inflater, R.layout.lms_assignments_expired_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LmsAssignmentsExpiredActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent; the last inflate overload then passes null and false, so the
    // result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmsAssignmentsExpiredActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LmsAssignmentsExpiredActivityBinding)ViewDataBinding.n(inflater, R.layout.lms_assignments_expired_activity, null, false, component);
  }

  public static LmsAssignmentsExpiredActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmsAssignmentsExpiredActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout id ties the cast to views inflated from
    // lms_assignments_expired_activity.
    return (LmsAssignmentsExpiredActivityBinding)ViewDataBinding.i(view, R.layout.lms_assignments_expired_activity, component);
  }
}
