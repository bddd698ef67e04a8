/*
 * Holds typed references to the views of the appstyle1_button_calendar layout: a card holding an
 * aspect-ratio container, an icon and two text views. Static factories inflate the layout or bind
 * an existing view and cast the result to this type. Factories without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the Impl subclass supplies the views found in the
 * tree.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.CoreAspectRatioRelativeLayoutDimen;

public abstract class Appstyle1ButtonCalendarBinding extends ViewDataBinding {

  @NonNull
  public final CoreAspectRatioRelativeLayoutDimen aspectContainer;

  /**
   * btnProfileHome is the layout's root card, filled from slot 0 by the Impl.
   */
  @NonNull
  public final CardView btnProfileHome;

  @NonNull
  public final ImageView ivCalendarIcon;

  @NonNull
  public final TextView tvCalendarDate;

  @NonNull
  public final TextView tvCalendarText;

  public Appstyle1ButtonCalendarBinding(Object _bindingComponent, View _root,
      CoreAspectRatioRelativeLayoutDimen aspectContainer,
      CardView btnProfileHome, ImageView ivCalendarIcon, TextView tvCalendarDate,
      TextView tvCalendarText) {
    // No local fields are observed, matching the Impl's p, which returns false.
    super(_root, 0, _bindingComponent);
    this.aspectContainer = aspectContainer;
    this.btnProfileHome = btnProfileHome;
    this.ivCalendarIcon = ivCalendarIcon;
    this.tvCalendarDate = tvCalendarDate;
    this.tvCalendarText = tvCalendarText;
  }

  @NonNull
  public static Appstyle1ButtonCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Appstyle1ButtonCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle1ButtonCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Appstyle1ButtonCalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appstyle1_button_calendar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Appstyle1ButtonCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_* attributes on the root card have no parent to apply to.
    return (Appstyle1ButtonCalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appstyle1_button_calendar, null, false, component);
  }

  public static Appstyle1ButtonCalendarBinding bind(@NonNull View view) {
    // Forwards to the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle1ButtonCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (Appstyle1ButtonCalendarBinding) ViewDataBinding.i(view, R.layout.appstyle1_button_calendar, component);
  }
}
