/*
 * Produces FragmentActionsBinding objects for the fragment_actions layout, either by inflating the
 * layout or by wrapping a view that already exists. Every short inflate and bind form passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that takes an explicit component.
 * The inflate path hands the layout id to ViewDataBinding.n, the bind path hands the view and id
 * to ViewDataBinding.i, and both cast the returned object to this type.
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

/** Typed holder for R.layout.fragment_actions (data binding, no variables, no views bound). */
public abstract class FragmentActionsBinding extends ViewDataBinding {

  /**
   * The superclass takes its arguments in a different order: root first, then a fixed 0, then the
   * component.
   */
  protected FragmentActionsBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If the object returned for this layout id is not a FragmentActionsBinding, the cast throws
    // ClassCastException.
    return (FragmentActionsBinding)ViewDataBinding.n(inflater, R.layout.fragment_actions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false for attaching, so the caller must place the returned root into a
    // view hierarchy.
    return (FragmentActionsBinding)ViewDataBinding.n(inflater, R.layout.fragment_actions, null, false, component);
  }

  public static FragmentActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view already exists here, so this returns only the binding object for it.
    return (FragmentActionsBinding)ViewDataBinding.i(view, R.layout.fragment_actions, component);
  }
}
