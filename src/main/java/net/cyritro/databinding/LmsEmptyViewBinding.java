/*
 * Wraps an inflated lms_empty_view layout and holds typed references to its image, its text and
 * its RelativeLayout root, so callers do not look views up by ID. Both inflate overloads inflate
 * the layout, attach it only if asked, and pass the root to bind. bind resolves each child once
 * and throws if any is absent, and getRoot hands back the same root object.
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

public final class LmsEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLmsEmpty;

  @NonNull
  public final RelativeLayout rlLmsEmptyView;

  @NonNull
  public final TextView tvLmsEmpty;

  private LmsEmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLmsEmpty,
      @NonNull RelativeLayout rlLmsEmptyView, @NonNull TextView tvLmsEmpty) {
    this.rootView = rootView;
    this.ivLmsEmpty = ivLmsEmpty;
    this.rlLmsEmptyView = rlLmsEmptyView;
    this.tvLmsEmpty = tvLmsEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmsEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself so the attachment can be done explicitly below; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.lms_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmsEmptyViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivLmsEmpty;
      ImageView ivLmsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivLmsEmpty == null) {
        break missingId;
      }

      // The root itself fills rlLmsEmptyView, so that field and getRoot return the same object;
      // the cast throws ClassCastException if the view given is not a RelativeLayout.
      RelativeLayout rlLmsEmptyView = (RelativeLayout) rootView;

      id = R.id.tvLmsEmpty;
      TextView tvLmsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLmsEmpty == null) {
        break missingId;
      }

      return new LmsEmptyViewBinding((RelativeLayout) rootView, ivLmsEmpty, rlLmsEmptyView,
          tvLmsEmpty);
    }
    // id still holds the last ID that was tried, so the message names the exact missing view. For
    // example, a root lacking only tvLmsEmpty passes the image check and reports the tvLmsEmpty
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
