/*
 * Binds the view_config_tui layout: its ConstraintLayout root plus a CardView, an ImageView, a
 * SwitchMaterial and a TextView inside it. inflate creates the layout and calls bind, which uses
 * the root for configView and then finds the four children in order. Only a complete set reaches
 * the private constructor; otherwise bind throws with the first missing ID's name.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import es.seldatro.android.tui.R;

public final class ViewConfigTuiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout configView;

  @NonNull
  public final CardView containerConfigView;

  @NonNull
  public final ImageView ivConfigView;

  @NonNull
  public final SwitchMaterial switchConfigView;

  @NonNull
  public final TextView tvConfigView;

  private ViewConfigTuiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout configView, @NonNull CardView containerConfigView,
      @NonNull ImageView ivConfigView, @NonNull SwitchMaterial switchConfigView,
      @NonNull TextView tvConfigView) {
    this.rootView = rootView;
    this.configView = configView;
    this.containerConfigView = containerConfigView;
    this.ivConfigView = ivConfigView;
    this.switchConfigView = switchConfigView;
    this.tvConfigView = tvConfigView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigTuiBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigTuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_config_tui, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigTuiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Comes from the root cast, not from a lookup, so no ID is recorded for it and it never
      // reaches the throw.
      ConstraintLayout configView = (ConstraintLayout) rootView;

      id = R.id.container_config_view;
      CardView containerConfigView = ViewBindings.findChildViewById(rootView, id);
      if (containerConfigView == null) {
        break missingId;
      }

      id = R.id.iv_config_view;
      ImageView ivConfigView = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigView == null) {
        break missingId;
      }

      // Lookups run container, image, switch, text; if both the switch and the text were missing,
      // only switch_config_view would be reported.
      id = R.id.switch_config_view;
      SwitchMaterial switchConfigView = ViewBindings.findChildViewById(rootView, id);
      if (switchConfigView == null) {
        break missingId;
      }

      id = R.id.tv_config_view;
      TextView tvConfigView = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigView == null) {
        break missingId;
      }

      return new ViewConfigTuiBinding((ConstraintLayout) rootView, configView, containerConfigView,
          ivConfigView, switchConfigView, tvConfigView);
    }
    // Runs only on a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
