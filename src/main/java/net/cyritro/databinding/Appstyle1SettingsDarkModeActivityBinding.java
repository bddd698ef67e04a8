/*
 * Wraps the dark-mode settings screen, whose LinearLayout root contains two included sub-layouts,
 * each exposed through its own binding class. The inflate overloads build the tree from its layout
 * resource and pass the root to bind. bind finds each included sub-layout's root by ID and wraps
 * it in that sub-layout's binding. If either ID is absent, bind throws a NullPointerException
 * naming it; otherwise the root and both nested bindings are kept in final fields.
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

public final class Appstyle1SettingsDarkModeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsDarkModeContentBinding rlSettingsDarkModeLayout;

  @NonNull
  public final Appstyle1ToolbarBinding tbSettingsDarkMode;

  private Appstyle1SettingsDarkModeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsDarkModeContentBinding rlSettingsDarkModeLayout,
      @NonNull Appstyle1ToolbarBinding tbSettingsDarkMode) {
    this.rootView = rootView;
    this.rlSettingsDarkModeLayout = rlSettingsDarkModeLayout;
    this.tbSettingsDarkMode = tbSettingsDarkMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Appstyle1SettingsDarkModeActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Appstyle1SettingsDarkModeActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.appstyle1_settings_dark_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Appstyle1SettingsDarkModeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rlSettingsDarkModeLayout;
      // The include's root is looked up as a plain View and passed to
      // SettingsDarkModeContentBinding.bind before the toolbar ID is checked, so this nested
      // binding is built first.
      View rlSettingsDarkModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsDarkModeLayout == null) {
        break missingId;
      }
      SettingsDarkModeContentBinding binding_rlSettingsDarkModeLayout = SettingsDarkModeContentBinding.bind(rlSettingsDarkModeLayout);

      id = R.id.tbSettingsDarkMode;
      View tbSettingsDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (tbSettingsDarkMode == null) {
        break missingId;
      }
      Appstyle1ToolbarBinding binding_tbSettingsDarkMode = Appstyle1ToolbarBinding.bind(tbSettingsDarkMode);

      // The LinearLayout cast runs only after both lookups succeed, so a different root class
      // fails here with ClassCastException.
      return new Appstyle1SettingsDarkModeActivityBinding((LinearLayout) rootView,
          binding_rlSettingsDarkModeLayout, binding_tbSettingsDarkMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
