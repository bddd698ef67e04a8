/*
 * Holds typed references to the root ConstraintLayout, the TuiCardView and the logo ImageView of
 * fragment_esc_selector. Inflation never attaches directly: the root is added to the parent only
 * on request and then handed to bind. bind finds each child by id and throws NullPointerException
 * with the resource name of the first one absent.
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
import es.seldatro.android.tui.ui.views.TuiCardView;

/**
 * Typed handles to fragment_esc_selector: the European Student Card view and its logo.
 */
public final class FragmentEscSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TuiCardView escCardView;

  @NonNull
  public final ImageView imageViewLogoESC;

  private FragmentEscSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull TuiCardView escCardView, @NonNull ImageView imageViewLogoESC) {
    this.rootView = rootView;
    this.escCardView = escCardView;
    this.imageViewLogoESC = imageViewLogoESC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEscSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEscSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to inflate, so root is always the
    // inflated layout itself. Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_esc_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEscSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that the error after a break reports the right
      // resource name.
      id = R.id.escCardView;
      TuiCardView escCardView = ViewBindings.findChildViewById(rootView, id);
      if (escCardView == null) {
        break missingId;
      }

      id = R.id.imageViewLogoESC;
      ImageView imageViewLogoESC = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoESC == null) {
        break missingId;
      }

      // This line is reached only when both children exist, and rootView must be the
      // ConstraintLayout at the layout's root for the cast to succeed.
      return new FragmentEscSelectorBinding((ConstraintLayout) rootView, escCardView, imageViewLogoESC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
