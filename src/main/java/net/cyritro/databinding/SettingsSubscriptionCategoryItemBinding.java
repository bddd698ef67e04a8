/*
 * Declares the three view fields of the settings_subscription_category_item layout and static
 * factories that inflate or bind it through ViewDataBinding.
 * SettingsSubscriptionCategoryItemBindingImpl completes the abstract class, and its constructor
 * supplies the container, the switch and the switch's label. Each non-deprecated factory fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated twin that takes an explicit
 * component.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class SettingsSubscriptionCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final SwitchCompat switchCategorySubscribe;

  @NonNull
  public final AppCompatTextView txtSwitchCategorySubscribe;

  /**
   * Public so a subclass can pass in the views it resolved. Each field is final and is assigned
   * once, right after the base constructor receives the root, zero and the component.
   */
  public SettingsSubscriptionCategoryItemBinding(Object _bindingComponent, View _root,
      RelativeLayout rlCategory, SwitchCompat switchCategorySubscribe,
      AppCompatTextView txtSwitchCategorySubscribe) {
    super(_root, 0, _bindingComponent);
    this.rlCategory = rlCategory;
    this.switchCategorySubscribe = switchCategorySubscribe;
    this.txtSwitchCategorySubscribe = txtSwitchCategorySubscribe;
  }

  @NonNull
  public static SettingsSubscriptionCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching, as the null and false
    // in the next overload show.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsSubscriptionCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned object is cast to this type, so a result of any other class throws
    // ClassCastException here.
    return (SettingsSubscriptionCategoryItemBinding) ViewDataBinding.n(inflater, R.layout.settings_subscription_category_item, null, false, component);
  }

  @NonNull
  public static SettingsSubscriptionCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsSubscriptionCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged along with the fixed layout id; only the
    // component differs from the non-deprecated overload.
    return (SettingsSubscriptionCategoryItemBinding) ViewDataBinding.n(inflater, R.layout.settings_subscription_category_item, root, attachToRoot, component);
  }

  public static SettingsSubscriptionCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsSubscriptionCategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SettingsSubscriptionCategoryItemBinding) ViewDataBinding.i(view, R.layout.settings_subscription_category_item, component);
  }
}
