/*
 * Binds the dialog_esc_bottom_sheet_fragment layout to typed fields for its two buttons, two
 * images, two texts and root. Inflation goes through inflate, which always finishes in bind. bind
 * resolves six children by id, one after another, and constructs the binding only after all of
 * them are found. The first absent id aborts the whole bind with an exception that names it, so
 * callers never receive a partly filled binding.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import es.seldatro.android.tui.R;

public final class DialogEscBottomSheetFragmentBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. It must be a ConstraintLayout, because bind casts the passed
   * root to that type when it builds the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btCancelarDesactivar;

  @NonNull
  public final MaterialButton btDesactivarEsc;

  @NonNull
  public final AppCompatImageView ivCerrarDialog;

  @NonNull
  public final AppCompatImageView ivWarning;

  @NonNull
  public final TextView tvDesactivarEscText;

  @NonNull
  public final TextView tvDesactivarEscTitle;

  /**
   * The constructor is private, so a binding is created only through bind, once all six lookups
   * have succeeded.
   */
  private DialogEscBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btCancelarDesactivar, @NonNull MaterialButton btDesactivarEsc,
      @NonNull AppCompatImageView ivCerrarDialog, @NonNull AppCompatImageView ivWarning,
      @NonNull TextView tvDesactivarEscText, @NonNull TextView tvDesactivarEscTitle) {
    this.rootView = rootView;
    this.btCancelarDesactivar = btCancelarDesactivar;
    this.btDesactivarEsc = btDesactivarEsc;
    this.ivCerrarDialog = ivCerrarDialog;
    this.ivWarning = ivWarning;
    this.tvDesactivarEscText = tvDesactivarEscText;
    this.tvDesactivarEscTitle = tvDesactivarEscTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout params are built, so the root's own layout attributes are ignored.
   */
  @NonNull
  public static DialogEscBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEscBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so the returned view is the layout root that bind needs,
    // not the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_esc_bottom_sheet_fragment, parent, false);
    // This needs a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEscBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    // The first absent id wins. If both bt_desactivar_esc and iv_warning are missing, the message
    // names bt_desactivar_esc, which is checked earlier.
    missingId: {
      id = R.id.bt_cancelar_desactivar;
      MaterialButton btCancelarDesactivar = ViewBindings.findChildViewById(rootView, id);
      if (btCancelarDesactivar == null) {
        break missingId;
      }

      id = R.id.bt_desactivar_esc;
      MaterialButton btDesactivarEsc = ViewBindings.findChildViewById(rootView, id);
      if (btDesactivarEsc == null) {
        break missingId;
      }

      id = R.id.iv_cerrar_dialog;
      AppCompatImageView ivCerrarDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrarDialog == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_desactivar_esc_text;
      TextView tvDesactivarEscText = ViewBindings.findChildViewById(rootView, id);
      if (tvDesactivarEscText == null) {
        break missingId;
      }

      id = R.id.tv_desactivar_esc_title;
      TextView tvDesactivarEscTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesactivarEscTitle == null) {
        break missingId;
      }

      // The cast here throws ClassCastException when the root is not a ConstraintLayout, even if
      // every child was found.
      return new DialogEscBottomSheetFragmentBinding((ConstraintLayout) rootView,
          btCancelarDesactivar, btDesactivarEsc, ivCerrarDialog, ivWarning, tvDesactivarEscText,
          tvDesactivarEscTitle);
    }
    // id still carries the id that failed, and getResourceName turns it into a package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
