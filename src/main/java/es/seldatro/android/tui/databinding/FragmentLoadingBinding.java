/*
 * Binds the fragment_loading layout into final fields: two image views, a Material
 * LinearProgressIndicator, a TextView and the root ConstraintLayout. The root appears twice, as
 * rootView and as layoutLoading. The inflate overloads build the view tree and pass it to bind.
 * bind checks each child id in order and throws with the first missing resource name, so a
 * returned binding holds no null view.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import es.seldatro.android.tui.R;

public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLoadingScreen;

  @NonNull
  public final AppCompatImageView ivLoadingScreenFondo;

  /**
   * Filled with the root view itself rather than by a lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final LinearProgressIndicator pbLoadingScreen;

  @NonNull
  public final TextView tvLoadingScreen;

  private FragmentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLoadingScreen,
      @NonNull AppCompatImageView ivLoadingScreenFondo, @NonNull ConstraintLayout layoutLoading,
      @NonNull LinearProgressIndicator pbLoadingScreen, @NonNull TextView tvLoadingScreen) {
    this.rootView = rootView;
    this.ivLoadingScreen = ivLoadingScreen;
    this.ivLoadingScreenFondo = ivLoadingScreenFondo;
    this.layoutLoading = layoutLoading;
    this.pbLoadingScreen = pbLoadingScreen;
    this.tvLoadingScreen = tvLoadingScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root even when a parent is
    // given; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_loading_screen;
      AppCompatImageView ivLoadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingScreen == null) {
        break missingId;
      }

      id = R.id.iv_loading_screen_fondo;
      AppCompatImageView ivLoadingScreenFondo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingScreenFondo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both image
      // lookups have succeeded and before the progress indicator is checked.
      ConstraintLayout layoutLoading = (ConstraintLayout) rootView;

      id = R.id.pb_loading_screen;
      LinearProgressIndicator pbLoadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingScreen == null) {
        break missingId;
      }

      id = R.id.tv_loading_screen;
      TextView tvLoadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingScreen == null) {
        break missingId;
      }

      return new FragmentLoadingBinding((ConstraintLayout) rootView, ivLoadingScreen,
          ivLoadingScreenFondo, layoutLoading, pbLoadingScreen, tvLoadingScreen);
    }
    // Reached only through break, with id set to the lookup that failed. For example, a missing
    // tv_loading_screen is reported only after the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
