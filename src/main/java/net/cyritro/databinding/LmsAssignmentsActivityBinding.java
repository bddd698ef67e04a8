/*
 * Abstract data-binding type for lms_assignments_activity exposing five children: a FrameLayout, a
 * LinearLayout, a TabLayout, and two nested bindings of type LmsEmptyViewBinding and
 * Appstyle1ToolbarBinding. The protected constructor, run by the concrete subclass, stores them
 * once in final fields. The no-component overloads add DataBindingUtil.getDefaultComponent(). The
 * deprecated ones pass R.layout.lms_assignments_activity to ViewDataBinding.n or i and cast the
 * result.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.tabs.TabLayout;

import net.cyritro.R;

/** Typed holder for R.layout.lms_assignments_activity (data binding, no variables). */
public abstract class LmsAssignmentsActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLmsAssignmentsContainer;

  /**
   * Holds a nested binding object, not a View; the included layout is reached through it.
   */
  @NonNull
  public final LmsEmptyViewBinding lmsEmptyAssignments;

  @NonNull
  public final LinearLayout rlAssignmentsContent;

  @NonNull
  public final Appstyle1ToolbarBinding tbLmsAssignments;

  @NonNull
  public final TabLayout tlLmsAssignments;

  /**
   * Arguments arrive in field-name order, not in the order the views sit in the layout; the
   * subclass picks each from its own array slot.
   */
  protected LmsAssignmentsActivityBinding(Object _bindingComponent, View _root, FrameLayout flLmsAssignmentsContainer, LmsEmptyViewBinding lmsEmptyAssignments, LinearLayout rlAssignmentsContent, Appstyle1ToolbarBinding tbLmsAssignments, TabLayout tlLmsAssignments) {
    super(_root, 0, _bindingComponent);
    this.flLmsAssignmentsContainer = flLmsAssignmentsContainer;
    this.lmsEmptyAssignments = lmsEmptyAssignments;
    this.rlAssignmentsContent = rlAssignmentsContent;
    this.tbLmsAssignments = tbLmsAssignments;
    this.tlLmsAssignments = tlLmsAssignments;
  }

  @NonNull
  public static LmsAssignmentsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmsAssignmentsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LmsAssignmentsActivityBinding)ViewDataBinding.n(inflater, R.layout.lms_assignments_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LmsAssignmentsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmsAssignmentsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return (LmsAssignmentsActivityBinding)ViewDataBinding.n(inflater, R.layout.lms_assignments_activity, null, false, component);
  }

  public static LmsAssignmentsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmsAssignmentsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LmsAssignmentsActivityBinding)ViewDataBinding.i(view, R.layout.lms_assignments_activity, component);
  }
}
