/*
 * Wraps the settings_dark_mode_content layout in typed, non-null references to its root
 * RelativeLayout and eight child views. inflate always inflates without attaching, adds the view
 * to parent afterwards when asked, and passes it to bind. bind looks up each child by id in a
 * fixed order and creates the binding only when all are found. The root fills both rootView and
 * rlDarkModeContent, and getRoot returns it. A missing child ends bind with a NullPointerException
 * naming that child's resource.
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

public final class SettingsDarkModeContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlAutoDarkPanel;

    @NonNull
    public final RelativeLayout rlDarkModeContent;

    @NonNull
    public final RelativeLayout rlManualDarkPanel;

    @NonNull
    public final SwitchCompat switchAutoDark;

    @NonNull
    public final SwitchCompat switchManualDark;

    @NonNull
    public final AppCompatTextView txtSwitchDarkAutoSubTitle;

    @NonNull
    public final AppCompatTextView txtSwitchDarkAutoTitle;

    @NonNull
    public final AppCompatTextView txtSwitchManualSubTitle;

    @NonNull
    public final AppCompatTextView txtSwitchManualTitle;

    /**
     * Private so that instances come only from bind, after every lookup has returned a view.
     */
    private SettingsDarkModeContentBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlAutoDarkPanel, @NonNull RelativeLayout rlDarkModeContent,
            @NonNull RelativeLayout rlManualDarkPanel, @NonNull SwitchCompat switchAutoDark,
            @NonNull SwitchCompat switchManualDark,
            @NonNull AppCompatTextView txtSwitchDarkAutoSubTitle,
            @NonNull AppCompatTextView txtSwitchDarkAutoTitle,
            @NonNull AppCompatTextView txtSwitchManualSubTitle,
            @NonNull AppCompatTextView txtSwitchManualTitle) {
        this.rootView = rootView;
        this.rlAutoDarkPanel = rlAutoDarkPanel;
        this.rlDarkModeContent = rlDarkModeContent;
        this.rlManualDarkPanel = rlManualDarkPanel;
        this.switchAutoDark = switchAutoDark;
        this.switchManualDark = switchManualDark;
        this.txtSwitchDarkAutoSubTitle = txtSwitchDarkAutoSubTitle;
        this.txtSwitchDarkAutoTitle = txtSwitchDarkAutoTitle;
        this.txtSwitchManualSubTitle = txtSwitchManualSubTitle;
        this.txtSwitchManualTitle = txtSwitchManualTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsDarkModeContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsDarkModeContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards keeps root as the inflated layout itself;
        // with true, LayoutInflater.inflate would return parent instead.
        View root = inflater.inflate(R.layout.settings_dark_mode_content, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsDarkModeContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child, which is reported below.
        int id;
        missingId: {
            id = R.id.rlAutoDarkPanel;
            // findChildViewById searches below rootView by id and yields null when nothing
            // matches, which sends control out of the block.
            RelativeLayout rlAutoDarkPanel = ViewBindings.findChildViewById(rootView, id);
            if (rlAutoDarkPanel == null) {
                break missingId;
            }

            // The root is cast instead of looked up, so a rootView that is not a RelativeLayout
            // throws ClassCastException here, before the remaining lookups run.
            RelativeLayout rlDarkModeContent = (RelativeLayout) rootView;

            id = R.id.rlManualDarkPanel;
            RelativeLayout rlManualDarkPanel = ViewBindings.findChildViewById(rootView, id);
            if (rlManualDarkPanel == null) {
                break missingId;
            }

            id = R.id.switchAutoDark;
            SwitchCompat switchAutoDark = ViewBindings.findChildViewById(rootView, id);
            if (switchAutoDark == null) {
                break missingId;
            }

            id = R.id.switchManualDark;
            SwitchCompat switchManualDark = ViewBindings.findChildViewById(rootView, id);
            if (switchManualDark == null) {
                break missingId;
            }

            id = R.id.txtSwitchDarkAutoSubTitle;
            AppCompatTextView txtSwitchDarkAutoSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSwitchDarkAutoSubTitle == null) {
                break missingId;
            }

            id = R.id.txtSwitchDarkAutoTitle;
            AppCompatTextView txtSwitchDarkAutoTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSwitchDarkAutoTitle == null) {
                break missingId;
            }

            id = R.id.txtSwitchManualSubTitle;
            AppCompatTextView txtSwitchManualSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSwitchManualSubTitle == null) {
                break missingId;
            }

            id = R.id.txtSwitchManualTitle;
            AppCompatTextView txtSwitchManualTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSwitchManualTitle == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null views; rootView is passed
            // twice, as the root and as rlDarkModeContent.
            return new SettingsDarkModeContentBinding((RelativeLayout) rootView, rlAutoDarkPanel,
                    rlDarkModeContent, rlManualDarkPanel, switchAutoDark, switchManualDark,
                    txtSwitchDarkAutoSubTitle, txtSwitchDarkAutoTitle, txtSwitchManualSubTitle,
                    txtSwitchManualTitle);
        }
        // getResourceName turns the integer in id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported; for example, if switchAutoDark
        // and txtSwitchManualTitle are both absent, the message names switchAutoDark's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
