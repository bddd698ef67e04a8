/*
 * Gives typed access to the subjects_expandable_item layout. Inflating goes through
 * ViewDataBinding.n with R.layout.subjects_expandable_item, and binding an existing view goes
 * through ViewDataBinding.i. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its @Deprecated sibling, so those
 * siblings do all the work. Each result is cast to SubjectsExpandableItemBinding, which throws
 * ClassCastException if a binding of another class comes back.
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

/** Typed holder for R.layout.subjects_expandable_item (data binding, no variables, no views bound). */
public abstract class SubjectsExpandableItemBinding extends ViewDataBinding {

  protected SubjectsExpandableItemBinding(Object _bindingComponent, View _root) {
    // Hands the root view, 0 and the component to ViewDataBinding without change.
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static SubjectsExpandableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and relies on the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectsExpandableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Only the layout id is fixed here; root and attachToRoot pass through as given.
    return (SubjectsExpandableItemBinding)ViewDataBinding.n(inflater, R.layout.subjects_expandable_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubjectsExpandableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectsExpandableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Supplies null as the parent and false for attachToRoot, so the inflated view is given no
    // parent.
    return (SubjectsExpandableItemBinding)ViewDataBinding.n(inflater, R.layout.subjects_expandable_item, null, false, component);
  }

  public static SubjectsExpandableItemBinding bind(@NonNull View view) {
    // Same path as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectsExpandableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from subjects_expandable_item; any other binding class fails the cast.
    return (SubjectsExpandableItemBinding)ViewDataBinding.i(view, R.layout.subjects_expandable_item, component);
  }
}
