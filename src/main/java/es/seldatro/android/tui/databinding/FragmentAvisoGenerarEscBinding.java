/*
 * Binds the fragment_aviso_generar_esc layout to typed fields for two buttons, three images, two
 * texts and the root. The inflate methods create the tree and pass it to bind. bind resolves seven
 * child ids in order and either constructs a binding or throws an exception naming the first
 * missing id. frameLayout is not looked up but taken from the root itself, so it and getRoot
 * return the same object. Fields are final and tied to one tree.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import es.seldatro.android.tui.R;

public final class FragmentAvisoGenerarEscBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btActivacionAceptar;

  @NonNull
  public final MaterialButton btActivacionCancelar;

  /**
   * This holds the same object as rootView, because bind takes it from the root by cast instead of
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivActivacion;

  @NonNull
  public final AppCompatImageView ivCloseActivacion;

  @NonNull
  public final AppCompatImageView ivLogoActivacion;

  @NonNull
  public final AppCompatTextView tvActivacionDescripcion;

  @NonNull
  public final AppCompatTextView tvActivacionTitle;

  /**
   * The constructor is private, so bind is the only source of instances and no field can be null.
   */
  private FragmentAvisoGenerarEscBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btActivacionAceptar, @NonNull MaterialButton btActivacionCancelar,
      @NonNull ConstraintLayout frameLayout, @NonNull AppCompatImageView ivActivacion,
      @NonNull AppCompatImageView ivCloseActivacion, @NonNull AppCompatImageView ivLogoActivacion,
      @NonNull AppCompatTextView tvActivacionDescripcion,
      @NonNull AppCompatTextView tvActivacionTitle) {
    this.rootView = rootView;
    this.btActivacionAceptar = btActivacionAceptar;
    this.btActivacionCancelar = btActivacionCancelar;
    this.frameLayout = frameLayout;
    this.ivActivacion = ivActivacion;
    this.ivCloseActivacion = ivCloseActivacion;
    this.ivLogoActivacion = ivLogoActivacion;
    this.tvActivacionDescripcion = tvActivacionDescripcion;
    this.tvActivacionTitle = tvActivacionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout attributes get no params to apply to.
   */
  @NonNull
  public static FragmentAvisoGenerarEscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvisoGenerarEscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so bind receives the layout root rather
    // than the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_aviso_generar_esc, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvisoGenerarEscBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Only the first failure is reported. If both bt_activacion_cancelar and iv_logo_activacion
    // are absent, the message names bt_activacion_cancelar.
    missingId: {
      id = R.id.bt_activacion_aceptar;
      MaterialButton btActivacionAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btActivacionAceptar == null) {
        break missingId;
      }

      id = R.id.bt_activacion_cancelar;
      MaterialButton btActivacionCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btActivacionCancelar == null) {
        break missingId;
      }

      // The lookups search below the root, so the root is used directly for this field and no id
      // is checked for it. A root of another type fails here with ClassCastException.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.iv_activacion;
      AppCompatImageView ivActivacion = ViewBindings.findChildViewById(rootView, id);
      if (ivActivacion == null) {
        break missingId;
      }

      id = R.id.iv_close_activacion;
      AppCompatImageView ivCloseActivacion = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseActivacion == null) {
        break missingId;
      }

      id = R.id.iv_logo_activacion;
      AppCompatImageView ivLogoActivacion = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoActivacion == null) {
        break missingId;
      }

      id = R.id.tv_activacion_descripcion;
      AppCompatTextView tvActivacionDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvActivacionDescripcion == null) {
        break missingId;
      }

      id = R.id.tv_activacion_title;
      AppCompatTextView tvActivacionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivacionTitle == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups have returned a view.
      return new FragmentAvisoGenerarEscBinding((ConstraintLayout) rootView, btActivacionAceptar,
          btActivacionCancelar, frameLayout, ivActivacion, ivCloseActivacion, ivLogoActivacion,
          tvActivacionDescripcion, tvActivacionTitle);
    }
    // The id left in the variable is the one that failed, and getResourceName renders it as
    // package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
