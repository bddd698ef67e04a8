/*
 * Wraps the dialog_config_update_bottom_sheet_fragment layout so callers reach its views through
 * typed fields instead of repeated id lookups. Both inflate methods build the view tree and pass
 * it to bind, and callers may also call bind directly with a tree they already have. bind resolves
 * nine children by id in a fixed order and then calls the private constructor. A binding therefore
 * exists only when every listed view was found, its fields are final, and a failed lookup surfaces
 * as an exception rather than a null field.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import es.seldatro.android.tui.R;

public final class DialogConfigUpdateBottomSheetFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException before any binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btActualizacionCancelar;

  @NonNull
  public final MaterialButton btActualizacionContinuar;

  @NonNull
  public final MaterialCheckBox cbNoMostrarAviso;

  /**
   * This is a nested ConstraintLayout found by id like the other children, so it is a different
   * object from rootView.
   */
  @NonNull
  public final ConstraintLayout clNoMostrarAviso;

  @NonNull
  public final AppCompatImageView ivCerrarDialog;

  @NonNull
  public final AppCompatImageView ivWarning;

  @NonNull
  public final TextView tvActualizacionText;

  @NonNull
  public final TextView tvActualizacionTitle;

  @NonNull
  public final AppCompatTextView tvNoMostrarAviso;

  /**
   * The constructor is private so that bind is the only place instances are made, which keeps the
   * rule that no field is ever null.
   */
  private DialogConfigUpdateBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btActualizacionCancelar,
      @NonNull MaterialButton btActualizacionContinuar, @NonNull MaterialCheckBox cbNoMostrarAviso,
      @NonNull ConstraintLayout clNoMostrarAviso, @NonNull AppCompatImageView ivCerrarDialog,
      @NonNull AppCompatImageView ivWarning, @NonNull TextView tvActualizacionText,
      @NonNull TextView tvActualizacionTitle, @NonNull AppCompatTextView tvNoMostrarAviso) {
    this.rootView = rootView;
    this.btActualizacionCancelar = btActualizacionCancelar;
    this.btActualizacionContinuar = btActualizacionContinuar;
    this.cbNoMostrarAviso = cbNoMostrarAviso;
    this.clNoMostrarAviso = clNoMostrarAviso;
    this.ivCerrarDialog = ivCerrarDialog;
    this.ivWarning = ivWarning;
    this.tvActualizacionText = tvActualizacionText;
    this.tvActualizacionTitle = tvActualizacionTitle;
    this.tvNoMostrarAviso = tvNoMostrarAviso;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's own layout
   * attributes are not applied.
   */
  @NonNull
  public static DialogConfigUpdateBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigUpdateBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the tree while a non-null parent still
    // supplies layout params. Attaching by hand below means bind always receives the layout root
    // and never the parent, which is what inflate returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_config_update_bottom_sheet_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of this layout, because the lookups search below it and the
   * constructor call casts it to ConstraintLayout.
   */
  @NonNull
  public static DialogConfigUpdateBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Lookups stop at the first failure. For example, if both cb_no_mostrar_aviso and
    // tv_no_mostrar_aviso are absent, only cb_no_mostrar_aviso is reported, since it is checked
    // earlier.
    missingId: {
      id = R.id.bt_actualizacion_cancelar;
      MaterialButton btActualizacionCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btActualizacionCancelar == null) {
        break missingId;
      }

      id = R.id.bt_actualizacion_continuar;
      MaterialButton btActualizacionContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btActualizacionContinuar == null) {
        break missingId;
      }

      id = R.id.cb_no_mostrar_aviso;
      MaterialCheckBox cbNoMostrarAviso = ViewBindings.findChildViewById(rootView, id);
      if (cbNoMostrarAviso == null) {
        break missingId;
      }

      id = R.id.cl_no_mostrar_aviso;
      ConstraintLayout clNoMostrarAviso = ViewBindings.findChildViewById(rootView, id);
      if (clNoMostrarAviso == null) {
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

      id = R.id.tv_actualizacion_text;
      TextView tvActualizacionText = ViewBindings.findChildViewById(rootView, id);
      if (tvActualizacionText == null) {
        break missingId;
      }

      id = R.id.tv_actualizacion_title;
      TextView tvActualizacionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActualizacionTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_mostrar_aviso;
      AppCompatTextView tvNoMostrarAviso = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMostrarAviso == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups returned a view.
      return new DialogConfigUpdateBottomSheetFragmentBinding((ConstraintLayout) rootView,
          btActualizacionCancelar, btActualizacionContinuar, cbNoMostrarAviso, clNoMostrarAviso,
          ivCerrarDialog, ivWarning, tvActualizacionText, tvActualizacionTitle, tvNoMostrarAviso);
    }
    // id still holds the id that failed. getResourceName turns it into a name of the form
    // package:id/entry, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
