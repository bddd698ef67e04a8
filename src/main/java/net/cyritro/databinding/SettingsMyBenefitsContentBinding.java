/*
 * Binds the settings_my_benefits_content layout to typed fields. bind looks up seventeen child
 * views by id and passes them with the root to the private constructor, but only if every one is
 * found. Both inflate overloads end in bind, so each instance holds a non-null reference to every
 * view. A missing view makes bind throw a NullPointerException naming its id instead of returning
 * a partial binding. The fields are final and set once, so they reflect the view tree as it was
 * when bind ran.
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

public final class SettingsMyBenefitsContentBinding implements ViewBinding {

    /**
     * The root is not looked up by id; bind casts the passed view to RelativeLayout, so a root of
     * any other type throws ClassCastException before a binding is created.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Five RelativeLayout containers, three switches and nine text views follow, in the same order
     * as the constructor parameters and the lookups in bind.
     */
    @NonNull
    public final RelativeLayout rlMyBenefitsSwitchesContent;

    @NonNull
    public final RelativeLayout rlSettingsMyBenefits;

    @NonNull
    public final RelativeLayout rlSettingsMyBenefitsContent;

    @NonNull
    public final RelativeLayout rlSettingsMyBenefitsPush;

    @NonNull
    public final RelativeLayout rlSettingsQr;

    @NonNull
    public final SwitchCompat switchMyBenefits;

    @NonNull
    public final SwitchCompat switchMyBenefitsPush;

    @NonNull
    public final SwitchCompat switchQR;

    @NonNull
    public final AppCompatTextView txtSwitchCommercialTitle;

    @NonNull
    public final AppCompatTextView txtSwitchMyBenefits;

    @NonNull
    public final AppCompatTextView txtSwitchMyBenefitsPush;

    @NonNull
    public final AppCompatTextView txtSwitchMyBenefitsTitle;

    @NonNull
    public final AppCompatTextView txtSwitchQr;

    @NonNull
    public final AppCompatTextView txtSwitchQrTitle;

    @NonNull
    public final AppCompatTextView txtViewMyBenefitsInfo;

    @NonNull
    public final AppCompatTextView txtViewPolicyLoginLegalInfo;

    @NonNull
    public final AppCompatTextView txtViewPolicyLoginPrivacyInfo;

    /**
     * Private so instances come only from bind, which has null-checked each argument. The
     * parameter order must match the argument order in bind's return statement: many neighbouring
     * parameters share a type, so a swap would still compile but wire the wrong view.
     */
    private SettingsMyBenefitsContentBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout rlMyBenefitsSwitchesContent,
        @NonNull RelativeLayout rlSettingsMyBenefits,
        @NonNull RelativeLayout rlSettingsMyBenefitsContent,
        @NonNull RelativeLayout rlSettingsMyBenefitsPush, @NonNull RelativeLayout rlSettingsQr,
        @NonNull SwitchCompat switchMyBenefits, @NonNull SwitchCompat switchMyBenefitsPush,
        @NonNull SwitchCompat switchQR, @NonNull AppCompatTextView txtSwitchCommercialTitle,
        @NonNull AppCompatTextView txtSwitchMyBenefits,
        @NonNull AppCompatTextView txtSwitchMyBenefitsPush,
        @NonNull AppCompatTextView txtSwitchMyBenefitsTitle,
        @NonNull AppCompatTextView txtSwitchQr, @NonNull AppCompatTextView txtSwitchQrTitle,
        @NonNull AppCompatTextView txtViewMyBenefitsInfo,
        @NonNull AppCompatTextView txtViewPolicyLoginLegalInfo,
        @NonNull AppCompatTextView txtViewPolicyLoginPrivacyInfo) {
        this.rootView = rootView;
        this.rlMyBenefitsSwitchesContent = rlMyBenefitsSwitchesContent;
        this.rlSettingsMyBenefits = rlSettingsMyBenefits;
        this.rlSettingsMyBenefitsContent = rlSettingsMyBenefitsContent;
        this.rlSettingsMyBenefitsPush = rlSettingsMyBenefitsPush;
        this.rlSettingsQr = rlSettingsQr;
        this.switchMyBenefits = switchMyBenefits;
        this.switchMyBenefitsPush = switchMyBenefitsPush;
        this.switchQR = switchQR;
        this.txtSwitchCommercialTitle = txtSwitchCommercialTitle;
        this.txtSwitchMyBenefits = txtSwitchMyBenefits;
        this.txtSwitchMyBenefitsPush = txtSwitchMyBenefitsPush;
        this.txtSwitchMyBenefitsTitle = txtSwitchMyBenefitsTitle;
        this.txtSwitchQr = txtSwitchQr;
        this.txtSwitchQrTitle = txtSwitchQrTitle;
        this.txtViewMyBenefitsInfo = txtViewMyBenefitsInfo;
        this.txtViewPolicyLoginLegalInfo = txtViewPolicyLoginLegalInfo;
        this.txtViewPolicyLoginPrivacyInfo = txtViewPolicyLoginPrivacyInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view that was passed to bind, not one of its children.
        return rootView;
    }

    @NonNull
    public static SettingsMyBenefitsContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the inflated root gets no layout params from a parent and
        // is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsMyBenefitsContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so parent only supplies layout params. Attaching is done
        // by addView below, which throws a NullPointerException when attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.settings_my_benefits_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if an id is missing the root has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static SettingsMyBenefitsContentBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, which lets the code after the block name the view
        // that was missing.
        int id;
        // Each lookup breaks out of this labelled block at the first null, skipping the later
        // lookups and the return; control reaches the constructor call only when all seventeen
        // succeed. For example, if rlSettingsQr is absent, the four earlier lookups succeed, id is
        // left as R.id.rlSettingsQr and the exception names it.
        missingId: {
            id = R.id.rlMyBenefitsSwitchesContent;
            RelativeLayout rlMyBenefitsSwitchesContent = ViewBindings.findChildViewById(rootView, id);
            if (rlMyBenefitsSwitchesContent == null) {
                break missingId;
            }

            id = R.id.rlSettingsMyBenefits;
            RelativeLayout rlSettingsMyBenefits = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingsMyBenefits == null) {
                break missingId;
            }

            id = R.id.rlSettingsMyBenefitsContent;
            RelativeLayout rlSettingsMyBenefitsContent = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingsMyBenefitsContent == null) {
                break missingId;
            }

            id = R.id.rlSettingsMyBenefitsPush;
            RelativeLayout rlSettingsMyBenefitsPush = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingsMyBenefitsPush == null) {
                break missingId;
            }

            id = R.id.rlSettingsQr;
            RelativeLayout rlSettingsQr = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingsQr == null) {
                break missingId;
            }

            id = R.id.switchMyBenefits;
            SwitchCompat switchMyBenefits = ViewBindings.findChildViewById(rootView, id);
            if (switchMyBenefits == null) {
                break missingId;
            }

            id = R.id.switchMyBenefitsPush;
            SwitchCompat switchMyBenefitsPush = ViewBindings.findChildViewById(rootView, id);
            if (switchMyBenefitsPush == null) {
                break missingId;
            }

            id = R.id.switchQR;
            SwitchCompat switchQR = ViewBindings.findChildViewById(rootView, id);
            if (switchQR == null) {
                break missingId;
            }

            id = R.id.txtSwitchCommercialTitle;
            AppCompatTextView txtSwitchCommercialTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSwitchCommercialTitle == null) {
                break missingId;
            }

            id = R.id.txtSwitchMyBenefits;
            AppCompatTextView txtSwitchMyBenefits = ViewBindings.findChildViewById(rootView, id);
            if (txtSwitchMyBenefits == null) {
                break missingId;
            }

            id = R.id.txtSwitchMyBenefitsPush;
            AppCompatTextView txtSwitchMyBenefitsPush = ViewBindings.findChildViewById(rootView, id);
            if (txtSwitchMyBenefitsPush == null) {
                break missingId;
            }

            id = R.id.txtSwitchMyBenefitsTitle;
            AppCompatTextView txtSwitchMyBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSwitchMyBenefitsTitle == null) {
                break missingId;
            }

            id = R.id.txtSwitchQr;
            AppCompatTextView txtSwitchQr = ViewBindings.findChildViewById(rootView, id);
            if (txtSwitchQr == null) {
                break missingId;
            }

            id = R.id.txtSwitchQrTitle;
            AppCompatTextView txtSwitchQrTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSwitchQrTitle == null) {
                break missingId;
            }

            id = R.id.txtViewMyBenefitsInfo;
            AppCompatTextView txtViewMyBenefitsInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtViewMyBenefitsInfo == null) {
                break missingId;
            }

            id = R.id.txtViewPolicyLoginLegalInfo;
            AppCompatTextView txtViewPolicyLoginLegalInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtViewPolicyLoginLegalInfo == null) {
                break missingId;
            }

            id = R.id.txtViewPolicyLoginPrivacyInfo;
            AppCompatTextView txtViewPolicyLoginPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtViewPolicyLoginPrivacyInfo == null) {
                break missingId;
            }

            return new SettingsMyBenefitsContentBinding((RelativeLayout) rootView,
                rlMyBenefitsSwitchesContent, rlSettingsMyBenefits, rlSettingsMyBenefitsContent,
                rlSettingsMyBenefitsPush, rlSettingsQr, switchMyBenefits, switchMyBenefitsPush,
                switchQR, txtSwitchCommercialTitle, txtSwitchMyBenefits, txtSwitchMyBenefitsPush,
                txtSwitchMyBenefitsTitle, txtSwitchQr, txtSwitchQrTitle, txtViewMyBenefitsInfo,
                txtViewPolicyLoginLegalInfo, txtViewPolicyLoginPrivacyInfo);
        }
        // Reached only by a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull contract of bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
