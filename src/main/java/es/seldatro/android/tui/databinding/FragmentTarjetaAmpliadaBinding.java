/*
 * Binds the fragment_tarjeta_ampliada layout, which holds a RotateLayout and a TuiCardView, to
 * typed fields. inflate creates the tree, optionally adds it to the parent, and hands the root to
 * bind. bind finds both children below the root and fails with the missing ID if either is absent.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.ui.views.RotateLayout;
import es.seldatro.android.tui.ui.views.TuiCardView;

public final class FragmentTarjetaAmpliadaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RotateLayout found under R.id.rl_tuicard_rotated.
   */
  @NonNull
  public final RotateLayout rlTuicardRotated;

  /**
   * TuiCardView found under R.id.tuicard_view_zoom.
   */
  @NonNull
  public final TuiCardView tuicardViewZoom;

  private FragmentTarjetaAmpliadaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RotateLayout rlTuicardRotated, @NonNull TuiCardView tuicardViewZoom) {
    this.rootView = rootView;
    this.rlTuicardRotated = rlTuicardRotated;
    this.tuicardViewZoom = tuicardViewZoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTarjetaAmpliadaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTarjetaAmpliadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; attaching happens only through addView when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tarjeta_ampliada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTarjetaAmpliadaBinding bind(@NonNull View rootView) {
    int id;
    // The RotateLayout is checked before the TuiCardView, so when both are missing the message
    // names rl_tuicard_rotated.
    missingId: {
      RotateLayout rlTuicardRotated = ViewBindings.findChildViewById(rootView, R.id.rl_tuicard_rotated);
      if (rlTuicardRotated == null) {
        id = R.id.rl_tuicard_rotated;
        break missingId;
      }

      // findChildViewById searches every descendant of the root's children, so this view is found
      // whether it sits directly under the root or deeper, for example inside the RotateLayout.
      TuiCardView tuicardViewZoom = ViewBindings.findChildViewById(rootView, R.id.tuicard_view_zoom);
      if (tuicardViewZoom == null) {
        id = R.id.tuicard_view_zoom;
        break missingId;
      }

      // The root is cast only after both lookups pass, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new FragmentTarjetaAmpliadaBinding((ConstraintLayout) rootView, rlTuicardRotated,
          tuicardViewZoom);
    }
    // Builds the error text from the resource name of whichever ID the block recorded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
