/*
 * Binds the views of the view_tui_card layout to typed fields so callers can reach two
 * CircleButtons, two CardViews, two nested ConstraintLayouts, four RoundedImageViews and two
 * TextViews without their own id lookups. inflate builds the tree from that layout and passes its
 * root to bind. bind looks up twelve children by id in a fixed order and stores them in one
 * immutable object. clTuiCard is not looked up; it is the root itself, so it and getRoot return
 * the same ConstraintLayout. A binding is created only when every looked-up view is present.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.ui.views.CircleButton;

public final class ViewTuiCardBinding implements ViewBinding {
  /**
   * Same object as clTuiCard; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleButton cbAmpliar;

  @NonNull
  public final CircleButton cbConfig;

  @NonNull
  public final ConstraintLayout clTuiCard;

  @NonNull
  public final CardView frameLayoutBack;

  @NonNull
  public final ConstraintLayout frameLayoutFaces;

  @NonNull
  public final CardView frameLayoutFront;

  @NonNull
  public final RoundedImageView imageViewBack;

  @NonNull
  public final RoundedImageView imageViewBackBackgroud;

  @NonNull
  public final RoundedImageView imageViewFront;

  @NonNull
  public final RoundedImageView imageViewFrontBackground;

  @NonNull
  public final ConstraintLayout tuiDetails;

  @NonNull
  public final TextView tvValidezCard;

  @NonNull
  public final TextView tvValidezRotulo;

  private ViewTuiCardBinding(@NonNull ConstraintLayout rootView, @NonNull CircleButton cbAmpliar,
      @NonNull CircleButton cbConfig, @NonNull ConstraintLayout clTuiCard,
      @NonNull CardView frameLayoutBack, @NonNull ConstraintLayout frameLayoutFaces,
      @NonNull CardView frameLayoutFront, @NonNull RoundedImageView imageViewBack,
      @NonNull RoundedImageView imageViewBackBackgroud, @NonNull RoundedImageView imageViewFront,
      @NonNull RoundedImageView imageViewFrontBackground, @NonNull ConstraintLayout tuiDetails,
      @NonNull TextView tvValidezCard, @NonNull TextView tvValidezRotulo) {
    this.rootView = rootView;
    this.cbAmpliar = cbAmpliar;
    this.cbConfig = cbConfig;
    this.clTuiCard = clTuiCard;
    this.frameLayoutBack = frameLayoutBack;
    this.frameLayoutFaces = frameLayoutFaces;
    this.frameLayoutFront = frameLayoutFront;
    this.imageViewBack = imageViewBack;
    this.imageViewBackBackgroud = imageViewBackBackgroud;
    this.imageViewFront = imageViewFront;
    this.imageViewFrontBackground = imageViewFrontBackground;
    this.tuiDetails = tuiDetails;
    this.tvValidezCard = tvValidezCard;
    this.tvValidezRotulo = tvValidezRotulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTuiCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTuiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create matching layout params;
    // attachToRoot is false so the view is not added there, and the addView below does that only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tui_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTuiCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and any null breaks out of this block with id holding the
    // id that was not found; a layout lacking both cb_config and tui_details reports only
    // cb_config, because cb_config is checked first.
    missingId: {
      id = R.id.cb_ampliar;
      CircleButton cbAmpliar = ViewBindings.findChildViewById(rootView, id);
      if (cbAmpliar == null) {
        break missingId;
      }

      id = R.id.cb_config;
      CircleButton cbConfig = ViewBindings.findChildViewById(rootView, id);
      if (cbConfig == null) {
        break missingId;
      }

      // clTuiCard is the root cast directly; this happens after the two buttons are checked, so a
      // root of another type fails with ClassCastException only once both buttons are found.
      ConstraintLayout clTuiCard = (ConstraintLayout) rootView;

      id = R.id.frameLayoutBack;
      CardView frameLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBack == null) {
        break missingId;
      }

      id = R.id.frameLayoutFaces;
      ConstraintLayout frameLayoutFaces = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutFaces == null) {
        break missingId;
      }

      id = R.id.frameLayoutFront;
      CardView frameLayoutFront = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutFront == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      RoundedImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewBackBackgroud;
      RoundedImageView imageViewBackBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackBackgroud == null) {
        break missingId;
      }

      id = R.id.imageViewFront;
      RoundedImageView imageViewFront = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFront == null) {
        break missingId;
      }

      id = R.id.imageViewFrontBackground;
      RoundedImageView imageViewFrontBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFrontBackground == null) {
        break missingId;
      }

      id = R.id.tui_details;
      ConstraintLayout tuiDetails = ViewBindings.findChildViewById(rootView, id);
      if (tuiDetails == null) {
        break missingId;
      }

      id = R.id.tv_validez_card;
      TextView tvValidezCard = ViewBindings.findChildViewById(rootView, id);
      if (tvValidezCard == null) {
        break missingId;
      }

      id = R.id.tv_validez_rotulo;
      TextView tvValidezRotulo = ViewBindings.findChildViewById(rootView, id);
      if (tvValidezRotulo == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so both fields share one ConstraintLayout.
      return new ViewTuiCardBinding((ConstraintLayout) rootView, cbAmpliar, cbConfig, clTuiCard,
          frameLayoutBack, frameLayoutFaces, frameLayoutFront, imageViewBack,
          imageViewBackBackgroud, imageViewFront, imageViewFrontBackground, tuiDetails,
          tvValidezCard, tvValidezRotulo);
    }
    // getResourceName turns the numeric id into its resource name so the exception message
    // identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
