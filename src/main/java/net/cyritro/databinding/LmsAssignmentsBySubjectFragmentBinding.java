/*
 * Declares typed fields for the nested not-match binding, the RecyclerView and the SearchView of
 * lms_assignments_by_subject_fragment, plus static factories that return the concrete binding.
 * Each inflate or bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 * The deprecated inflate overloads pass the layout id to ViewDataBinding.n, the bind overload
 * passes it to ViewDataBinding.i, and each casts the result to this type. The constructor only
 * stores the views it receives, so the concrete subclass decides what fills the fields.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;

/** Typed holder for R.layout.lms_assignments_by_subject_fragment (data binding, no variables). */
public abstract class LmsAssignmentsBySubjectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LmsNotMatchViewBinding lmsNotMatchAssignmentsBySubject;

  @NonNull
  public final RecyclerView rvLmsAssignmentsBySubject;

  @NonNull
  public final SearchView svLmsAssignmentsBySubject;

  /**
   * The fields are final and set once here, in the parameter order nested binding, RecyclerView,
   * SearchView; a subclass must pass its views in that same order.
   */
  protected LmsAssignmentsBySubjectFragmentBinding(Object _bindingComponent, View _root, LmsNotMatchViewBinding lmsNotMatchAssignmentsBySubject, RecyclerView rvLmsAssignmentsBySubject, SearchView svLmsAssignmentsBySubject) {
    super(_root, 0, _bindingComponent);
    this.lmsNotMatchAssignmentsBySubject = lmsNotMatchAssignmentsBySubject;
    this.rvLmsAssignmentsBySubject = rvLmsAssignmentsBySubject;
    this.svLmsAssignmentsBySubject = svLmsAssignmentsBySubject;
  }

  @NonNull
  public static LmsAssignmentsBySubjectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmsAssignmentsBySubjectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LmsAssignmentsBySubjectFragmentBinding)ViewDataBinding.n(inflater, R.layout.lms_assignments_by_subject_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LmsAssignmentsBySubjectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the last inflate overload builds the view detached, with
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmsAssignmentsBySubjectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LmsAssignmentsBySubjectFragmentBinding)ViewDataBinding.n(inflater, R.layout.lms_assignments_by_subject_fragment, null, false, component);
  }

  public static LmsAssignmentsBySubjectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmsAssignmentsBySubjectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches only views from lms_assignments_by_subject_fragment, because that layout id
    // is what is passed along.
    return (LmsAssignmentsBySubjectFragmentBinding)ViewDataBinding.i(view, R.layout.lms_assignments_by_subject_fragment, component);
  }
}
