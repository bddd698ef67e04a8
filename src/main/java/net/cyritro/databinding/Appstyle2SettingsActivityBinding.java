/*
 * Binds the main settings screen, a LinearLayout root with an included content layout and an
 * included toolbar, both exposed as nested bindings. bind looks up the content include first and
 * binds it, then does the same for the toolbar. It throws with the resource name of the first
 * include not found. inflate builds the view tree and always finishes through bind.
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

public final class Appstyle2SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the included content view by
   * Appstyle2SettingsActivityContentBinding.bind.
   */
  @NonNull
  public final Appstyle2SettingsActivityContentBinding rlSettingsContent;

  @NonNull
  public final Appstyle2ToolbarBinding tbCustomSettings;

  private Appstyle2SettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Appstyle2SettingsActivityContentBinding rlSettingsContent,
      @NonNull Appstyle2ToolbarBinding tbCustomSettings) {
    this.rootView = rootView;
    this.rlSettingsContent = rlSettingsContent;
    this.tbCustomSettings = tbCustomSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Appstyle2SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Appstyle2SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.appstyle2_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Appstyle2SettingsActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The content include is checked before the toolbar, so if both are missing, the error names
    // rlSettingsContent. The nested bind can also throw with an id of its own.
    missingId: {
      id = R.id.rlSettingsContent;
      View rlSettingsContent = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsContent == null) {
        break missingId;
      }
      Appstyle2SettingsActivityContentBinding binding_rlSettingsContent = Appstyle2SettingsActivityContentBinding.bind(rlSettingsContent);

      id = R.id.tbCustomSettings;
      View tbCustomSettings = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomSettings == null) {
        break missingId;
      }
      Appstyle2ToolbarBinding binding_tbCustomSettings = Appstyle2ToolbarBinding.bind(tbCustomSettings);

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new Appstyle2SettingsActivityBinding((LinearLayout) rootView, binding_rlSettingsContent,
          binding_tbCustomSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
