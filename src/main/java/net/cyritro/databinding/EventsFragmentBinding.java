/*
 * Abstract typed binding for the events_fragment layout, with static factories that either inflate
 * the layout or attach to a view that already exists. Each overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin
 * casts whatever ViewDataBinding.n or ViewDataBinding.i returns to this type.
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

/** Typed holder for R.layout.events_fragment (data binding, no variables, no views bound). */
public abstract class EventsFragmentBinding extends ViewDataBinding {

  protected EventsFragmentBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (EventsFragmentBinding)ViewDataBinding.n(inflater, R.layout.events_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false for attachToRoot, the only choice when the caller supplies no
    // ViewGroup.
    return (EventsFragmentBinding)ViewDataBinding.n(inflater, R.layout.events_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one; the view is expected to be the
   * root of events_fragment.
   */
  public static EventsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EventsFragmentBinding)ViewDataBinding.i(view, R.layout.events_fragment, component);
  }
}
