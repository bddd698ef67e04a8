/*
 * Wraps the inflated dir_appbar_searchview root as an AppBarLayout. Both inflate overloads inflate
 * without attaching, add the view to the parent themselves when asked, and then call bind, which
 * checks for null and casts.
 */
package net.cyritro.dynDirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.dynDirectory.R;

/**
 * View binding for dir_appbar_searchview, the search bar that dir_activity_directory includes. Its
 * views carry no ids, so the binding holds only the root.
 */
public final class DirAppbarSearchviewBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  private DirAppbarSearchviewBinding(@NonNull AppBarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirAppbarSearchviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirAppbarSearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned view as the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.dir_appbar_searchview, parent, false);
    if (attachToParent) {
      // If attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirAppbarSearchviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not an AppBarLayout.
    return new DirAppbarSearchviewBinding((AppBarLayout) rootView);
  }
}
