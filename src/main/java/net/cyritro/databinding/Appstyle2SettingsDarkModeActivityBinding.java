/*
 * Binds the dark mode settings screen, whose LinearLayout root holds two included sub-layouts: a
 * content block and a toolbar. bind finds each include's root by id and wraps it with that
 * sub-layout's own binding, so nested views are reached through the two fields. The outer bind
 * checks only that both include roots exist. The content's bind runs before the toolbar lookup, so
 * anything it does, including failing, happens first.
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

public final class Appstyle2SettingsDarkModeActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a nested binding, not a view; its own fields give the content's children.
     */
    @NonNull
    public final SettingsDarkModeContentBinding rlSettingsDarkModeLayout;

    @NonNull
    public final Appstyle2ToolbarBinding tbSettingsDarkMode;

    @NonNull
    public static Appstyle2SettingsDarkModeActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Appstyle2SettingsDarkModeActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; attaching happens below, and a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.appstyle2_settings_dark_mode_activity, parent, false);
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

    private Appstyle2SettingsDarkModeActivityBinding(@NonNull LinearLayout rootView,
            @NonNull SettingsDarkModeContentBinding rlSettingsDarkModeLayout,
            @NonNull Appstyle2ToolbarBinding tbSettingsDarkMode) {
        this.rootView = rootView;
        this.rlSettingsDarkModeLayout = rlSettingsDarkModeLayout;
        this.tbSettingsDarkMode = tbSettingsDarkMode;
    }

    /**
     * A missing include root is reported by its id, just like a missing plain view.
     */
    @NonNull
    public static Appstyle2SettingsDarkModeActivityBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.rlSettingsDarkModeLayout;
            View rlSettingsDarkModeLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingsDarkModeLayout == null) {
                break missingId;
            }
            // The include's root view is handed to the nested bind, which treats it as that
            // sub-layout's root.
            SettingsDarkModeContentBinding binding_rlSettingsDarkModeLayout = SettingsDarkModeContentBinding.bind(rlSettingsDarkModeLayout);

            id = R.id.tbSettingsDarkMode;
            View tbSettingsDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (tbSettingsDarkMode == null) {
                break missingId;
            }
            Appstyle2ToolbarBinding binding_tbSettingsDarkMode = Appstyle2ToolbarBinding.bind(tbSettingsDarkMode);

            // The root is cast to LinearLayout; any other class throws ClassCastException.
            return new Appstyle2SettingsDarkModeActivityBinding((LinearLayout) rootView,
                    binding_rlSettingsDarkModeLayout, binding_tbSettingsDarkMode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
