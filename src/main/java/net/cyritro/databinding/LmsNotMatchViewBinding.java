/*
 * Binds the lms_not_match_view layout: an image, a text and a RelativeLayout root that doubles as
 * rlLmsNotMatchView. Both inflate overloads inflate the layout detached, optionally add it to a
 * parent, and delegate to bind. bind checks each child in order and returns an instance only if
 * all are found; otherwise it throws with the missing resource name.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class LmsNotMatchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLmsNotMatch;

  @NonNull
  public final RelativeLayout rlLmsNotMatchView;

  @NonNull
  public final TextView tvLmsNotMatch;

  private LmsNotMatchViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLmsNotMatch, @NonNull RelativeLayout rlLmsNotMatchView,
      @NonNull TextView tvLmsNotMatch) {
    this.rootView = rootView;
    this.ivLmsNotMatch = ivLmsNotMatch;
    this.rlLmsNotMatchView = rlLmsNotMatchView;
    this.tvLmsNotMatch = tvLmsNotMatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmsNotMatchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmsNotMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.lms_not_match_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmsNotMatchViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivLmsNotMatch;
      ImageView ivLmsNotMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivLmsNotMatch == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout rather than looked up, so it fails with
      // ClassCastException instead of the missing-view error if the type differs.
      RelativeLayout rlLmsNotMatchView = (RelativeLayout) rootView;

      // Reached only when the image was found, so a failure here always reports tvLmsNotMatch.
      id = R.id.tvLmsNotMatch;
      TextView tvLmsNotMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvLmsNotMatch == null) {
        break missingId;
      }

      return new LmsNotMatchViewBinding((RelativeLayout) rootView, ivLmsNotMatch, rlLmsNotMatchView,
          tvLmsNotMatch);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
