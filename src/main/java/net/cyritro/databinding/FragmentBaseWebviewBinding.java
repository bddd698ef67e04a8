/*
 * Produces FragmentBaseWebviewBinding objects for the fragment_base_webview layout, either through
 * inflation or by binding an existing view. The short overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated component-taking overloads.
 * Those overloads pass the layout id to ViewDataBinding.n when inflating, or pass the view and id
 * to ViewDataBinding.i when binding, and cast the result to this type.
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

/** Typed holder for R.layout.fragment_base_webview (data binding, no variables, no views bound). */
public abstract class FragmentBaseWebviewBinding extends ViewDataBinding {

  /**
   * Forwards the root first and the component last, with a fixed 0 between them, which is the
   * superclass's argument order.
   */
  protected FragmentBaseWebviewBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A ClassCastException here means the object built for fragment_base_webview is of some other
    // type.
    return (FragmentBaseWebviewBinding)ViewDataBinding.n(inflater, R.layout.fragment_base_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Nothing is attached, because the parent is null and attachToRoot is false. Adding the root
    // to a hierarchy is the caller's job.
    return (FragmentBaseWebviewBinding)ViewDataBinding.n(inflater, R.layout.fragment_base_webview, null, false, component);
  }

  public static FragmentBaseWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the binding is created here. The view tree passed in is used as it stands.
    return (FragmentBaseWebviewBinding)ViewDataBinding.i(view, R.layout.fragment_base_webview, component);
  }
}
