/*
 * Binds the fragment_otp_esc layout into typed final fields: buttons, four AppCompatEditText
 * fields etCell1 to etCell4, image views, text views and two inner ConstraintLayouts. The inflate
 * overloads inflate the layout and pass its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up the fourteen child ids one after another and stops at the
 * first one it cannot find, throwing with that id's resource name. The private constructor
 * therefore only receives non-null views.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.ui.views.LargeFloatingButton;

public final class FragmentOtpEscBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own LargeFloatingButton. The lookup in bind casts to this type, so the view
   * under this id must be that class or a subclass.
   */
  @NonNull
  public final LargeFloatingButton btAceptarValidacionPinEsc;

  @NonNull
  public final AppCompatButton btCancelarValidacionPinEsc;

  @NonNull
  public final MaterialButton btReenviarPin;

  @NonNull
  public final ConstraintLayout clFinalValidacionPinEsc;

  @NonNull
  public final ConstraintLayout clPinCells;

  /**
   * etCell1 to etCell4 are found through four separate ids checked in numeric order, so when
   * several are absent the error names the lowest-numbered one.
   */
  @NonNull
  public final AppCompatEditText etCell1;

  @NonNull
  public final AppCompatEditText etCell2;

  @NonNull
  public final AppCompatEditText etCell3;

  @NonNull
  public final AppCompatEditText etCell4;

  @NonNull
  public final ImageView ivArrowBackOtp;

  @NonNull
  public final AppCompatImageView ivCloseValidarPin;

  @NonNull
  public final AppCompatTextView tvValidarPin1;

  /**
   * Declared as a plain TextView, unlike the two AppCompatTextView fields. The cast in bind
   * follows whatever type is declared here, so changing it changes what the layout must provide.
   */
  @NonNull
  public final TextView tvValidarPin2;

  @NonNull
  public final AppCompatTextView tvValidarPinTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, and the root is cast to
   * ConstraintLayout at that call.
   */
  private FragmentOtpEscBinding(@NonNull ConstraintLayout rootView,
      @NonNull LargeFloatingButton btAceptarValidacionPinEsc,
      @NonNull AppCompatButton btCancelarValidacionPinEsc, @NonNull MaterialButton btReenviarPin,
      @NonNull ConstraintLayout clFinalValidacionPinEsc, @NonNull ConstraintLayout clPinCells,
      @NonNull AppCompatEditText etCell1, @NonNull AppCompatEditText etCell2,
      @NonNull AppCompatEditText etCell3, @NonNull AppCompatEditText etCell4,
      @NonNull ImageView ivArrowBackOtp, @NonNull AppCompatImageView ivCloseValidarPin,
      @NonNull AppCompatTextView tvValidarPin1, @NonNull TextView tvValidarPin2,
      @NonNull AppCompatTextView tvValidarPinTitle) {
    this.rootView = rootView;
    this.btAceptarValidacionPinEsc = btAceptarValidacionPinEsc;
    this.btCancelarValidacionPinEsc = btCancelarValidacionPinEsc;
    this.btReenviarPin = btReenviarPin;
    this.clFinalValidacionPinEsc = clFinalValidacionPinEsc;
    this.clPinCells = clPinCells;
    this.etCell1 = etCell1;
    this.etCell2 = etCell2;
    this.etCell3 = etCell3;
    this.etCell4 = etCell4;
    this.ivArrowBackOtp = ivArrowBackOtp;
    this.ivCloseValidarPin = ivCloseValidarPin;
    this.tvValidarPin1 = tvValidarPin1;
    this.tvValidarPin2 = tvValidarPin2;
    this.tvValidarPinTitle = tvValidarPinTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpEscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpEscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root that bind needs, not the
    // parent. Attaching, when asked, happens afterwards through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_otp_esc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpEscBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Any null lookup jumps to the end of this block with id unchanged. Falling out of the block
    // any other way is impossible because it ends in a return.
    missingId: {
      id = R.id.bt_aceptar_validacion_pin_esc;
      // The variable's type fixes the generic return type of findChildViewById, so a view of
      // another class under this id throws ClassCastException here instead of breaking out.
      LargeFloatingButton btAceptarValidacionPinEsc = ViewBindings.findChildViewById(rootView, id);
      if (btAceptarValidacionPinEsc == null) {
        break missingId;
      }

      id = R.id.bt_cancelar_validacion_pin_esc;
      AppCompatButton btCancelarValidacionPinEsc = ViewBindings.findChildViewById(rootView, id);
      if (btCancelarValidacionPinEsc == null) {
        break missingId;
      }

      id = R.id.bt_reenviar_pin;
      MaterialButton btReenviarPin = ViewBindings.findChildViewById(rootView, id);
      if (btReenviarPin == null) {
        break missingId;
      }

      id = R.id.cl_final_validacion_pin_esc;
      ConstraintLayout clFinalValidacionPinEsc = ViewBindings.findChildViewById(rootView, id);
      if (clFinalValidacionPinEsc == null) {
        break missingId;
      }

      id = R.id.cl_pin_cells;
      ConstraintLayout clPinCells = ViewBindings.findChildViewById(rootView, id);
      if (clPinCells == null) {
        break missingId;
      }

      id = R.id.et_cell1;
      AppCompatEditText etCell1 = ViewBindings.findChildViewById(rootView, id);
      if (etCell1 == null) {
        break missingId;
      }

      id = R.id.et_cell2;
      AppCompatEditText etCell2 = ViewBindings.findChildViewById(rootView, id);
      if (etCell2 == null) {
        break missingId;
      }

      id = R.id.et_cell3;
      AppCompatEditText etCell3 = ViewBindings.findChildViewById(rootView, id);
      if (etCell3 == null) {
        break missingId;
      }

      id = R.id.et_cell4;
      AppCompatEditText etCell4 = ViewBindings.findChildViewById(rootView, id);
      if (etCell4 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_back_otp;
      ImageView ivArrowBackOtp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBackOtp == null) {
        break missingId;
      }

      id = R.id.iv_close_validar_pin;
      AppCompatImageView ivCloseValidarPin = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseValidarPin == null) {
        break missingId;
      }

      id = R.id.tv_validar_pin1;
      AppCompatTextView tvValidarPin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValidarPin1 == null) {
        break missingId;
      }

      id = R.id.tv_validar_pin2;
      TextView tvValidarPin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValidarPin2 == null) {
        break missingId;
      }

      id = R.id.tv_validar_pin_title;
      AppCompatTextView tvValidarPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidarPinTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another class fails after all fourteen lookups,
      // with ClassCastException rather than the missing-view message.
      return new FragmentOtpEscBinding((ConstraintLayout) rootView, btAceptarValidacionPinEsc,
          btCancelarValidacionPinEsc, btReenviarPin, clFinalValidacionPinEsc, clPinCells, etCell1,
          etCell2, etCell3, etCell4, ivArrowBackOtp, ivCloseValidarPin, tvValidarPin1,
          tvValidarPin2, tvValidarPinTitle);
    }
    // Example: with et_cell3 absent, id equals R.id.et_cell3 and the message names it; et_cell4
    // and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
