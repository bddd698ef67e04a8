/*
 * Binds the settings screen's content layout to typed fields, so callers reach its views without
 * repeated id lookups. The inflate overloads build the view tree from
 * R.layout.appstyle2_settings_activity_content and pass its root to bind. bind looks up 35
 * required child views by id in a fixed order and hands them to the private constructor. If any
 * lookup returns null, the search stops and bind throws with that id's resource name, so an
 * instance exists only when every listed view was found. All fields are final and set once,
 * holding the views present at bind time.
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
 * Implementing ViewBinding lets code that only knows that interface still reach the content
 * through getRoot.
 */
public final class Appstyle2SettingsActivityContentBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout there; a root of another class fails that
     * cast with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Image views start here: the leading icons of each settings row, the trailing more/next
     * arrows, and the two sync icons.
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
     * Row containers start here; they are separate children found under rootView, not the root
     * itself.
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
     * Text views start here; they cover the row labels plus the selected language, sync profile
     * and version code texts.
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
     * Without a parent, the inflater has nothing to resolve the root's layout_* attributes
     * against, so those are not applied; the view is also left unattached.
     */
    @NonNull
    public static Appstyle2SettingsActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Appstyle2SettingsActivityContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps inflate returning the layout's own root rather than the parent,
        // while a non-null parent still supplies layout params; attachment is done separately
        // below.
        View root = inflater.inflate(R.layout.appstyle2_settings_activity_content, parent, false);
        // A true attachToParent needs a non-null parent, or the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so when a required view is missing the root is already in
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind calls this. Many parameters share a type, so swapping two arguments in bind's call
     * would still compile but point fields at the wrong views; the call order must match this
     * list.
     */
    private Appstyle2SettingsActivityContentBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView icEditAccessibility,
            @NonNull AppCompatImageView icEditDarkMode, @NonNull AppCompatImageView icEditFingerprint,
            @NonNull AppCompatImageView icEditSubscribe, @NonNull AppCompatImageView icEtEditPersonalData,
            @NonNull AppCompatImageView icLangs, @NonNull AppCompatImageView icMyBenefits,
            @NonNull AppCompatImageView itemAccessibilityMoreIcon,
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
     * Use this on a tree that is already inflated, such as one passed to setContentView. It
     * returns the same binding that inflate would give for that tree. The views are not copied:
     * the fields refer to the views inside rootView.
     */
    @NonNull
    public static Appstyle2SettingsActivityContentBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id set for the error below.
        int id;
        // The return at the end of this block is its only normal exit; reaching the code after the
        // block means some lookup gave null.
        missingId: {
            // Lookups run in this order, and it decides which id is reported when several are
            // missing. If both icLangs and txtLang are absent, only icLangs is named.
            id = R.id.icEditAccessibility;
            // The generic result is cast to the variable's type at assignment, so a view with this
            // id but of another class throws ClassCastException here rather than breaking out.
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

            // The row container lookups use the same pattern, typed as RelativeLayout.
            id = R.id.rlContainerSettings;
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

            // Text view lookups follow; each is typed as AppCompatTextView.
            id = R.id.txtAccessibility;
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

            // This is the last check; passing it means all 35 children are non-null.
            id = R.id.txtVersionCode;
            AppCompatTextView txtVersionCode = ViewBindings.findChildViewById(rootView, id);
            if (txtVersionCode == null) {
                break missingId;
            }

            // The argument order mirrors the constructor's parameter list one for one.
            return new Appstyle2SettingsActivityContentBinding((RelativeLayout) rootView,
                    icEditAccessibility, icEditDarkMode, icEditFingerprint, icEditSubscribe,
                    icEtEditPersonalData, icLangs, icMyBenefits, itemAccessibilityMoreIcon,
                    itemDarkModeMoreIcon, itemFlLangsNextIcon, itemLoginSettingsMoreIcon,
                    itemMyBenefitsMoreIcon, itemUserSubsMoreIcon, itemflEtEditPersonalDataNextIcon,
                    ivGoSyncIcon, ivSyncProfile, rlContainerSettings, rlEditAccessibility,
                    rlEditDarkMode, rlEditFingerprint, rlEditLangs, rlEditMyBenefits,
                    rlEditSubscribe, rlEtEditPersonalData, rlSync, txtAccessibility,
                    txtEtEditPersonalData, txtLang, txtLoginDarkMode, txtLoginSettings,
                    txtMyBenefits, txtSelectedLang, txtSubscribeSettings, txtSyncProfile,
                    txtVersionCode);
        }
        // id still holds the failing lookup's id. getResourceName turns it into package:type/entry
        // form; for txtVersionCode, the text ends in id/txtVersionCode.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException whose message names the missing view, instead of a
        // later null dereference in their own code.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
