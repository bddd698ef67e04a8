/*
 * Binds the accessibility content layout, whose RelativeLayout root holds a scroll view, a text
 * block and a close button. bind looks up five required children by id in a fixed order and stops
 * at the first one missing, throwing with that id's resource name. The root itself is taken as
 * rlAccessibilityContent without a lookup. Appstyle2SettingsAccessibilityActivityBinding reaches
 * this class by calling bind on an included view, while inflate builds the layout on its own.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondary;

public final class Appstyle2SettingsAccessibilityContentBinding implements ViewBinding {
  /**
   * Same object as rlAccessibilityContent, since bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonSecondary btnCloseAccessibility;

  @NonNull
  public final NestedScrollView nvSettingsAccessibility;

  /**
   * Not looked up by id because it is the root view, so this field can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlAccessibilityContent;

  @NonNull
  public final RelativeLayout rlAccessibilityTexts;

  @NonNull
  public final AppCompatTextView tvAccessibilitySubtitle;

  @NonNull
  public final AppCompatTextView tvAccessibilityTitle;

  private Appstyle2SettingsAccessibilityContentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonSecondary btnCloseAccessibility,
      @NonNull NestedScrollView nvSettingsAccessibility,
      @NonNull RelativeLayout rlAccessibilityContent,
      @NonNull RelativeLayout rlAccessibilityTexts,
      @NonNull AppCompatTextView tvAccessibilitySubtitle,
      @NonNull AppCompatTextView tvAccessibilityTitle) {
    this.rootView = rootView;
    this.btnCloseAccessibility = btnCloseAccessibility;
    this.nvSettingsAccessibility = nvSettingsAccessibility;
    this.rlAccessibilityContent = rlAccessibilityContent;
    this.rlAccessibilityTexts = rlAccessibilityTexts;
    this.tvAccessibilitySubtitle = tvAccessibilitySubtitle;
    this.tvAccessibilityTitle = tvAccessibilityTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Appstyle2SettingsAccessibilityContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Appstyle2SettingsAccessibilityContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView after inflation, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.appstyle2_settings_accessibility_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Appstyle2SettingsAccessibilityContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: with the button and scroll view present but rlAccessibilityTexts missing, the third
    // check breaks out with id set to R.id.rlAccessibilityTexts.
    missingId: {
      id = R.id.btnCloseAccessibility;
      CustomButtonSecondary btnCloseAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAccessibility == null) {
        break missingId;
      }

      id = R.id.nvSettingsAccessibility;
      NestedScrollView nvSettingsAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (nvSettingsAccessibility == null) {
        break missingId;
      }

      // The root doubles as this field, so no id is set here and id keeps
      // R.id.nvSettingsAccessibility until the next lookup overwrites it. This cast throws a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlAccessibilityContent = (RelativeLayout) rootView;

      id = R.id.rlAccessibilityTexts;
      RelativeLayout rlAccessibilityTexts = ViewBindings.findChildViewById(rootView, id);
      if (rlAccessibilityTexts == null) {
        break missingId;
      }

      id = R.id.tvAccessibilitySubtitle;
      AppCompatTextView tvAccessibilitySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibilitySubtitle == null) {
        break missingId;
      }

      id = R.id.tvAccessibilityTitle;
      AppCompatTextView tvAccessibilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibilityTitle == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root view, already cast above.
      return new Appstyle2SettingsAccessibilityContentBinding((RelativeLayout) rootView,
          btnCloseAccessibility, nvSettingsAccessibility, rlAccessibilityContent, rlAccessibilityTexts,
          tvAccessibilitySubtitle, tvAccessibilityTitle);
    }
    // Only reached through a break, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
