/*
 * Binds the root ConstraintLayout of activity_tui_code and eleven descendant views to public final
 * fields. The descendants are four layouts, three ImageView, a ProgressBar, two TextView and a
 * Toolbar. inflate creates the view tree and hands it to bind. bind checks every id in a fixed
 * order and stops at the first missing one, throwing with that view's resource name. Otherwise it
 * builds the holder, whose fields are never reassigned.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.tui.R;

public final class ActivityTuiCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityTuiCode;

  @NonNull
  public final ConstraintLayout clImageViewCodeVer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout frameLayoutCountDown;

  @NonNull
  public final ImageView imageViewCodeHor;

  @NonNull
  public final ImageView imageViewCodeVer;

  @NonNull
  public final ImageView imageViewRefresh;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ProgressBar progressBarCountDown;

  @NonNull
  public final TextView textViewCountDown;

  @NonNull
  public final TextView textViewUnits;

  @NonNull
  public final Toolbar toolbarTui;

  private ActivityTuiCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityTuiCode, @NonNull ConstraintLayout clImageViewCodeVer,
      @NonNull LinearLayout container, @NonNull ConstraintLayout frameLayoutCountDown,
      @NonNull ImageView imageViewCodeHor, @NonNull ImageView imageViewCodeVer,
      @NonNull ImageView imageViewRefresh, @NonNull ConstraintLayout linearLayout,
      @NonNull ProgressBar progressBarCountDown, @NonNull TextView textViewCountDown,
      @NonNull TextView textViewUnits, @NonNull Toolbar toolbarTui) {
    this.rootView = rootView;
    this.activityTuiCode = activityTuiCode;
    this.clImageViewCodeVer = clImageViewCodeVer;
    this.container = container;
    this.frameLayoutCountDown = frameLayoutCountDown;
    this.imageViewCodeHor = imageViewCodeHor;
    this.imageViewCodeVer = imageViewCodeVer;
    this.imageViewRefresh = imageViewRefresh;
    this.linearLayout = linearLayout;
    this.progressBarCountDown = progressBarCountDown;
    this.textViewCountDown = textViewCountDown;
    this.textViewUnits = textViewUnits;
    this.toolbarTui = toolbarTui;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuiCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuiCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. The optional addView below is the
    // only place the tree joins parent.
    View root = inflater.inflate(R.layout.activity_tui_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuiCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class throws ClassCastException first.
      ConstraintLayout activityTuiCode = (ConstraintLayout) rootView;

      id = R.id.cl_imageViewCodeVer;
      ConstraintLayout clImageViewCodeVer = ViewBindings.findChildViewById(rootView, id);
      if (clImageViewCodeVer == null) {
        break missingId;
      }

      // Ids are checked one after another in this order. If the layout lacked both textViewUnits
      // and toolbarTui, only textViewUnits would appear in the message.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.frameLayoutCountDown;
      ConstraintLayout frameLayoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCountDown == null) {
        break missingId;
      }

      id = R.id.imageViewCodeHor;
      ImageView imageViewCodeHor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCodeHor == null) {
        break missingId;
      }

      id = R.id.imageViewCodeVer;
      ImageView imageViewCodeVer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCodeVer == null) {
        break missingId;
      }

      id = R.id.imageViewRefresh;
      ImageView imageViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRefresh == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBarCountDown;
      // A ProgressBar found under this id is required, just like the image and text views; there
      // is no optional lookup in this method.
      ProgressBar progressBarCountDown = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCountDown == null) {
        break missingId;
      }

      id = R.id.textViewCountDown;
      TextView textViewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountDown == null) {
        break missingId;
      }

      id = R.id.textViewUnits;
      TextView textViewUnits = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnits == null) {
        break missingId;
      }

      id = R.id.toolbarTui;
      Toolbar toolbarTui = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTui == null) {
        break missingId;
      }

      return new ActivityTuiCodeBinding((ConstraintLayout) rootView, activityTuiCode,
          clImageViewCodeVer, container, frameLayoutCountDown, imageViewCodeHor, imageViewCodeVer,
          imageViewRefresh, linearLayout, progressBarCountDown, textViewCountDown, textViewUnits,
          toolbarTui);
    }
    // Only reached through a break. getResourceName converts the stored id into its
    // package:id/name text, and the NullPointerException carries that text to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
