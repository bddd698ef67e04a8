/*
 * Binds the dialog_error_contactar_bottom_sheet_fragment layout to typed fields for one button,
 * two images, two texts and the root. The inflate methods create the tree and pass it to bind.
 * bind checks five child ids in order and builds the binding only if all are present; otherwise it
 * throws an exception naming the first absent id. Each binding stays tied to the single tree it
 * was built from.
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

public final class DialogErrorContactarBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btContactar;

  /**
   * This is the same object as rootView. bind assigns it from the root by cast instead of looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout dialogErrorContactar;

  @NonNull
  public final AppCompatImageView ivCerrarDialog;

  @NonNull
  public final AppCompatImageView ivWarning;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * The constructor is private, so bind is the only path to an instance and no field can be null.
   */
  private DialogErrorContactarBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btContactar, @NonNull ConstraintLayout dialogErrorContactar,
      @NonNull AppCompatImageView ivCerrarDialog, @NonNull AppCompatImageView ivWarning,
      @NonNull TextView tvErrorText, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btContactar = btContactar;
    this.dialogErrorContactar = dialogErrorContactar;
    this.ivCerrarDialog = ivCerrarDialog;
    this.ivWarning = ivWarning;
    this.tvErrorText = tvErrorText;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's own layout attributes are not turned into layout params.
   */
  @NonNull
  public static DialogErrorContactarBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorContactarBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached by the inflater, so the root, not the parent, reaches bind, while
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_error_contactar_bottom_sheet_fragment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorContactarBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    // For example, if bt_contactar and tv_error_title are both absent, only bt_contactar is
    // reported, since it is checked first.
    missingId: {
      id = R.id.bt_contactar;
      MaterialButton btContactar = ViewBindings.findChildViewById(rootView, id);
      if (btContactar == null) {
        break missingId;
      }

      // No lookup is made for this field because the search covers only the root's descendants. A
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout dialogErrorContactar = (ConstraintLayout) rootView;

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

      return new DialogErrorContactarBottomSheetFragmentBinding((ConstraintLayout) rootView,
          btContactar, dialogErrorContactar, ivCerrarDialog, ivWarning, tvErrorText, tvErrorTitle);
    }
    // The last id assigned is the one that failed, and getResourceName renders it as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
