/*
 * Binds the view_filter_button layout: a nested ConstraintLayout, two ImageViews and a TextView
 * inside a ConstraintLayout root. bind looks them up by ID in declaration order and passes all
 * four with the root to the private constructor. It throws a NullPointerException naming the first
 * ID that is not found.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.tui.R;

public final class ViewFilterButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilterButtonContainer;

  @NonNull
  public final ImageView ivIconFilterButton;

  /**
   * A second ImageView with its own ID, iv_icon_filter_button_pressed, resolved right after
   * ivIconFilterButton.
   */
  @NonNull
  public final ImageView ivIconFilterButtonPressed;

  @NonNull
  public final TextView tvFilterButton;

  private ViewFilterButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilterButtonContainer, @NonNull ImageView ivIconFilterButton,
      @NonNull ImageView ivIconFilterButtonPressed, @NonNull TextView tvFilterButton) {
    this.rootView = rootView;
    this.clFilterButtonContainer = clFilterButtonContainer;
    this.ivIconFilterButton = ivIconFilterButton;
    this.ivIconFilterButtonPressed = ivIconFilterButtonPressed;
    this.tvFilterButton = tvFilterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching, when requested, is left to the addView
    // call.
    View root = inflater.inflate(R.layout.view_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup; since id is set before each search, a missing container is the one reported
      // even if later views are also missing.
      id = R.id.cl_filter_button_container;
      ConstraintLayout clFilterButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFilterButtonContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon_filter_button;
      ImageView ivIconFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFilterButton == null) {
        break missingId;
      }

      id = R.id.iv_icon_filter_button_pressed;
      ImageView ivIconFilterButtonPressed = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFilterButtonPressed == null) {
        break missingId;
      }

      id = R.id.tv_filter_button;
      TextView tvFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterButton == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast throws if it is not a
      // ConstraintLayout.
      return new ViewFilterButtonBinding((ConstraintLayout) rootView, clFilterButtonContainer,
          ivIconFilterButton, ivIconFilterButtonPressed, tvFilterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tv_filter_button is absent, the first three lookups pass and the
    // message names tv_filter_button's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
