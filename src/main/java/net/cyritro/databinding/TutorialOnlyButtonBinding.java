/*
 * Gives typed entry points for the tutorial_only_button layout. Each inflate or bind overload
 * without a component fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes one. That overload passes the layout id to ViewDataBinding and
 * casts the result to this type.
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

/** Typed holder for R.layout.tutorial_only_button (data binding, no variables, no views bound). */
public abstract class TutorialOnlyButtonBinding extends ViewDataBinding {

  /**
   * Protected, so only a subclass such as TutorialOnlyButtonBindingImpl can build one.
   */
  protected TutorialOnlyButtonBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static TutorialOnlyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialOnlyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding made for this layout is not a
    // TutorialOnlyButtonBinding.
    return (TutorialOnlyButtonBinding)ViewDataBinding.n(inflater, R.layout.tutorial_only_button, root, attachToRoot, component);
  }

  @NonNull
  public static TutorialOnlyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialOnlyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument overload called with a null root and attachToRoot false.
    return (TutorialOnlyButtonBinding)ViewDataBinding.n(inflater, R.layout.tutorial_only_button, null, false, component);
  }

  public static TutorialOnlyButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialOnlyButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the same way as inflate does, so the same ClassCastException rule applies.
    return (TutorialOnlyButtonBinding)ViewDataBinding.i(view, R.layout.tutorial_only_button, component);
  }
}
