/*
 * Exposes the single RecyclerView of lms_assignments_expired_fragment as a final field and offers
 * static inflate and bind factories for the concrete binding. Overloads without a component
 * argument look up DataBindingUtil.getDefaultComponent() and forward to their deprecated
 * counterparts. Those counterparts pass the layout id to ViewDataBinding.n or ViewDataBinding.i
 * and cast the returned object to this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;

/** Typed holder for R.layout.lms_assignments_expired_fragment (data binding, no variables). */
public abstract class LmsAssignmentsExpiredFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLmsAssignmentsExpired;

  /**
   * Only stores the RecyclerView handed in by the subclass; no adapter or layout manager is set
   * here.
   */
  protected LmsAssignmentsExpiredFragmentBinding(Object _bindingComponent, View _root, RecyclerView rvLmsAssignmentsExpired) {
    super(_root, 0, _bindingComponent);
    this.rvLmsAssignmentsExpired = rvLmsAssignmentsExpired;
  }

  @NonNull
  public static LmsAssignmentsExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmsAssignmentsExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LmsAssignmentsExpiredFragmentBinding)ViewDataBinding.n(inflater, R.layout.lms_assignments_expired_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LmsAssignmentsExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmsAssignmentsExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LmsAssignmentsExpiredFragmentBinding)ViewDataBinding.n(inflater, R.layout.lms_assignments_expired_fragment, null, false, component);
  }

  public static LmsAssignmentsExpiredFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmsAssignmentsExpiredFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from another layout would not match this cast, since only this layout id is passed
    // along.
    return (LmsAssignmentsExpiredFragmentBinding)ViewDataBinding.i(view, R.layout.lms_assignments_expired_fragment, component);
  }
}
