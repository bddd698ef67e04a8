/*
 * Gives typed access to fragment_confirmar_activacion_esc: its accept button, close icon and
 * confirmation text. inflate creates the layout and passes it to bind, which resolves each view by
 * id in a fixed order and builds the binding only when all three exist.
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
import com.google.android.material.button.MaterialButton;

import es.seldatro.android.tui.R;

/**
 * Typed handles to fragment_confirmar_activacion_esc: the confirmation text and its buttons.
 */
public final class FragmentConfirmarActivacionEscBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btAceptarTarjetaActivada;

  @NonNull
  public final ImageView ivCloseConfirmarActivacion;

  @NonNull
  public final TextView tvTarjetaActivadaText;

  /**
   * Takes views that bind has already checked to be non-null.
   */
  private FragmentConfirmarActivacionEscBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btAceptarTarjetaActivada, @NonNull ImageView ivCloseConfirmarActivacion, @NonNull TextView tvTarjetaActivadaText) {
    this.rootView = rootView;
    this.btAceptarTarjetaActivada = btAceptarTarjetaActivada;
    this.ivCloseConfirmarActivacion = ivCloseConfirmarActivacion;
    this.tvTarjetaActivadaText = tvTarjetaActivadaText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmarActivacionEscBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout params from the XML root are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmarActivacionEscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for it without adding the
    // view twice.
    View root = inflater.inflate(R.layout.fragment_confirmar_activacion_esc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmarActivacionEscBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup jumps past the return to the throw below, with id naming the
    // view that failed.
    missingId: {
      id = R.id.bt_aceptar_tarjeta_activada;
      MaterialButton btAceptarTarjetaActivada = ViewBindings.findChildViewById(rootView, id);
      if (btAceptarTarjetaActivada == null) {
        break missingId;
      }

      id = R.id.iv_close_confirmar_activacion;
      ImageView ivCloseConfirmarActivacion = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseConfirmarActivacion == null) {
        break missingId;
      }

      id = R.id.tv_tarjeta_activada_text;
      TextView tvTarjetaActivadaText = ViewBindings.findChildViewById(rootView, id);
      if (tvTarjetaActivadaText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new FragmentConfirmarActivacionEscBinding((ConstraintLayout) rootView, btAceptarTarjetaActivada, ivCloseConfirmarActivacion, tvTarjetaActivadaText);
    }
    // For example, without tv_tarjeta_activada_text the message ends with that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
