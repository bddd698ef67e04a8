/*
 * Binds the fragment_qr_request layout, with a button, an image and two text views, to typed
 * fields. inflate creates the tree without attaching it, optionally adds it to the parent itself,
 * and then calls bind. bind resolves every child by ID and either returns a finished instance or
 * throws naming the first view it could not find. The class has no mutable state once built.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.tui.R;

public final class FragmentQrRequestBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot and cast from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Button found under R.id.bt_qr_request; it is non-null in any instance, because bind throws
   * rather than construct with a gap.
   */
  @NonNull
  public final Button btQrRequest;

  @NonNull
  public final ImageView ivQrRequest;

  @NonNull
  public final TextView tvQrRequest;

  @NonNull
  public final TextView tvQrRequestTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed a null
   * check.
   */
  private FragmentQrRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btQrRequest, @NonNull ImageView ivQrRequest, @NonNull TextView tvQrRequest,
      @NonNull TextView tvQrRequestTitle) {
    this.rootView = rootView;
    this.btQrRequest = btQrRequest;
    this.ivQrRequest = ivQrRequest;
    this.tvQrRequest = tvQrRequest;
    this.tvQrRequestTitle = tvQrRequestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the root is added to the parent at most once, by
    // the check below.
    View root = inflater.inflate(R.layout.fragment_qr_request, parent, false);
    // attachToParent true with a null parent throws at addView; the no-parent overload always
    // passes false to avoid this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrRequestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bt, iv, tv, tv title, and the first miss wins. For example, if
    // iv_qr_request and tv_qr_request_title are both absent, the exception names only
    // iv_qr_request.
    missingId: {
      Button btQrRequest = ViewBindings.findChildViewById(rootView, R.id.bt_qr_request);
      if (btQrRequest == null) {
        id = R.id.bt_qr_request;
        break missingId;
      }

      ImageView ivQrRequest = ViewBindings.findChildViewById(rootView, R.id.iv_qr_request);
      if (ivQrRequest == null) {
        id = R.id.iv_qr_request;
        break missingId;
      }

      TextView tvQrRequest = ViewBindings.findChildViewById(rootView, R.id.tv_qr_request);
      if (tvQrRequest == null) {
        id = R.id.tv_qr_request;
        break missingId;
      }

      TextView tvQrRequestTitle = ViewBindings.findChildViewById(rootView, R.id.tv_qr_request_title);
      if (tvQrRequestTitle == null) {
        id = R.id.tv_qr_request_title;
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups have succeeded.
      return new FragmentQrRequestBinding((ConstraintLayout) rootView, btQrRequest, ivQrRequest,
          tvQrRequest, tvQrRequestTitle);
    }
    // The ID recorded by the break is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
