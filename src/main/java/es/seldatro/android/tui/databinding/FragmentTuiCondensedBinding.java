/*
 * Binds the fragment_tui_condensed layout to typed fields: the root, two ImageViews and a
 * TuiCardView. inflate builds the tree, optionally attaches it by hand, and calls bind. bind uses
 * the root itself as activityTui and looks up the other three views by ID, stopping at the first
 * that is absent. A finished instance always holds four non-null views.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.ui.views.TuiCardView;

public final class FragmentTuiCondensedBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as activityTui.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout root itself, so it cannot be absent once bind gets past the cast.
   */
  @NonNull
  public final ConstraintLayout activityTui;

  /**
   * ImageView found under R.id.imageViewESC.
   */
  @NonNull
  public final ImageView imageViewESC;

  /**
   * ImageView found under R.id.imageViewPowered.
   */
  @NonNull
  public final ImageView imageViewPowered;

  /**
   * TuiCardView found under R.id.tuiCardView.
   */
  @NonNull
  public final TuiCardView tuiCardView;

  private FragmentTuiCondensedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityTui, @NonNull ImageView imageViewESC,
      @NonNull ImageView imageViewPowered, @NonNull TuiCardView tuiCardView) {
    this.rootView = rootView;
    this.activityTui = activityTui;
    this.imageViewESC = imageViewESC;
    this.imageViewPowered = imageViewPowered;
    this.tuiCardView = tuiCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTuiCondensedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTuiCondensedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached; the explicit addView is the only path that attaches it.
    View root = inflater.inflate(R.layout.fragment_tui_condensed, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTuiCondensedBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs first, so a root of the wrong type throws ClassCastException before any
    // ID is checked.
    missingId: {
      // The root layout itself doubles as activityTui
      ConstraintLayout activityTui = (ConstraintLayout) rootView;

      // findChildViewById searches only below the root, which is why the root is cast above
      // instead of looked up.
      ImageView imageViewESC = ViewBindings.findChildViewById(rootView, R.id.imageViewESC);
      if (imageViewESC == null) {
        id = R.id.imageViewESC;
        break missingId;
      }

      ImageView imageViewPowered = ViewBindings.findChildViewById(rootView, R.id.imageViewPowered);
      if (imageViewPowered == null) {
        id = R.id.imageViewPowered;
        break missingId;
      }

      // Checked last, so when an ImageView is also missing, the message names the ImageView.
      TuiCardView tuiCardView = ViewBindings.findChildViewById(rootView, R.id.tuiCardView);
      if (tuiCardView == null) {
        id = R.id.tuiCardView;
        break missingId;
      }

      // activityTui and the root are passed as the same view.
      return new FragmentTuiCondensedBinding((ConstraintLayout) rootView, activityTui, imageViewESC,
          imageViewPowered, tuiCardView);
    }
    // Produces the full resource name of the first missing view for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
