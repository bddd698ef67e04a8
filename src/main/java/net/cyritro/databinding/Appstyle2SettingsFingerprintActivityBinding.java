/*
 * Binds the fingerprint settings screen's LinearLayout root, which contains an included content
 * block and an included toolbar, exposing each through its own binding class. inflate builds the
 * tree from R.layout.appstyle2_settings_fingerprint_activity and then calls bind. bind finds each
 * include's root by id, then calls that sub-layout's bind on it, first the content and then the
 * toolbar. If either root is missing, bind throws with its resource name.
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

public final class Appstyle2SettingsFingerprintActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included content; reach its views through this object's fields.
     */
    @NonNull
    public final SettingsFingerprintContentBinding rlSettingsFingerprintLayout;

    /**
     * Nested binding for the included toolbar, of the same class the dark mode screen uses.
     */
    @NonNull
    public final Appstyle2ToolbarBinding tbSettingsFingerprint;

    @NonNull
    public static Appstyle2SettingsFingerprintActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Appstyle2SettingsFingerprintActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns this layout's root rather than parent. A true
        // attachToParent requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.appstyle2_settings_fingerprint_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private Appstyle2SettingsFingerprintActivityBinding(@NonNull LinearLayout rootView,
            @NonNull SettingsFingerprintContentBinding rlSettingsFingerprintLayout,
            @NonNull Appstyle2ToolbarBinding tbSettingsFingerprint) {
        this.rootView = rootView;
        this.rlSettingsFingerprintLayout = rlSettingsFingerprintLayout;
        this.tbSettingsFingerprint = tbSettingsFingerprint;
    }

    /**
     * Works on an already inflated tree, and its checks cover only the two include roots.
     */
    @NonNull
    public static Appstyle2SettingsFingerprintActivityBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.rlSettingsFingerprintLayout;
            View rlSettingsFingerprintLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingsFingerprintLayout == null) {
                break missingId;
            }
            // This wrapping happens before the toolbar is looked up, so whatever
            // SettingsFingerprintContentBinding.bind does runs even when the toolbar is missing.
            SettingsFingerprintContentBinding binding_rlSettingsFingerprintLayout = SettingsFingerprintContentBinding.bind(rlSettingsFingerprintLayout);

            id = R.id.tbSettingsFingerprint;
            View tbSettingsFingerprint = ViewBindings.findChildViewById(rootView, id);
            if (tbSettingsFingerprint == null) {
                break missingId;
            }
            Appstyle2ToolbarBinding binding_tbSettingsFingerprint = Appstyle2ToolbarBinding.bind(tbSettingsFingerprint);

            return new Appstyle2SettingsFingerprintActivityBinding((LinearLayout) rootView,
                    binding_rlSettingsFingerprintLayout, binding_tbSettingsFingerprint);
        }
        // Reached only after a break, with id naming the include whose root was not found, for
        // example one ending in id/tbSettingsFingerprint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
