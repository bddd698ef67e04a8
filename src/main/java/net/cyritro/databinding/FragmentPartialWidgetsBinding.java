/*
 * Produces FragmentPartialWidgetsBinding objects for the fragment_partial_widgets layout, either
 * by inflating the layout or by binding an existing view. The short overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that take a
 * component. Those overloads hand the layout id to ViewDataBinding.n when inflating, or hand the
 * view and id to ViewDataBinding.i when binding, and cast the result to this type.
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

/** Typed holder for R.layout.fragment_partial_widgets (data binding, no variables, no views bound). */
public abstract class FragmentPartialWidgetsBinding extends ViewDataBinding {

  /**
   * Forwards the root first, then a fixed 0, then the component, matching the superclass's
   * parameter order.
   */
  protected FragmentPartialWidgetsBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static FragmentPartialWidgetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartialWidgetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If the object returned for fragment_partial_widgets is another type, this cast throws
    // ClassCastException.
    return (FragmentPartialWidgetsBinding)ViewDataBinding.n(inflater, R.layout.fragment_partial_widgets, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPartialWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartialWidgetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // parent.
    return (FragmentPartialWidgetsBinding)ViewDataBinding.n(inflater, R.layout.fragment_partial_widgets, null, false, component);
  }

  public static FragmentPartialWidgetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPartialWidgetsBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the binding is created. The supplied view is bound in place.
    return (FragmentPartialWidgetsBinding)ViewDataBinding.i(view, R.layout.fragment_partial_widgets, component);
  }
}
