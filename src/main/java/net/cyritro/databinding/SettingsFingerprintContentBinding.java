/*
 * Wraps the settings_fingerprint_content layout in typed, non-null references to its root
 * RelativeLayout and four child views. inflate inflates without attaching, adds the view to parent
 * afterwards when asked, and passes it to bind. bind checks each child by id and builds the
 * binding only if all are present. The root doubles as rlSettingsFingerContent. A missing child
 * makes bind throw NullPointerException naming that child's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class SettingsFingerprintContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlSettingsFingerContainer;

    @NonNull
    public final RelativeLayout rlSettingsFingerContent;

    @NonNull
    public final SwitchCompat switchFingerprint;

    @NonNull
    public final AppCompatTextView txtSwitchFingerprint;

    @NonNull
    public final AppCompatTextView txtSwitchPrivacyTitle;

    /**
     * Private so that instances come only from bind, once each lookup has succeeded.
     */
    private SettingsFingerprintContentBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlSettingsFingerContainer,
            @NonNull RelativeLayout rlSettingsFingerContent,
            @NonNull SwitchCompat switchFingerprint,
            @NonNull AppCompatTextView txtSwitchFingerprint,
            @NonNull AppCompatTextView txtSwitchPrivacyTitle) {
        this.rootView = rootView;
        this.rlSettingsFingerContainer = rlSettingsFingerContainer;
        this.rlSettingsFingerContent = rlSettingsFingerContent;
        this.switchFingerprint = switchFingerprint;
        this.txtSwitchFingerprint = txtSwitchFingerprint;
        this.txtSwitchPrivacyTitle = txtSwitchPrivacyTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsFingerprintContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsFingerprintContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the layout's own view rather than parent;
        // parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.settings_fingerprint_content, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsFingerprintContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child, which is reported below.
        int id;
        missingId: {
            id = R.id.rlSettingsFingerContainer;
            // findChildViewById searches below rootView, not rootView itself, so null means no
            // descendant carries this id.
            RelativeLayout rlSettingsFingerContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingsFingerContainer == null) {
                break missingId;
            }

            // No lookup is needed because the root itself is this field, so a root that is not a
            // RelativeLayout throws ClassCastException here.
            RelativeLayout rlSettingsFingerContent = (RelativeLayout) rootView;

            id = R.id.switchFingerprint;
            SwitchCompat switchFingerprint = ViewBindings.findChildViewById(rootView, id);
            if (switchFingerprint == null) {
                break missingId;
            }

            id = R.id.txtSwitchFingerprint;
            AppCompatTextView txtSwitchFingerprint = ViewBindings.findChildViewById(rootView, id);
            if (txtSwitchFingerprint == null) {
                break missingId;
            }

            id = R.id.txtSwitchPrivacyTitle;
            AppCompatTextView txtSwitchPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSwitchPrivacyTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups returned views; rootView fills both the root and
            // rlSettingsFingerContent.
            return new SettingsFingerprintContentBinding((RelativeLayout) rootView,
                    rlSettingsFingerContainer, rlSettingsFingerContent, switchFingerprint,
                    txtSwitchFingerprint, txtSwitchPrivacyTitle);
        }
        // Turns the integer id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
