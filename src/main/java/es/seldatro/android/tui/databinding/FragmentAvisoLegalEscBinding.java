/*
 * Gives typed access to the views of fragment_aviso_legal_esc. inflate builds the layout and hands
 * it to bind. bind looks up each required child by id once and either returns a binding holding
 * them all or throws, naming the first missing id. getRoot returns the inflated top
 * ConstraintLayout.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.ui.views.LargeFloatingButton;

/**
 * Typed handles to fragment_aviso_legal_esc: the legal terms, their acceptance and the buttons.
 */
public final class FragmentAvisoLegalEscBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to ConstraintLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once built: bind throws instead of storing a missing view, so these fields need no
   * null checks.
   */
  @NonNull
  public final LargeFloatingButton btAceptarAvisoLegalEsc;

  @NonNull
  public final MaterialButton btCancelarAvisoLegalEsc;

  @NonNull
  public final CheckBox cbAceptarTerminos;

  @NonNull
  public final ImageView ivArrowBackAvisoLegal;

  @NonNull
  public final ImageView ivCloseAvisoLegal;

  @NonNull
  public final ScrollView svAvisoLegalEsc;

  @NonNull
  public final TextView tvAvisoLegalEsc;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private FragmentAvisoLegalEscBinding(@NonNull ConstraintLayout rootView, @NonNull LargeFloatingButton btAceptarAvisoLegalEsc, @NonNull MaterialButton btCancelarAvisoLegalEsc, @NonNull CheckBox cbAceptarTerminos, @NonNull ImageView ivArrowBackAvisoLegal, @NonNull ImageView ivCloseAvisoLegal, @NonNull ScrollView svAvisoLegalEsc, @NonNull TextView tvAvisoLegalEsc) {
    this.rootView = rootView;
    this.btAceptarAvisoLegalEsc = btAceptarAvisoLegalEsc;
    this.btCancelarAvisoLegalEsc = btCancelarAvisoLegalEsc;
    this.cbAceptarTerminos = cbAceptarTerminos;
    this.ivArrowBackAvisoLegal = ivArrowBackAvisoLegal;
    this.ivCloseAvisoLegal = ivCloseAvisoLegal;
    this.svAvisoLegalEsc = svAvisoLegalEsc;
    this.tvAvisoLegalEsc = tvAvisoLegalEsc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvisoLegalEscBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvisoLegalEscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.fragment_aviso_legal_esc, parent, false);
    // attachToParent true needs a non-null parent; false returns the view detached for the caller
    // to add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvisoLegalEscBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out of this block with id still holding the failed id.
    // For example, a layout without cb_aceptar_terminos stops at the third lookup, after both
    // buttons were found.
    missingId: {
      id = R.id.bt_aceptar_aviso_legal_esc;
      // findChildViewById searches the views under rootView, not rootView itself.
      LargeFloatingButton btAceptarAvisoLegalEsc = ViewBindings.findChildViewById(rootView, id);
      if (btAceptarAvisoLegalEsc == null) {
        break missingId;
      }

      id = R.id.bt_cancelar_aviso_legal_esc;
      MaterialButton btCancelarAvisoLegalEsc = ViewBindings.findChildViewById(rootView, id);
      if (btCancelarAvisoLegalEsc == null) {
        break missingId;
      }

      id = R.id.cb_aceptar_terminos;
      CheckBox cbAceptarTerminos = ViewBindings.findChildViewById(rootView, id);
      if (cbAceptarTerminos == null) {
        break missingId;
      }

      id = R.id.iv_arrow_back_aviso_legal;
      ImageView ivArrowBackAvisoLegal = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBackAvisoLegal == null) {
        break missingId;
      }

      id = R.id.iv_close_aviso_legal;
      ImageView ivCloseAvisoLegal = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAvisoLegal == null) {
        break missingId;
      }

      id = R.id.sv_aviso_legal_esc;
      ScrollView svAvisoLegalEsc = ViewBindings.findChildViewById(rootView, id);
      if (svAvisoLegalEsc == null) {
        break missingId;
      }

      id = R.id.tv_aviso_legal_esc;
      TextView tvAvisoLegalEsc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvisoLegalEsc == null) {
        break missingId;
      }

      return new FragmentAvisoLegalEscBinding((ConstraintLayout) rootView, btAceptarAvisoLegalEsc, btCancelarAvisoLegalEsc, cbAceptarTerminos, ivArrowBackAvisoLegal, ivCloseAvisoLegal, svAvisoLegalEsc, tvAvisoLegalEsc);
    }
    // getResourceName turns the id into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
