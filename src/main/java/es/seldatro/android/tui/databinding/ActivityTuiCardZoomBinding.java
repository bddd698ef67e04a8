/*
 * Holds the views of the activity_tui_card_zoom layout. These are the same container, two frame
 * layouts and four RoundedImageView children found in ActivityTuiCardBinding, plus a Toolbar.
 * Callers get an instance through inflate, which builds the tree and passes it to bind, or by
 * calling bind on a tree that is already inflated. bind checks eight descendant ids in order and
 * returns a holder only when all of them are present. As a result, every public field of a
 * returned holder is non-null.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import es.seldatro.android.tui.R;

public final class ActivityTuiCardZoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityTuiCardZoom;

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

  @NonNull
  public final Toolbar toolbarTui;

  private ActivityTuiCardZoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTuiCardZoom, @NonNull FrameLayout container,
      @NonNull FrameLayout frameLayoutBack, @NonNull FrameLayout frameLayoutFront,
      @NonNull RoundedImageView imageViewBack, @NonNull RoundedImageView imageViewBackBackgroud,
      @NonNull RoundedImageView imageViewFront,
      @NonNull RoundedImageView imageViewFrontBackground, @NonNull Toolbar toolbarTui) {
    this.rootView = rootView;
    this.activityTuiCardZoom = activityTuiCardZoom;
    this.container = container;
    this.frameLayoutBack = frameLayoutBack;
    this.frameLayoutFront = frameLayoutFront;
    this.imageViewBack = imageViewBack;
    this.imageViewBackBackgroud = imageViewBackBackgroud;
    this.imageViewFront = imageViewFront;
    this.imageViewFrontBackground = imageViewFrontBackground;
    this.toolbarTui = toolbarTui;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuiCardZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuiCardZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. Attachment happens below, so this method yields the
    // inflated root and not parent.
    View root = inflater.inflate(R.layout.activity_tui_card_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuiCardZoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong class throws ClassCastException, never
      // the missing-view exception.
      RelativeLayout activityTuiCardZoom = (RelativeLayout) rootView;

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

      // Checked last. A layout missing both a card view and the toolbar reports the card view.
      id = R.id.toolbarTui;
      Toolbar toolbarTui = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTui == null) {
        break missingId;
      }

      return new ActivityTuiCardZoomBinding((RelativeLayout) rootView, activityTuiCardZoom,
          container, frameLayoutBack, frameLayoutFront, imageViewBack, imageViewBackBackgroud,
          imageViewFront, imageViewFrontBackground, toolbarTui);
    }
    // Reached only by break. id still holds the failing lookup's resource id, which
    // getResourceName resolves to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
