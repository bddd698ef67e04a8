/*
 * Binds the large_floating_button_layout views: a ConstraintLayout root, a CardView, an ImageView
 * and two TextViews. inflate creates the layout and defers to bind, which checks the four child
 * IDs in order. It builds the binding only when all are present and otherwise throws with the
 * first missing ID's name.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.tui.R;

public final class LargeFloatingButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLargeFloatingButton;

  @NonNull
  public final CardView containerLargeFloatingButton;

  @NonNull
  public final ImageView ivArrowEsc;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTop;

  private LargeFloatingButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLargeFloatingButton,
      @NonNull CardView containerLargeFloatingButton, @NonNull ImageView ivArrowEsc,
      @NonNull TextView tvBottom, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.clLargeFloatingButton = clLargeFloatingButton;
    this.containerLargeFloatingButton = containerLargeFloatingButton;
    this.ivArrowEsc = ivArrowEsc;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeFloatingButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeFloatingButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens afterwards, and only if asked.
    View root = inflater.inflate(R.layout.large_floating_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeFloatingButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it can never trigger the missing-ID path;
      // the cast fails with ClassCastException first if the root is some other type.
      ConstraintLayout clLargeFloatingButton = (ConstraintLayout) rootView;

      // Lookups run in the order container, arrow image, bottom text, top text; that order decides
      // which ID is named when several are missing.
      id = R.id.container_large_floating_button;
      CardView containerLargeFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (containerLargeFloatingButton == null) {
        break missingId;
      }

      id = R.id.iv_arrow_esc;
      ImageView ivArrowEsc = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowEsc == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new LargeFloatingButtonLayoutBinding((ConstraintLayout) rootView,
          clLargeFloatingButton, containerLargeFloatingButton, ivArrowEsc, tvBottom, tvTop);
    }
    // Reached only by a break, with id still set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
