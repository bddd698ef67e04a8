/*
 * Gives typed access to the root ConstraintLayout and the two TextViews of the
 * fragment_esc_inicial_activar layout. Both inflate overloads inflate the layout without attaching
 * it, add it to the parent only when asked, and pass the root to bind. bind looks up each required
 * child by id and either builds the binding or throws, naming the first id it could not find.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.tui.R;

/**
 * Typed handles to fragment_esc_inicial_activar: the activate/deactivate link and its explanation.
 */
public final class FragmentEscInicialActivarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvActivarDesactivarEsc;

  @NonNull
  public final TextView tvEscActivarTexto;

  private FragmentEscInicialActivarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvActivarDesactivarEsc, @NonNull TextView tvEscActivarTexto) {
    this.rootView = rootView;
    this.tvActivarDesactivarEsc = tvActivarDesactivarEsc;
    this.tvEscActivarTexto = tvEscActivarTexto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEscInicialActivarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEscInicialActivarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the root view itself comes back and goes to
    // bind, and the parent only supplies layout params. Because of this, attachToParent set to
    // true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_esc_inicial_activar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEscInicialActivarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was missing.
      id = R.id.tv_activar_desactivar_esc;
      TextView tvActivarDesactivarEsc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivarDesactivarEsc == null) {
        break missingId;
      }

      id = R.id.tvEscActivarTexto;
      TextView tvEscActivarTexto = ViewBindings.findChildViewById(rootView, id);
      if (tvEscActivarTexto == null) {
        break missingId;
      }

      // The cast requires rootView to be the ConstraintLayout at the root of this layout; any
      // other view type fails with ClassCastException.
      return new FragmentEscInicialActivarBinding((ConstraintLayout) rootView, tvActivarDesactivarEsc, tvEscActivarTexto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
