/*
 * Binds the settings_subscriptions_content layout. bind looks up a NotFoundRelativeLayout, a
 * RecyclerView and a title text view under the root, then passes them, with the root cast to
 * RelativeLayout, to the private constructor. Both inflate overloads end in bind, so every
 * instance holds non-null references to all three views. If one is missing, bind throws a
 * NullPointerException naming its id.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public final class SettingsSubscriptionsContentBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NotFoundRelativeLayout rlNotFoundLayout;

    @NonNull
    public final RecyclerView rvCategoriesItems;

    @NonNull
    public final AppCompatTextView txtTitleSubscribe;

    /**
     * Private so each instance comes from bind, where every argument has already passed a null
     * check.
     */
    private SettingsSubscriptionsContentBinding(@NonNull RelativeLayout rootView,
        @NonNull NotFoundRelativeLayout rlNotFoundLayout,
        @NonNull RecyclerView rvCategoriesItems, @NonNull AppCompatTextView txtTitleSubscribe) {
        this.rootView = rootView;
        this.rlNotFoundLayout = rlNotFoundLayout;
        this.rvCategoriesItems = rvCategoriesItems;
        this.txtTitleSubscribe = txtTitleSubscribe;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsSubscriptionsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsSubscriptionsContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The false keeps the inflater from attaching;
        // the addView below attaches when asked and needs a non-null parent to do so.
        View root = inflater.inflate(R.layout.settings_subscriptions_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsSubscriptionsContentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and break out at the first null, leaving id set to that
        // view's id. For example, if rvCategoriesItems is missing, rlNotFoundLayout has already
        // been found, id equals R.id.rvCategoriesItems and the message reports that name.
        missingId: {
            id = R.id.rlNotFoundLayout;
            NotFoundRelativeLayout rlNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlNotFoundLayout == null) {
                break missingId;
            }

            id = R.id.rvCategoriesItems;
            RecyclerView rvCategoriesItems = ViewBindings.findChildViewById(rootView, id);
            if (rvCategoriesItems == null) {
                break missingId;
            }

            id = R.id.txtTitleSubscribe;
            AppCompatTextView txtTitleSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleSubscribe == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new SettingsSubscriptionsContentBinding((RelativeLayout) rootView,
                rlNotFoundLayout, rvCategoriesItems, txtTitleSubscribe);
        }
        // Reached only through a break. The numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
