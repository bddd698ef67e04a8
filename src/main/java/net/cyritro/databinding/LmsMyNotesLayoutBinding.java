/*
 * Declares the data-binding holder for lms_my_notes_layout: a chip filter group, the horizontal
 * scroll view around it, a nested resume binding and a RecyclerView. Instances come from
 * ViewDataBinding.inflateInternal or the library's bind lookup for this layout ID, which build a
 * concrete subclass and pass the resolved views to the constructor. The overloads that take no
 * component delegate to the deprecated ones with DataBindingUtil.getDefaultComponent, so every
 * path ends in one of two library calls.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;
import net.cyritro.libuniversiacore.ChipViewGroup;

public abstract class LmsMyNotesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ChipViewGroup chipFilters;

  @NonNull
  public final HorizontalScrollView chipFiltersScroll;

  @NonNull
  public final LmsSubjectResumeBinding layoutTopResumen;

  @NonNull
  public final RecyclerView recyclerView;

  public LmsMyNotesLayoutBinding(Object _bindingComponent, View _root,
      ChipViewGroup chipFilters, HorizontalScrollView chipFiltersScroll,
      LmsSubjectResumeBinding layoutTopResumen, RecyclerView recyclerView) {
    // The third argument is the number of observable local fields; zero means this binding watches
    // no observable objects.
    super(_bindingComponent, _root, 0);
    this.chipFilters = chipFilters;
    this.chipFiltersScroll = chipFiltersScroll;
    this.layoutTopResumen = layoutTopResumen;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LmsMyNotesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmsMyNotesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmsMyNotesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID tells the library which binding class to build; root and attachToRoot behave
    // as in LayoutInflater.inflate.
    return ViewDataBinding.<LmsMyNotesLayoutBinding>inflateInternal(inflater, R.layout.lms_my_notes_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmsMyNotesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, so the caller must add
    // getRoot to a hierarchy itself.
    return ViewDataBinding.<LmsMyNotesLayoutBinding>inflateInternal(inflater, R.layout.lms_my_notes_layout, null, false, component);
  }

  public static LmsMyNotesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmsMyNotesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout ID for this view and returns a
    // ViewDataBinding, which is narrowed to this type by the cast.
    return (LmsMyNotesLayoutBinding)bind(component, view, R.layout.lms_my_notes_layout);
  }
}
