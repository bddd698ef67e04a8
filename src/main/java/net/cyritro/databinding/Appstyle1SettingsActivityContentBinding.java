/*
 * Gives typed access to the views of the appstyle1_settings_activity_content layout, a
 * RelativeLayout tree of settings rows with their icons and labels. Callers either use an inflate
 * overload, which builds the tree from the layout resource and hands its root to bind, or call
 * bind on a tree they inflated themselves. bind looks up each child by ID in a fixed order, stops
 * at the first one that is absent and throws with that ID's resource name. Only if all are found
 * does it call the private constructor. Every field is final and set once, so a binding never
 * changes after bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

/**
 * Each instance wraps exactly one inflated tree. The constructor is private, so instances come
 * only from bind, and each of the 35 public view fields plus the root is non-null whenever a
 * caller holds a binding.
 */
public final class Appstyle1SettingsActivityContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind supplies it after casting to RelativeLayout, so
   * the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The 16 image-view fields from here to ivSyncProfile are descendants of the root found by ID.
   * The references are final, so they keep pointing at the same views for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView icEditAccessibility;

  @NonNull
  public final AppCompatImageView icEditDarkMode;

  @NonNull
  public final AppCompatImageView icEditFingerprint;

  @NonNull
  public final AppCompatImageView icEditSubscribe;

  @NonNull
  public final AppCompatImageView icEtEditPersonalData;

  @NonNull
  public final AppCompatImageView icLangs;

  @NonNull
  public final AppCompatImageView icMyBenefits;
  @NonNull
  public final AppCompatImageView itemAccessibilityMoreIcon;
  @NonNull
  public final AppCompatImageView itemDarkModeMoreIcon;
  @NonNull
  public final AppCompatImageView itemFlLangsNextIcon;
  @NonNull
  public final AppCompatImageView itemLoginSettingsMoreIcon;
  @NonNull
  public final AppCompatImageView itemMyBenefitsMoreIcon;
  @NonNull
  public final AppCompatImageView itemUserSubsMoreIcon;
  @NonNull
  public final AppCompatImageView itemflEtEditPersonalDataNextIcon;
  @NonNull
  public final AppCompatImageView ivGoSyncIcon;
  @NonNull
  public final AppCompatImageView ivSyncProfile;
  /**
   * The nine RelativeLayout fields from here to rlSync are all found below the root. None of them
   * is the root itself, since bind's lookups never match the root.
   */
  @NonNull
  public final RelativeLayout rlContainerSettings;
  @NonNull
  public final RelativeLayout rlEditAccessibility;
  @NonNull
  public final RelativeLayout rlEditDarkMode;
  @NonNull
  public final RelativeLayout rlEditFingerprint;
  @NonNull
  public final RelativeLayout rlEditLangs;
  @NonNull
  public final RelativeLayout rlEditMyBenefits;
  @NonNull
  public final RelativeLayout rlEditSubscribe;
  @NonNull
  public final RelativeLayout rlEtEditPersonalData;
  @NonNull
  public final RelativeLayout rlSync;
  /**
   * The ten text-view fields from here to txtVersionCode are filled the same way. The binding only
   * holds them and sets no text itself.
   */
  @NonNull
  public final AppCompatTextView txtAccessibility;
  @NonNull
  public final AppCompatTextView txtEtEditPersonalData;
  @NonNull
  public final AppCompatTextView txtLang;
  @NonNull
  public final AppCompatTextView txtLoginDarkMode;
  @NonNull
  public final AppCompatTextView txtLoginSettings;
  @NonNull
  public final AppCompatTextView txtMyBenefits;
  @NonNull
  public final AppCompatTextView txtSelectedLang;
  @NonNull
  public final AppCompatTextView txtSubscribeSettings;
  @NonNull
  public final AppCompatTextView txtSyncProfile;
  @NonNull
  public final AppCompatTextView txtVersionCode;

  /**
   * Only stores references and checks nothing, relying on bind to have rejected every null lookup
   * first. Many parameters share a type, so the argument order in bind's call must match this list
   * exactly; a swap would still compile and tie a field to the wrong view.
   */
  private Appstyle1SettingsActivityContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView icEditAccessibility, @NonNull AppCompatImageView icEditDarkMode,
      @NonNull AppCompatImageView icEditFingerprint, @NonNull AppCompatImageView icEditSubscribe,
      @NonNull AppCompatImageView icEtEditPersonalData, @NonNull AppCompatImageView icLangs,
      @NonNull AppCompatImageView icMyBenefits, @NonNull AppCompatImageView itemAccessibilityMoreIcon,
      @NonNull AppCompatImageView itemDarkModeMoreIcon,
      @NonNull AppCompatImageView itemFlLangsNextIcon,
      @NonNull AppCompatImageView itemLoginSettingsMoreIcon,
      @NonNull AppCompatImageView itemMyBenefitsMoreIcon,
      @NonNull AppCompatImageView itemUserSubsMoreIcon,
      @NonNull AppCompatImageView itemflEtEditPersonalDataNextIcon,
      @NonNull AppCompatImageView ivGoSyncIcon, @NonNull AppCompatImageView ivSyncProfile,
      @NonNull RelativeLayout rlContainerSettings, @NonNull RelativeLayout rlEditAccessibility,
      @NonNull RelativeLayout rlEditDarkMode, @NonNull RelativeLayout rlEditFingerprint,
      @NonNull RelativeLayout rlEditLangs, @NonNull RelativeLayout rlEditMyBenefits,
      @NonNull RelativeLayout rlEditSubscribe, @NonNull RelativeLayout rlEtEditPersonalData,
      @NonNull RelativeLayout rlSync, @NonNull AppCompatTextView txtAccessibility,
      @NonNull AppCompatTextView txtEtEditPersonalData, @NonNull AppCompatTextView txtLang,
      @NonNull AppCompatTextView txtLoginDarkMode, @NonNull AppCompatTextView txtLoginSettings,
      @NonNull AppCompatTextView txtMyBenefits, @NonNull AppCompatTextView txtSelectedLang,
      @NonNull AppCompatTextView txtSubscribeSettings, @NonNull AppCompatTextView txtSyncProfile,
      @NonNull AppCompatTextView txtVersionCode) {
    // Assignment order does not matter here, since each final field is assigned exactly once.
    this.rootView = rootView;
    this.icEditAccessibility = icEditAccessibility;
    this.icEditDarkMode = icEditDarkMode;
    this.icEditFingerprint = icEditFingerprint;
    this.icEditSubscribe = icEditSubscribe;
    this.icEtEditPersonalData = icEtEditPersonalData;
    this.icLangs = icLangs;
    this.icMyBenefits = icMyBenefits;
    this.itemAccessibilityMoreIcon = itemAccessibilityMoreIcon;
    this.itemDarkModeMoreIcon = itemDarkModeMoreIcon;
    this.itemFlLangsNextIcon = itemFlLangsNextIcon;
    this.itemLoginSettingsMoreIcon = itemLoginSettingsMoreIcon;
    this.itemMyBenefitsMoreIcon = itemMyBenefitsMoreIcon;
    this.itemUserSubsMoreIcon = itemUserSubsMoreIcon;
    this.itemflEtEditPersonalDataNextIcon = itemflEtEditPersonalDataNextIcon;
    this.ivGoSyncIcon = ivGoSyncIcon;
    this.ivSyncProfile = ivSyncProfile;
    this.rlContainerSettings = rlContainerSettings;
    this.rlEditAccessibility = rlEditAccessibility;
    this.rlEditDarkMode = rlEditDarkMode;
    this.rlEditFingerprint = rlEditFingerprint;
    this.rlEditLangs = rlEditLangs;
    this.rlEditMyBenefits = rlEditMyBenefits;
    this.rlEditSubscribe = rlEditSubscribe;
    this.rlEtEditPersonalData = rlEtEditPersonalData;
    this.rlSync = rlSync;
    this.txtAccessibility = txtAccessibility;
    this.txtEtEditPersonalData = txtEtEditPersonalData;
    this.txtLang = txtLang;
    this.txtLoginDarkMode = txtLoginDarkMode;
    this.txtLoginSettings = txtLoginSettings;
    this.txtMyBenefits = txtMyBenefits;
    this.txtSelectedLang = txtSelectedLang;
    this.txtSubscribeSettings = txtSubscribeSettings;
    this.txtSyncProfile = txtSyncProfile;
    this.txtVersionCode = txtVersionCode;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without
   * casting. It is the same object that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, the root gets no layout
   * params from a container until the caller adds it somewhere.
   */
  @NonNull
  public static Appstyle1SettingsActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Appstyle1SettingsActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets parent generate layout params for the root
    // from its layout_ attributes, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.appstyle1_settings_activity_content, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The view is added before bind runs, so if bind then throws, the tree
    // stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the checking, so both inflate paths fail the same way when a view is missing.
    return bind(root);
  }

  /**
   * Accepts any View but needs one inflated from this layout. The lookups search only descendants
   * of rootView, and the final cast needs rootView to be a RelativeLayout.
   */
  @NonNull
  public static Appstyle1SettingsActivityContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // The labeled block gives every failure one exit. A break skips the return and falls through
    // to the error lines, with id still holding the ID whose lookup failed.
    missingId: {
      // Lookups follow the constructor's field order and stop at the first absence. Example: if
      // only icEditDarkMode is missing, the first lookup succeeds and the second breaks out. The
      // message then names icEditDarkMode, and the 33 later IDs are never checked.
      id = R.id.icEditAccessibility;
      // findChildViewById is generic, so assigning its result to AppCompatImageView inserts a
      // cast. A view of some other class under this ID throws ClassCastException instead of the
      // missing-view error.
      AppCompatImageView icEditAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (icEditAccessibility == null) {
        break missingId;
      }

      id = R.id.icEditDarkMode;
      AppCompatImageView icEditDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (icEditDarkMode == null) {
        break missingId;
      }

      id = R.id.icEditFingerprint;
      AppCompatImageView icEditFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (icEditFingerprint == null) {
        break missingId;
      }

      id = R.id.icEditSubscribe;
      AppCompatImageView icEditSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (icEditSubscribe == null) {
        break missingId;
      }

      id = R.id.icEtEditPersonalData;
      AppCompatImageView icEtEditPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (icEtEditPersonalData == null) {
        break missingId;
      }

      id = R.id.icLangs;
      AppCompatImageView icLangs = ViewBindings.findChildViewById(rootView, id);
      if (icLangs == null) {
        break missingId;
      }

      id = R.id.icMyBenefits;
      AppCompatImageView icMyBenefits = ViewBindings.findChildViewById(rootView, id);
      if (icMyBenefits == null) {
        break missingId;
      }

      id = R.id.itemAccessibilityMoreIcon;
      AppCompatImageView itemAccessibilityMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemAccessibilityMoreIcon == null) {
        break missingId;
      }

      id = R.id.itemDarkModeMoreIcon;
      AppCompatImageView itemDarkModeMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDarkModeMoreIcon == null) {
        break missingId;
      }

      id = R.id.itemFlLangsNextIcon;
      AppCompatImageView itemFlLangsNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFlLangsNextIcon == null) {
        break missingId;
      }

      id = R.id.itemLoginSettingsMoreIcon;
      AppCompatImageView itemLoginSettingsMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLoginSettingsMoreIcon == null) {
        break missingId;
      }

      id = R.id.itemMyBenefitsMoreIcon;
      AppCompatImageView itemMyBenefitsMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMyBenefitsMoreIcon == null) {
        break missingId;
      }

      id = R.id.itemUserSubsMoreIcon;
      AppCompatImageView itemUserSubsMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemUserSubsMoreIcon == null) {
        break missingId;
      }

      id = R.id.itemflEtEditPersonalDataNextIcon;
      AppCompatImageView itemflEtEditPersonalDataNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemflEtEditPersonalDataNextIcon == null) {
        break missingId;
      }

      id = R.id.ivGoSyncIcon;
      AppCompatImageView ivGoSyncIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoSyncIcon == null) {
        break missingId;
      }

      id = R.id.ivSyncProfile;
      AppCompatImageView ivSyncProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncProfile == null) {
        break missingId;
      }

      id = R.id.rlContainerSettings;
      // From here the targets are RelativeLayout. The ID check and early break work the same as
      // for the image views.
      RelativeLayout rlContainerSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerSettings == null) {
        break missingId;
      }

      id = R.id.rlEditAccessibility;
      RelativeLayout rlEditAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (rlEditAccessibility == null) {
        break missingId;
      }

      id = R.id.rlEditDarkMode;
      RelativeLayout rlEditDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (rlEditDarkMode == null) {
        break missingId;
      }

      id = R.id.rlEditFingerprint;
      RelativeLayout rlEditFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (rlEditFingerprint == null) {
        break missingId;
      }

      id = R.id.rlEditLangs;
      RelativeLayout rlEditLangs = ViewBindings.findChildViewById(rootView, id);
      if (rlEditLangs == null) {
        break missingId;
      }

      id = R.id.rlEditMyBenefits;
      RelativeLayout rlEditMyBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rlEditMyBenefits == null) {
        break missingId;
      }

      id = R.id.rlEditSubscribe;
      RelativeLayout rlEditSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rlEditSubscribe == null) {
        break missingId;
      }

      id = R.id.rlEtEditPersonalData;
      RelativeLayout rlEtEditPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (rlEtEditPersonalData == null) {
        break missingId;
      }

      id = R.id.rlSync;
      RelativeLayout rlSync = ViewBindings.findChildViewById(rootView, id);
      if (rlSync == null) {
        break missingId;
      }

      id = R.id.txtAccessibility;
      // Text-view lookups come last, so a layout missing both an image view and a text view
      // reports the image view's ID.
      AppCompatTextView txtAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (txtAccessibility == null) {
        break missingId;
      }

      id = R.id.txtEtEditPersonalData;
      AppCompatTextView txtEtEditPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (txtEtEditPersonalData == null) {
        break missingId;
      }

      id = R.id.txtLang;
      AppCompatTextView txtLang = ViewBindings.findChildViewById(rootView, id);
      if (txtLang == null) {
        break missingId;
      }

      id = R.id.txtLoginDarkMode;
      AppCompatTextView txtLoginDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginDarkMode == null) {
        break missingId;
      }

      id = R.id.txtLoginSettings;
      AppCompatTextView txtLoginSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginSettings == null) {
        break missingId;
      }

      id = R.id.txtMyBenefits;
      AppCompatTextView txtMyBenefits = ViewBindings.findChildViewById(rootView, id);
      if (txtMyBenefits == null) {
        break missingId;
      }

      id = R.id.txtSelectedLang;
      AppCompatTextView txtSelectedLang = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedLang == null) {
        break missingId;
      }

      id = R.id.txtSubscribeSettings;
      AppCompatTextView txtSubscribeSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeSettings == null) {
        break missingId;
      }

      id = R.id.txtSyncProfile;
      AppCompatTextView txtSyncProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtSyncProfile == null) {
        break missingId;
      }

      // This is the last lookup; passing it means the block reaches the constructor call below.
      id = R.id.txtVersionCode;
      AppCompatTextView txtVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionCode == null) {
        break missingId;
      }

      // Reached only when all 35 lookups found a view. The RelativeLayout cast runs here, after
      // them, so a tree with every ID present but a different root class fails with
      // ClassCastException, not the missing-view message.
      return new Appstyle1SettingsActivityContentBinding((RelativeLayout) rootView,
          icEditAccessibility, icEditDarkMode, icEditFingerprint, icEditSubscribe,
          icEtEditPersonalData, icLangs, icMyBenefits, itemAccessibilityMoreIcon,
          itemDarkModeMoreIcon, itemFlLangsNextIcon, itemLoginSettingsMoreIcon,
          itemMyBenefitsMoreIcon, itemUserSubsMoreIcon, itemflEtEditPersonalDataNextIcon,
          ivGoSyncIcon, ivSyncProfile, rlContainerSettings, rlEditAccessibility, rlEditDarkMode,
          rlEditFingerprint, rlEditLangs, rlEditMyBenefits, rlEditSubscribe, rlEtEditPersonalData,
          rlSync, txtAccessibility, txtEtEditPersonalData, txtLang, txtLoginDarkMode,
          txtLoginSettings, txtMyBenefits, txtSelectedLang, txtSubscribeSettings, txtSyncProfile,
          txtVersionCode);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the message names
    // the view. For example: "Missing required view with ID: net.cyritro:id/rlSync".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if id has no entry in rootView's
    // resources. Otherwise the failure surfaces as a NullPointerException carrying the name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
