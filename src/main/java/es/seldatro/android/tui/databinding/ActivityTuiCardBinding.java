/*
 * Gives typed access to the activity_tui_card layout: a root RelativeLayout, a FrameLayout
 * container, two frame layouts named for front and back, and four RoundedImageView children.
 * inflate creates the tree and delegates to bind. bind runs one lookup per id in a fixed order and
 * builds the holder only when all seven descendants exist. The fields are final and public, so
 * callers read the views directly but cannot replace them after construction.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import es.seldatro.android.tui.R;

public final class ActivityTuiCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityTuiCard;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout frameLayoutBack;

  @NonNull
  public final FrameLayout frameLayoutFront;

  @NonNull
  public final RoundedImageView imageViewBack;

  @NonNull
  public final RoundedImageView imageViewBackBackgroud;

  @NonNull
  public final RoundedImageView imageViewFront;

  @NonNull
  public final RoundedImageView imageViewFrontBackground;

  private ActivityTuiCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTuiCard, @NonNull FrameLayout container,
      @NonNull FrameLayout frameLayoutBack, @NonNull FrameLayout frameLayoutFront,
      @NonNull RoundedImageView imageViewBack, @NonNull RoundedImageView imageViewBackBackgroud,
      @NonNull RoundedImageView imageViewFront,
      @NonNull RoundedImageView imageViewFrontBackground) {
    this.rootView = rootView;
    this.activityTuiCard = activityTuiCard;
    this.container = container;
    this.frameLayoutBack = frameLayoutBack;
    this.frameLayoutFront = frameLayoutFront;
    this.imageViewBack = imageViewBack;
    this.imageViewBackBackgroud = imageViewBackBackgroud;
    this.imageViewFront = imageViewFront;
    this.imageViewFrontBackground = imageViewFrontBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuiCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the new tree is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tui_card, parent, false);
    if (attachToParent) {
      // Attachment depends only on the caller's flag. When it is true, parent must be non-null,
      // since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuiCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a RelativeLayout fails with
      // ClassCastException before any child is checked.
      RelativeLayout activityTuiCard = (RelativeLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.frameLayoutBack;
      FrameLayout frameLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBack == null) {
        break missingId;
      }

      id = R.id.frameLayoutFront;
      FrameLayout frameLayoutFront = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutFront == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      RoundedImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      // Lookups run in this order and the first missing one ends the block. If imageViewBack and
      // imageViewFront were both absent, only imageViewBack would be named in the exception.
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

      return new ActivityTuiCardBinding((RelativeLayout) rootView, activityTuiCard, container,
          frameLayoutBack, frameLayoutFront, imageViewBack, imageViewBackBackgroud, imageViewFront,
          imageViewFrontBackground);
    }
    // The message carries the full resource name rather than the numeric id, so the failure shows
    // which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
