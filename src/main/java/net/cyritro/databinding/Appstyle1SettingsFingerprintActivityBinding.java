/*
 * Exposes the fingerprint settings screen: a LinearLayout root with an included content sub-layout
 * and an included toolbar, each reached through its own binding class. Calls flow from inflate,
 * which turns the layout resource into views, to bind. bind checks both IDs in order and wraps
 * each found view before calling the private constructor. The first absent ID ends bind with a
 * NullPointerException carrying its resource name, so no instance ever holds a null field.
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

public final class Appstyle1SettingsFingerprintActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsFingerprintContentBinding rlSettingsFingerprintLayout;

  @NonNull
  public final Appstyle1ToolbarBinding tbSettingsFingerprint;

  private Appstyle1SettingsFingerprintActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsFingerprintContentBinding rlSettingsFingerprintLayout,
      @NonNull Appstyle1ToolbarBinding tbSettingsFingerprint) {
    this.rootView = rootView;
    this.rlSettingsFingerprintLayout = rlSettingsFingerprintLayout;
    this.tbSettingsFingerprint = tbSettingsFingerprint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Appstyle1SettingsFingerprintActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Appstyle1SettingsFingerprintActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent's layout params apply. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.appstyle1_settings_fingerprint_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Appstyle1SettingsFingerprintActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rlSettingsFingerprintLayout;
      // Found as a plain View, then wrapped by SettingsFingerprintContentBinding.bind. The toolbar
      // lookup runs only after this wrap returns.
      View rlSettingsFingerprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsFingerprintLayout == null) {
        break missingId;
      }
      SettingsFingerprintContentBinding binding_rlSettingsFingerprintLayout = SettingsFingerprintContentBinding.bind(rlSettingsFingerprintLayout);

      id = R.id.tbSettingsFingerprint;
      View tbSettingsFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tbSettingsFingerprint == null) {
        break missingId;
      }
      Appstyle1ToolbarBinding binding_tbSettingsFingerprint = Appstyle1ToolbarBinding.bind(tbSettingsFingerprint);

      // Cast to LinearLayout only after both IDs are found, so a root of another class throws
      // ClassCastException here.
      return new Appstyle1SettingsFingerprintActivityBinding((LinearLayout) rootView,
          binding_rlSettingsFingerprintLayout, binding_tbSettingsFingerprint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
