/*
 * Binds the dialog_error_2buttons_bottom_sheet_fragment layout to typed fields for two buttons,
 * two images, two texts and the root. The inflate methods build the tree and hand it to bind. bind
 * looks up six children by id in a fixed order, then either returns a binding holding them all or
 * throws an exception naming the first id it could not find. Fields are set once in the private
 * constructor and keep pointing at that one tree.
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

public final class DialogError2buttonsBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btCancelar;

  @NonNull
  public final MaterialButton btSuperior;

  /**
   * This is the same object as rootView. bind fills it from the root by a cast, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout dialogErrorTwoButtons;

  @NonNull
  public final AppCompatImageView ivCerrarDialogError;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private DialogError2buttonsBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btCancelar, @NonNull MaterialButton btSuperior,
      @NonNull ConstraintLayout dialogErrorTwoButtons,
      @NonNull AppCompatImageView ivCerrarDialogError, @NonNull AppCompatImageView ivError,
      @NonNull TextView tvErrorText, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btCancelar = btCancelar;
    this.btSuperior = btSuperior;
    this.dialogErrorTwoButtons = dialogErrorTwoButtons;
    this.ivCerrarDialogError = ivCerrarDialogError;
    this.ivError = ivError;
    this.tvErrorText = tvErrorText;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's own layout attributes get no params to apply to.
   */
  @NonNull
  public static DialogError2buttonsBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogError2buttonsBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is not attached here, so the inflater returns the root rather than the parent and
    // bind gets the view it expects. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_error_2buttons_bottom_sheet_fragment, parent, false);
    // When attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogError2buttonsBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Order matters for the report: if both bt_cancelar and iv_error are absent, the exception
    // names bt_cancelar.
    missingId: {
      id = R.id.bt_cancelar;
      MaterialButton btCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btCancelar == null) {
        break missingId;
      }

      id = R.id.bt_superior;
      MaterialButton btSuperior = ViewBindings.findChildViewById(rootView, id);
      if (btSuperior == null) {
        break missingId;
      }

      // The root stands in for this field because the lookups search only below the root. No id is
      // checked for it, and a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout dialogErrorTwoButtons = (ConstraintLayout) rootView;

      id = R.id.iv_cerrar_dialog_error;
      AppCompatImageView ivCerrarDialogError = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrarDialogError == null) {
        break missingId;
      }

      id = R.id.iv_error;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      return new DialogError2buttonsBottomSheetFragmentBinding((ConstraintLayout) rootView,
          btCancelar, btSuperior, dialogErrorTwoButtons, ivCerrarDialogError, ivError, tvErrorText,
          tvErrorTitle);
    }
    // id holds the failed id, and getResourceName turns it into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
