/*
 * Binds the fragment_tui_config layout, the largest here, to nine typed fields. They cover a
 * button, a FAQ container with a text view and a RecyclerView, a second RecyclerView, a
 * ScrollView, two ImageViews and a TuiCardView. inflate builds the tree, attaches it to the parent
 * only when asked, and passes the root to bind. bind checks the nine IDs in a fixed order and
 * throws naming the first one missing; otherwise it returns an instance whose fields cannot be
 * reassigned. The ImageView and TuiCardView fields use the same ID names as
 * FragmentTuiCondensedBinding.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.ui.views.TuiCardView;

public final class FragmentTuiConfigBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot and never exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MaterialButton found under R.id.bt_actualizar_datos.
   */
  @NonNull
  public final MaterialButton btActualizarDatos;

  /**
   * ConstraintLayout found under R.id.clContenedorFAQConfig.
   */
  @NonNull
  public final ConstraintLayout clContenedorFAQConfig;

  /**
   * RecyclerView found under R.id.container_config, separate from rvPillsFaqConfig.
   */
  @NonNull
  public final RecyclerView containerConfig;

  /**
   * ImageView found under R.id.imageViewESC; imageViewPowered below uses R.id.imageViewPowered.
   */
  @NonNull
  public final ImageView imageViewESC;

  @NonNull
  public final ImageView imageViewPowered;

  /**
   * Second RecyclerView, found under R.id.rv_pills_faq_config.
   */
  @NonNull
  public final RecyclerView rvPillsFaqConfig;

  /**
   * ScrollView found under R.id.svContenidoConfigTui.
   */
  @NonNull
  public final ScrollView svContenidoConfigTui;

  /**
   * TuiCardView found under R.id.tuiCardView.
   */
  @NonNull
  public final TuiCardView tuiCardView;

  /**
   * TextView found under R.id.tv_faq_layout_config.
   */
  @NonNull
  public final TextView tvFaqLayoutConfig;

  /**
   * Private, so only bind creates instances, and only after all nine lookups have returned
   * non-null views.
   */
  private FragmentTuiConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btActualizarDatos,
      @NonNull ConstraintLayout clContenedorFAQConfig, @NonNull RecyclerView containerConfig,
      @NonNull ImageView imageViewESC, @NonNull ImageView imageViewPowered,
      @NonNull RecyclerView rvPillsFaqConfig, @NonNull ScrollView svContenidoConfigTui,
      @NonNull TuiCardView tuiCardView, @NonNull TextView tvFaqLayoutConfig) {
    this.rootView = rootView;
    this.btActualizarDatos = btActualizarDatos;
    this.clContenedorFAQConfig = clContenedorFAQConfig;
    this.containerConfig = containerConfig;
    this.imageViewESC = imageViewESC;
    this.imageViewPowered = imageViewPowered;
    this.rvPillsFaqConfig = rvPillsFaqConfig;
    this.svContenidoConfigTui = svContenidoConfigTui;
    this.tuiCardView = tuiCardView;
    this.tvFaqLayoutConfig = tvFaqLayoutConfig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTuiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTuiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater never adds the root itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tui_config, parent, false);
    // Adding by hand needs a non-null parent; the one-argument overload passes null with false and
    // never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTuiConfigBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, from bt_actualizar_datos through tv_faq_layout_config, and stop
    // at the first miss. For example, with container_config and tuiCardView both absent, the
    // message names container_config and tuiCardView is never searched for.
    missingId: {
      MaterialButton btActualizarDatos = ViewBindings.findChildViewById(rootView, R.id.bt_actualizar_datos);
      if (btActualizarDatos == null) {
        id = R.id.bt_actualizar_datos;
        break missingId;
      }

      // findChildViewById matches any descendant below the root, so views nested inside the
      // ScrollView or the FAQ container are still found.
      ConstraintLayout clContenedorFAQConfig = ViewBindings.findChildViewById(rootView,
          R.id.clContenedorFAQConfig);
      if (clContenedorFAQConfig == null) {
        id = R.id.clContenedorFAQConfig;
        break missingId;
      }

      RecyclerView containerConfig = ViewBindings.findChildViewById(rootView, R.id.container_config);
      if (containerConfig == null) {
        id = R.id.container_config;
        break missingId;
      }

      ImageView imageViewESC = ViewBindings.findChildViewById(rootView, R.id.imageViewESC);
      if (imageViewESC == null) {
        id = R.id.imageViewESC;
        break missingId;
      }

      ImageView imageViewPowered = ViewBindings.findChildViewById(rootView, R.id.imageViewPowered);
      if (imageViewPowered == null) {
        id = R.id.imageViewPowered;
        break missingId;
      }

      RecyclerView rvPillsFaqConfig = ViewBindings.findChildViewById(rootView, R.id.rv_pills_faq_config);
      if (rvPillsFaqConfig == null) {
        id = R.id.rv_pills_faq_config;
        break missingId;
      }

      ScrollView svContenidoConfigTui = ViewBindings.findChildViewById(rootView,
          R.id.svContenidoConfigTui);
      if (svContenidoConfigTui == null) {
        id = R.id.svContenidoConfigTui;
        break missingId;
      }

      TuiCardView tuiCardView = ViewBindings.findChildViewById(rootView, R.id.tuiCardView);
      if (tuiCardView == null) {
        id = R.id.tuiCardView;
        break missingId;
      }

      TextView tvFaqLayoutConfig = ViewBindings.findChildViewById(rootView, R.id.tv_faq_layout_config);
      if (tvFaqLayoutConfig == null) {
        id = R.id.tv_faq_layout_config;
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentTuiConfigBinding((ConstraintLayout) rootView, btActualizarDatos,
          clContenedorFAQConfig, containerConfig, imageViewESC, imageViewPowered, rvPillsFaqConfig,
          svContenidoConfigTui, tuiCardView, tvFaqLayoutConfig);
    }
    // id holds the first missing view's ID, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
