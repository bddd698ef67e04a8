/*
 * Produces FragmentNavListBinding objects for the fragment_nav_list layout, by inflating the
 * layout or by attaching a binding to an existing view. The short forms supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads that take a component.
 * Those overloads call ViewDataBinding.n with the layout id to inflate, or ViewDataBinding.i with
 * the view and id to bind, and cast what comes back to this type.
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

/** Typed holder for R.layout.fragment_nav_list (data binding, no variables, no views bound). */
public abstract class FragmentNavListBinding extends ViewDataBinding {

  /**
   * Forwards the arguments in the superclass's order: root, then a fixed 0, then the component.
   */
  protected FragmentNavListBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static FragmentNavListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the returned object is not a FragmentNavListBinding.
    return (FragmentNavListBinding)ViewDataBinding.n(inflater, R.layout.fragment_nav_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNavListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the returned root stays detached until the
    // caller adds it to a parent.
    return (FragmentNavListBinding)ViewDataBinding.n(inflater, R.layout.fragment_nav_list, null, false, component);
  }

  public static FragmentNavListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNavListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view the caller already holds and creates only the binding for it.
    return (FragmentNavListBinding)ViewDataBinding.i(view, R.layout.fragment_nav_list, component);
  }
}
