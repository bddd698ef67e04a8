package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/** Typed holder for R.layout.events_widget_layout (data binding, no variables, no views bound). */
public abstract class EventsWidgetLayoutBinding extends ViewDataBinding {

  protected EventsWidgetLayoutBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static EventsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (EventsWidgetLayoutBinding)ViewDataBinding.n(inflater, R.layout.events_widget_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EventsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (EventsWidgetLayoutBinding)ViewDataBinding.n(inflater, R.layout.events_widget_layout, null, false, component);
  }

  public static EventsWidgetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventsWidgetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (EventsWidgetLayoutBinding)ViewDataBinding.i(view, R.layout.events_widget_layout, component);
  }
}
