/*
 * Gives typed access to fragment_dynamic_qr: the QR image, its container, and a progress bar and
 * text for the counter. bind resolves the four views by id in order and stops at the first missing
 * one; inflate builds the layout before binding it.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

import es.seldatro.android.tui.R;

/**
 * Typed handles to fragment_dynamic_qr: the dynamic QR, its container and the validity countdown.
 */
public final class FragmentDynamicQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, distinct from rootView, found by id like the other views.
   */
  @NonNull
  public final ConstraintLayout clCodigoDynamicQr;

  @NonNull
  public final ImageView ivDynamicQr;

  /**
   * Material LinearProgressIndicator: the layout must use that exact class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator lpiDynamicCounter;

  @NonNull
  public final TextView tvDynamicCounter;

  private FragmentDynamicQrBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCodigoDynamicQr, @NonNull ImageView ivDynamicQr, @NonNull LinearProgressIndicator lpiDynamicCounter, @NonNull TextView tvDynamicCounter) {
    this.rootView = rootView;
    this.clCodigoDynamicQr = clCodigoDynamicQr;
    this.ivDynamicQr = ivDynamicQr;
    this.lpiDynamicCounter = lpiDynamicCounter;
    this.tvDynamicCounter = tvDynamicCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_qr, parent, false);
    // Attaches only on request; the inflate call above always passes false, so the view is never
    // added twice.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicQrBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so it names the failed one after a break. For example, a
    // missing iv_dynamic_qr leaves id set to R.id.iv_dynamic_qr and skips the last two lookups.
    missingId: {
      id = R.id.cl_codigo_dynamic_qr;
      ConstraintLayout clCodigoDynamicQr = ViewBindings.findChildViewById(rootView, id);
      if (clCodigoDynamicQr == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_qr;
      ImageView ivDynamicQr = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicQr == null) {
        break missingId;
      }

      id = R.id.lpi_dynamic_counter;
      LinearProgressIndicator lpiDynamicCounter = ViewBindings.findChildViewById(rootView, id);
      if (lpiDynamicCounter == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_counter;
      TextView tvDynamicCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicCounter == null) {
        break missingId;
      }

      return new FragmentDynamicQrBinding((ConstraintLayout) rootView, clCodigoDynamicQr, ivDynamicQr, lpiDynamicCounter, tvDynamicCounter);
    }
    // The message carries the resource name, so it identifies the view rather than giving a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
