/*
 * Binds the view_faq_button layout: a CardView, an AppCompatImageView and a TextView under a
 * ConstraintLayout root. bind finds the three children in order and hands them with the root to
 * the private constructor, or throws naming the first one missing.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.tui.R;

public final class ViewFaqButtonBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; the layout root has no public field of its own here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView containerFaqButton;

  @NonNull
  public final AppCompatImageView ivIconFaqButton;

  @NonNull
  public final TextView tvTextFaqButton;

  private ViewFaqButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView containerFaqButton, @NonNull AppCompatImageView ivIconFaqButton,
      @NonNull TextView tvTextFaqButton) {
    this.rootView = rootView;
    this.containerFaqButton = containerFaqButton;
    this.ivIconFaqButton = ivIconFaqButton;
    this.tvTextFaqButton = tvTextFaqButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFaqButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFaqButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below does it only on request, and a
    // non-null parent is then required.
    View root = inflater.inflate(R.layout.view_faq_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFaqButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so that the code after the block knows which view was
      // not found.
      id = R.id.container_faq_button;
      CardView containerFaqButton = ViewBindings.findChildViewById(rootView, id);
      if (containerFaqButton == null) {
        break missingId;
      }

      id = R.id.iv_icon_faq_button;
      AppCompatImageView ivIconFaqButton = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFaqButton == null) {
        break missingId;
      }

      id = R.id.tv_text_faq_button;
      TextView tvTextFaqButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFaqButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast happens only after all three children were
      // found.
      return new ViewFaqButtonBinding((ConstraintLayout) rootView, containerFaqButton,
          ivIconFaqButton, tvTextFaqButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
