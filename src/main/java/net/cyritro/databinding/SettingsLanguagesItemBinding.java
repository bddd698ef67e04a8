/*
 * Exposes typed references to the three views of the settings_languages_item layout, plus the
 * static inflate and bind entry points for it. Overloads without a component use DataBindingUtil's
 * default component and defer to the deprecated ones. Those pass the layout id to
 * ViewDataBinding.inflateInternal or bind and cast the returned binding to this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class SettingsLanguagesItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemEditLangsSelected;

  @NonNull
  public final AppCompatTextView itemEditLangsTitle;

  @NonNull
  public final RelativeLayout rlLangContainer;

  public SettingsLanguagesItemBinding(Object _bindingComponent, View _root,
      AppCompatImageView itemEditLangsSelected, AppCompatTextView itemEditLangsTitle,
      RelativeLayout rlLangContainer) {
    // The 0 means this binding watches no observable fields.
    super(_bindingComponent, _root, 0);
    this.itemEditLangsSelected = itemEditLangsSelected;
    this.itemEditLangsTitle = itemEditLangsTitle;
    this.rlLangContainer = rlLangContainer;
  }

  @NonNull
  public static SettingsLanguagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, root supplies layout params and receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsLanguagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsLanguagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (SettingsLanguagesItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings_languages_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingsLanguagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves the view detached, with no layout params derived from a
    // parent.
    return (SettingsLanguagesItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings_languages_item, null, false, component);
  }

  public static SettingsLanguagesItemBinding bind(@NonNull View view) {
    // view must be the root of an inflated settings_languages_item layout for the cast in the
    // overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsLanguagesItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SettingsLanguagesItemBinding)bind(component, view, R.layout.settings_languages_item);
  }
}
