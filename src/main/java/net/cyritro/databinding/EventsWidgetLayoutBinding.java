/*
 * Abstract typed binding for events_widget_layout that exposes its parts as public final fields:
 * an included loader binding, the root LinearLayout, a RecyclerView and two text views. The
 * constructor only stores what the implementation passes in. Where no component is given, the
 * static inflate and bind overloads fill in the default one, then cast the result of
 * ViewDataBinding.n or ViewDataBinding.i to this type.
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

public abstract class EventsWidgetLayoutBinding extends ViewDataBinding {
  /**
   * This is a nested binding rather than a view; the implementation forwards invalidation, pending
   * checks and execution to it.
   */
  @NonNull
  public final FrameNotFoundLoaderBinding frameEventsLoader;

  /**
   * The implementation fills this from slot 0, so it is the layout's root view.
   */
  @NonNull
  public final android.widget.LinearLayout rlEventsWidget;

  /**
   * This binding sets no adapter or layout manager on the list; callers attach their own.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEvents;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtWidgetSeeAllEvents;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtWidgetTitle;

  protected EventsWidgetLayoutBinding(Object _bindingComponent, View _root, FrameNotFoundLoaderBinding frameEventsLoader, android.widget.LinearLayout rlEventsWidget, androidx.recyclerview.widget.RecyclerView rvEvents, androidx.appcompat.widget.AppCompatTextView txtWidgetSeeAllEvents, androidx.appcompat.widget.AppCompatTextView txtWidgetTitle) {
    super(_root, 0, _bindingComponent);
    this.frameEventsLoader = frameEventsLoader;
    this.rlEventsWidget = rlEventsWidget;
    this.rvEvents = rvEvents;
    this.txtWidgetSeeAllEvents = txtWidgetSeeAllEvents;
    this.txtWidgetTitle = txtWidgetTitle;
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
    // Inflates without a parent and without attaching, the same as the single-argument overload.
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
