/*
 * Abstract data-binding type for lms_assignments_by_date_fragment holding six children: a
 * SearchView, a RecyclerView, a RelativeLayout, two TextViews and a nested LmsNotMatchViewBinding.
 * The subclass passes them to the protected constructor, which stores each in a final field once.
 * No-component factory overloads supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those pass R.layout.lms_assignments_by_date_fragment to ViewDataBinding.n
 * (from inflate) or i (from bind) and cast the result to this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;

/** Typed holder for R.layout.lms_assignments_by_date_fragment (data binding, no variables). */
public abstract class LmsAssignmentsByDateFragmentBinding extends ViewDataBinding {
  /**
   * A nested binding object, not a View; the included layout's views are reached through it.
   */
  @NonNull
  public final LmsNotMatchViewBinding lmsNotMatchAssignmentsByDate;

  @NonNull
  public final RelativeLayout rlExpiredAssignments;

  @NonNull
  public final RecyclerView rvLmsAssignmentsByDate;

  @NonNull
  public final SearchView svLmsAssignmentsByDate;

  @NonNull
  public final TextView tvExpiredAssignmentReview;

  @NonNull
  public final TextView tvExpiredAssignments;

  /**
   * Parameters follow field-name order; a concrete subclass decides which view fills each.
   */
  protected LmsAssignmentsByDateFragmentBinding(Object _bindingComponent, View _root, LmsNotMatchViewBinding lmsNotMatchAssignmentsByDate, RelativeLayout rlExpiredAssignments, RecyclerView rvLmsAssignmentsByDate, SearchView svLmsAssignmentsByDate, TextView tvExpiredAssignmentReview, TextView tvExpiredAssignments) {
    super(_root, 0, _bindingComponent);
    this.lmsNotMatchAssignmentsByDate = lmsNotMatchAssignmentsByDate;
    this.rlExpiredAssignments = rlExpiredAssignments;
    this.rvLmsAssignmentsByDate = rvLmsAssignmentsByDate;
    this.svLmsAssignmentsByDate = svLmsAssignmentsByDate;
    this.tvExpiredAssignmentReview = tvExpiredAssignmentReview;
    this.tvExpiredAssignments = tvExpiredAssignments;
  }

  @NonNull
  public static LmsAssignmentsByDateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmsAssignmentsByDateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes attachToRoot through unchanged; the cast throws ClassCastException if the binding
    // made for this layout id is of another class.
    return (LmsAssignmentsByDateFragmentBinding)ViewDataBinding.n(inflater, R.layout.lms_assignments_by_date_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LmsAssignmentsByDateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmsAssignmentsByDateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument overload with no parent and attachToRoot false.
    return (LmsAssignmentsByDateFragmentBinding)ViewDataBinding.n(inflater, R.layout.lms_assignments_by_date_fragment, null, false, component);
  }

  public static LmsAssignmentsByDateFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmsAssignmentsByDateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LmsAssignmentsByDateFragmentBinding)ViewDataBinding.i(view, R.layout.lms_assignments_by_date_fragment, component);
  }
}
