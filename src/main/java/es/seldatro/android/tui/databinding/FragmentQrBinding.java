/*
 * Binds the fragment_qr layout to typed view references. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up the two required children and wraps them, together
 * with the root, in an instance whose fields cannot be reassigned. Callers reach the views through
 * the public final fields and put getRoot on screen.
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

public final class FragmentQrBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot so the owner can display it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCodigoQr;

  @NonNull
  public final ImageView ivQr;

  private FragmentQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCodigoQr, @NonNull ImageView ivQr) {
    this.rootView = rootView;
    this.clCodigoQr = clCodigoQr;
    this.ivQr = ivQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still lets the inflater build layout params
    // suited to it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_qr, parent, false);
    // A null parent with attachToParent true fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its ID and breaks out of the block, so only a complete set of
    // views reaches the constructor.
    missingId: {
      ConstraintLayout clCodigoQr = ViewBindings.findChildViewById(rootView, R.id.cl_codigo_qr);
      if (clCodigoQr == null) {
        id = R.id.cl_codigo_qr;
        break missingId;
      }

      ImageView ivQr = ViewBindings.findChildViewById(rootView, R.id.iv_qr);
      if (ivQr == null) {
        id = R.id.iv_qr;
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentQrBinding((ConstraintLayout) rootView, clCodigoQr, ivQr);
    }
    // getResourceName gives the full package:id/entry name, so the message names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
