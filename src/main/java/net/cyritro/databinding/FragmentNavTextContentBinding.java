/*
 * Produces FragmentNavTextContentBinding objects for the fragment_nav_text_content layout, by
 * inflating the layout or by binding a view that already exists. Each short overload adds
 * DataBindingUtil.getDefaultComponent() and calls a deprecated overload that takes the component
 * explicitly. That overload sends the layout id to ViewDataBinding.n for inflation, or sends the
 * view and id to ViewDataBinding.i for binding, and then casts the returned object to this type.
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

/** Typed holder for R.layout.fragment_nav_text_content (data binding, no variables, no views bound). */
public abstract class FragmentNavTextContentBinding extends ViewDataBinding {

  /**
   * Argument order changes on the way up: the root goes first, a fixed 0 goes in the middle and
   * the component goes last.
   */
  protected FragmentNavTextContentBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static FragmentNavTextContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavTextContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException when the object made for fragment_nav_text_content is not
    // this type.
    return (FragmentNavTextContentBinding)ViewDataBinding.n(inflater, R.layout.fragment_nav_text_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNavTextContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavTextContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because the parent is null and attaching is off, the returned root is not part of any view
    // hierarchy yet.
    return (FragmentNavTextContentBinding)ViewDataBinding.n(inflater, R.layout.fragment_nav_text_content, null, false, component);
  }

  public static FragmentNavTextContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNavTextContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the given view and returns only the binding. The view tree itself is used as it
    // already exists.
    return (FragmentNavTextContentBinding)ViewDataBinding.i(view, R.layout.fragment_nav_text_content, component);
  }
}
