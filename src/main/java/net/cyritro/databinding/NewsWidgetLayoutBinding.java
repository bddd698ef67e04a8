/*
 * Exposes the views of news_widget_layout as public final fields, along with static factories to
 * inflate the layout or bind an existing view to it. The fields are filled once, in the protected
 * constructor, which a subclass calls with views taken from its bindings array. One field holds
 * the binding of an included layout rather than a view. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass
 * R.layout.news_widget_layout to ViewDataBinding and cast the result.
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

/**
 * Abstract, so instances come from NewsWidgetLayoutBindingImpl through the factories below.
 */
public abstract class NewsWidgetLayoutBinding extends ViewDataBinding {
  /**
   * A nested binding for the included frame_not_found_loader layout; the subclass registers it as
   * contained and propagates invalidation and execution to it.
   */
  @NonNull
  public final FrameNotFoundLoaderBinding fmNotFoundLoader;

  @NonNull
  public final android.widget.LinearLayout lyTopNewsPannel;

  /**
   * Holds the layout's root view; the subclass passes bindings[0] here, the same object it keeps
   * as mboundView0.
   */
  @NonNull
  public final android.widget.LinearLayout rlGlobalNewsContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvNews;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtWidgetSeeAllNews;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtWidgetTitleNews;

  /**
   * Parameters follow field order, not slot numbers; for example, txtWidgetSeeAllNews is filled
   * from slot 4 and txtWidgetTitleNews from slot 3.
   */
  protected NewsWidgetLayoutBinding(Object _bindingComponent, View _root, FrameNotFoundLoaderBinding fmNotFoundLoader, android.widget.LinearLayout lyTopNewsPannel, android.widget.LinearLayout rlGlobalNewsContainer, androidx.recyclerview.widget.RecyclerView rvNews, androidx.appcompat.widget.AppCompatTextView txtWidgetSeeAllNews, androidx.appcompat.widget.AppCompatTextView txtWidgetTitleNews) {
    super(_root, 0, _bindingComponent);
    this.fmNotFoundLoader = fmNotFoundLoader;
    this.lyTopNewsPannel = lyTopNewsPannel;
    this.rlGlobalNewsContainer = rlGlobalNewsContainer;
    this.rvNews = rvNews;
    this.txtWidgetSeeAllNews = txtWidgetSeeAllNews;
    this.txtWidgetTitleNews = txtWidgetTitleNews;
  }

  @NonNull
  public static NewsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the returned binding is not a NewsWidgetLayoutBinding.
    return (NewsWidgetLayoutBinding)ViewDataBinding.n(inflater, R.layout.news_widget_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (NewsWidgetLayoutBinding)ViewDataBinding.n(inflater, R.layout.news_widget_layout, null, false, component);
  }

  public static NewsWidgetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsWidgetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsWidgetLayoutBinding)ViewDataBinding.i(view, R.layout.news_widget_layout, component);
  }
}
