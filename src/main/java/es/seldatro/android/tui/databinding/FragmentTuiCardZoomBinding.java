/*
 * Binds the fragment_tui_card_zoom layout, which has a button container, three FilterButtons and a
 * ViewPager2, to typed fields. inflate builds the tree and delegates to bind. bind looks up the
 * children in a fixed order and throws on the first one it cannot find. The root is exposed twice,
 * as getRoot and as clTuiCardZoom, so both refer to one view object.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.ui.views.FilterButton;

public final class FragmentTuiCardZoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout found under R.id.cl_botones_zoom, separate from the root.
   */
  @NonNull
  public final ConstraintLayout clBotonesZoom;

  /**
   * The same object as rootView, not a separate child, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout clTuiCardZoom;

  /**
   * FilterButton found under R.id.fb_codigo_barras; fbCodigoQr and fbVerTui below are found the
   * same way under their own IDs.
   */
  @NonNull
  public final FilterButton fbCodigoBarras;

  @NonNull
  public final FilterButton fbCodigoQr;

  @NonNull
  public final FilterButton fbVerTui;

  /**
   * ViewPager2 found under R.id.vp_card_codes.
   */
  @NonNull
  public final ViewPager2 vpCardCodes;

  private FragmentTuiCardZoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBotonesZoom, @NonNull ConstraintLayout clTuiCardZoom,
      @NonNull FilterButton fbCodigoBarras, @NonNull FilterButton fbCodigoQr,
      @NonNull FilterButton fbVerTui, @NonNull ViewPager2 vpCardCodes) {
    this.rootView = rootView;
    this.clBotonesZoom = clBotonesZoom;
    this.clTuiCardZoom = clTuiCardZoom;
    this.fbCodigoBarras = fbCodigoBarras;
    this.fbCodigoQr = fbCodigoQr;
    this.fbVerTui = fbVerTui;
    this.vpCardCodes = vpCardCodes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTuiCardZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTuiCardZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads the parent for layout params; attachment is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.fragment_tui_card_zoom, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTuiCardZoomBinding bind(@NonNull View rootView) {
    int id;
    // Order is cl_botones_zoom, then the root cast, then fb_codigo_barras, fb_codigo_qr,
    // fb_ver_tui and vp_card_codes. A root that is not a ConstraintLayout therefore throws
    // ClassCastException before any FilterButton is checked. The root is cast rather than looked
    // up because findChildViewById searches only below the root and could never return it.
    missingId: {
      ConstraintLayout clBotonesZoom = ViewBindings.findChildViewById(rootView, R.id.cl_botones_zoom);
      if (clBotonesZoom == null) {
        id = R.id.cl_botones_zoom;
        break missingId;
      }

      // The root layout itself doubles as clTuiCardZoom
      ConstraintLayout clTuiCardZoom = (ConstraintLayout) rootView;

      FilterButton fbCodigoBarras = ViewBindings.findChildViewById(rootView, R.id.fb_codigo_barras);
      if (fbCodigoBarras == null) {
        id = R.id.fb_codigo_barras;
        break missingId;
      }

      // If both fb_codigo_qr and vp_card_codes are absent, the exception names fb_codigo_qr,
      // because it is checked first.
      FilterButton fbCodigoQr = ViewBindings.findChildViewById(rootView, R.id.fb_codigo_qr);
      if (fbCodigoQr == null) {
        id = R.id.fb_codigo_qr;
        break missingId;
      }

      FilterButton fbVerTui = ViewBindings.findChildViewById(rootView, R.id.fb_ver_tui);
      if (fbVerTui == null) {
        id = R.id.fb_ver_tui;
        break missingId;
      }

      ViewPager2 vpCardCodes = ViewBindings.findChildViewById(rootView, R.id.vp_card_codes);
      if (vpCardCodes == null) {
        id = R.id.vp_card_codes;
        break missingId;
      }

      // rootView and clTuiCardZoom are passed as the same object, filling both the private root
      // and the public field.
      return new FragmentTuiCardZoomBinding((ConstraintLayout) rootView, clBotonesZoom, clTuiCardZoom,
          fbCodigoBarras, fbCodigoQr, fbVerTui, vpCardCodes);
    }
    // The break leaves id set to the first missing view, which is named here in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
