/*
 * Holds typed references to the views of the not-granted-permissions layout. They are built either
 * by inflating that layout through inflate or by wrapping an already inflated root through bind.
 * Both inflate overloads end in bind, which looks up each required child by id and only then calls
 * the private constructor, so every public view field is set once and is never null. The root must
 * itself be a ConstraintLayout, since it is both returned by getRoot and exposed as
 * layoutPrincipalSalto. A missing child makes bind throw rather than return a partly filled
 * binding.
 */
package es.seldatro.android.didenty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.didenty.R;

/**
 * Referencias a las vistas existentes en {@link R.layout#fragment_not_granted_permissions}.
 */
public final class FragmentNotGrantedPermissionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView allowPermissionsText;

    @NonNull
    public final TextView configurationText;

    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineHeader;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final AppCompatImageView ivWarning;

    @NonNull
    public final ConstraintLayout layoutPrincipalSalto;

    @NonNull
    public final TextView notGrantedPermissionsText;

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentNotGrantedPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotGrantedPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that inflation can give the root matching layout params.
        // Attaching is done separately with addView, so bind receives the inflated root, not the
        // parent.
        View root = inflater.inflate(R.layout.fragment_not_granted_permissions, parent, false);
        // When attachToParent is true the caller must supply a non-null parent, because it is used
        // directly here.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentNotGrantedPermissionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allowPermissionsText, @NonNull TextView configurationText, @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineHeader, @NonNull Guideline guidelineStart, @NonNull AppCompatImageView ivWarning, @NonNull ConstraintLayout layoutPrincipalSalto, @NonNull TextView notGrantedPermissionsText) {
        this.rootView = rootView;
        this.allowPermissionsText = allowPermissionsText;
        this.configurationText = configurationText;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
        this.guidelineHeader = guidelineHeader;
        this.guidelineStart = guidelineStart;
        this.ivWarning = ivWarning;
        this.layoutPrincipalSalto = layoutPrincipalSalto;
        this.notGrantedPermissionsText = notGrantedPermissionsText;
    }

    @NonNull
    public static FragmentNotGrantedPermissionsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it names the first view
        // that was not found.
        int id;
        missingId: {
            id = R.id.allow_permissions_text;
            // The search covers the views inside rootView. A null result ends the labeled block
            // and skips all the remaining lookups.
            TextView allowPermissionsText = ViewBindings.findChildViewById(rootView, id);
            if (allowPermissionsText == null) {
                break missingId;
            }

            id = R.id.configuration_text;
            TextView configurationText = ViewBindings.findChildViewById(rootView, id);
            if (configurationText == null) {
                break missingId;
            }

            id = R.id.guideline_center;
            Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenter == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_header;
            Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHeader == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.iv_warning;
            AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
            if (ivWarning == null) {
                break missingId;
            }

            // This view is not searched for, because the root is cast directly. Binding a root
            // that is not a ConstraintLayout therefore fails here with ClassCastException rather
            // than with the missing-view message.
            ConstraintLayout layoutPrincipalSalto = (ConstraintLayout) rootView;

            id = R.id.not_granted_permissions_text;
            TextView notGrantedPermissionsText = ViewBindings.findChildViewById(rootView, id);
            if (notGrantedPermissionsText == null) {
                break missingId;
            }

            return new FragmentNotGrantedPermissionsBinding((ConstraintLayout) rootView, allowPermissionsText, configurationText, guidelineCenter, guidelineEnd, guidelineHeader, guidelineStart, ivWarning, layoutPrincipalSalto, notGrantedPermissionsText);
        }
        // For example, if iv_warning is absent, id still holds R.id.iv_warning, and the message
        // ends with that id's full resource name in package:type/entry form, ending in
        // id/iv_warning.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
