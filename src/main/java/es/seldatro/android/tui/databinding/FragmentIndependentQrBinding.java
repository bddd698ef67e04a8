/*
 * Binds the fragment_independent_qr layout. bind finds the two required children, cl_codigo_qr and
 * iv_qr, under a ConstraintLayout root and stores them in final fields, throwing with the missing
 * resource name when either is absent. The inflate overloads only create the view tree and hand
 * its root to bind.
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

public final class FragmentIndependentQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCodigoQr;

  @NonNull
  public final ImageView ivQr;

  private FragmentIndependentQrBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentIndependentQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndependentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachToParent alone decides that, and when it is true it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_independent_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndependentQrBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cl_codigo_qr;
      ConstraintLayout clCodigoQr = ViewBindings.findChildViewById(rootView, id);
      if (clCodigoQr == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      // The root is only cast here, so a root of another class passes both lookups and then throws
      // ClassCastException.
      return new FragmentIndependentQrBinding((ConstraintLayout) rootView, clCodigoQr, ivQr);
    }
    // Lookup order decides which name is reported: with both views absent, the message names
    // cl_codigo_qr because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
