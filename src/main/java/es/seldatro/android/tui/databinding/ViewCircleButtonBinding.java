/*
 * Binds the view_circle_button layout, whose ConstraintLayout root holds one ImageView. bind takes
 * the root as clCicleButton, looks up iv_cicle_button, and throws naming that ID if it is absent.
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

public final class ViewCircleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCicleButton;

  @NonNull
  public final ImageView ivCicleButton;

  private ViewCircleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCicleButton, @NonNull ImageView ivCicleButton) {
    this.rootView = rootView;
    this.clCicleButton = clCicleButton;
    this.ivCicleButton = ivCicleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.view_circle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleButtonBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, so a root of the wrong type throws ClassCastException before
    // any child lookup.
    ConstraintLayout clCicleButton = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // With a single lookup, the only ID the exception can ever name is iv_cicle_button.
      id = R.id.iv_cicle_button;
      ImageView ivCicleButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCicleButton == null) {
        break missingId;
      }

      return new ViewCircleButtonBinding((ConstraintLayout) rootView, clCicleButton, ivCicleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
