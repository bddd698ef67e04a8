/*
 * Declares the data-binding holder for lms_my_subjects_layout: a nested no-match binding, a
 * subjects RecyclerView, a SearchView and a title TextView. The static inflate and bind methods
 * ask the library for an instance keyed by this layout ID. The library builds a concrete subclass
 * and fills these fields through the constructor. Calls without an explicit component fall back to
 * DataBindingUtil.getDefaultComponent and use the deprecated overloads internally.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;

public abstract class LmsMySubjectsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LmsNotMatchViewBinding lmsNotMatchSubjects;

  @NonNull
  public final RecyclerView rvAsignaturas;

  @NonNull
  public final SearchView svLmsSubjects;

  @NonNull
  public final TextView tvTituloAsignaturas;

  public LmsMySubjectsLayoutBinding(Object _bindingComponent, View _root,
      LmsNotMatchViewBinding lmsNotMatchSubjects, RecyclerView rvAsignaturas,
      SearchView svLmsSubjects, TextView tvTituloAsignaturas) {
    // Zero local fields tells ViewDataBinding there are no observable objects to track for this
    // layout.
    super(_bindingComponent, _root, 0);
    this.lmsNotMatchSubjects = lmsNotMatchSubjects;
    this.rvAsignaturas = rvAsignaturas;
    this.svLmsSubjects = svLmsSubjects;
    this.tvTituloAsignaturas = tvTituloAsignaturas;
  }

  @NonNull
  public static LmsMySubjectsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmsMySubjectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmsMySubjectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and selects the binding class for this layout ID;
    // attachToRoot adds the tree to root as LayoutInflater does.
    return ViewDataBinding.<LmsMySubjectsLayoutBinding>inflateInternal(inflater, R.layout.lms_my_subjects_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmsMySubjectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and its layout params come from the
    // layout alone.
    return ViewDataBinding.<LmsMySubjectsLayoutBinding>inflateInternal(inflater, R.layout.lms_my_subjects_layout, null, false, component);
  }

  public static LmsMySubjectsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmsMySubjectsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library maps the layout ID to its binding class; the cast narrows the general
    // ViewDataBinding it returns.
    return (LmsMySubjectsLayoutBinding)bind(component, view, R.layout.lms_my_subjects_layout);
  }
}
