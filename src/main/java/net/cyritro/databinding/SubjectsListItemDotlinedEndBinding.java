/*
 * Offers typed inflate and bind methods for the subjects_list_item_dotlined_end layout.
 * Non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and call the @Deprecated
 * ones, which pass R.layout.subjects_list_item_dotlined_end to ViewDataBinding.n when inflating or
 * to ViewDataBinding.i when binding an existing view. The result is cast to
 * SubjectsListItemDotlinedEndBinding, so a binding of another class throws ClassCastException.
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

/** Typed holder for R.layout.subjects_list_item_dotlined_end (data binding, no variables, no views bound). */
public abstract class SubjectsListItemDotlinedEndBinding extends ViewDataBinding {

  protected SubjectsListItemDotlinedEndBinding(Object _bindingComponent, View _root) {
    // Passes the root view, 0 and the component through to ViewDataBinding.
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static SubjectsListItemDotlinedEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectsListItemDotlinedEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot pass through untouched; only the layout id is fixed.
    return (SubjectsListItemDotlinedEndBinding)ViewDataBinding.n(inflater, R.layout.subjects_list_item_dotlined_end, root, attachToRoot, component);
  }

  @NonNull
  public static SubjectsListItemDotlinedEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and defers to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectsListItemDotlinedEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false for attachToRoot mean the view is inflated with no parent given.
    return (SubjectsListItemDotlinedEndBinding)ViewDataBinding.n(inflater, R.layout.subjects_list_item_dotlined_end, null, false, component);
  }

  public static SubjectsListItemDotlinedEndBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectsListItemDotlinedEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the binding comes back as a SubjectsListItemDotlinedEndBinding.
    return (SubjectsListItemDotlinedEndBinding)ViewDataBinding.i(view, R.layout.subjects_list_item_dotlined_end, component);
  }
}
