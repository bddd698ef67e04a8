/*
 * Binds the accessibility settings screen, a LinearLayout root holding two included layouts: the
 * content block and the toolbar. Each is exposed as its own binding rather than as a View. bind
 * finds each include by id and binds it at once, so a failure inside either nested bind surfaces
 * before this object is built. inflate creates the tree and delegates to bind.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class Appstyle2SettingsAccessibilityActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding whose child lookups run inside
   * Appstyle2SettingsAccessibilityContentBinding.bind.
   */
  @NonNull
  public final Appstyle2SettingsAccessibilityContentBinding rlSettingsAccessibilityLayout;

  @NonNull
  public final Appstyle2ToolbarBinding tbSettingsAccessibility;

  private Appstyle2SettingsAccessibilityActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Appstyle2SettingsAccessibilityContentBinding rlSettingsAccessibilityLayout,
      @NonNull Appstyle2ToolbarBinding tbSettingsAccessibility) {
    this.rootView = rootView;
    this.rlSettingsAccessibilityLayout = rlSettingsAccessibilityLayout;
    this.tbSettingsAccessibility = tbSettingsAccessibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Appstyle2SettingsAccessibilityActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Appstyle2SettingsAccessibilityActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, and attaching happens afterwards through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.appstyle2_settings_accessibility_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Appstyle2SettingsAccessibilityActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The content include is looked up and bound before the toolbar, so if both are missing, the
    // error names rlSettingsAccessibilityLayout.
    missingId: {
      id = R.id.rlSettingsAccessibilityLayout;
      View rlSettingsAccessibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsAccessibilityLayout == null) {
        break missingId;
      }
      // The content binding checks its own children and can throw with one of their ids instead.
      Appstyle2SettingsAccessibilityContentBinding binding_rlSettingsAccessibilityLayout = Appstyle2SettingsAccessibilityContentBinding.bind(rlSettingsAccessibilityLayout);

      id = R.id.tbSettingsAccessibility;
      View tbSettingsAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (tbSettingsAccessibility == null) {
        break missingId;
      }
      Appstyle2ToolbarBinding binding_tbSettingsAccessibility = Appstyle2ToolbarBinding.bind(tbSettingsAccessibility);

      // rootView is cast to LinearLayout, which throws a ClassCastException for any other root
      // type.
      return new Appstyle2SettingsAccessibilityActivityBinding((LinearLayout) rootView,
          binding_rlSettingsAccessibilityLayout, binding_tbSettingsAccessibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
