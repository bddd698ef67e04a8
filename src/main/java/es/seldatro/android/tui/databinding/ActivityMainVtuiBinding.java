/*
 * Binds the root ConstraintLayout of activity_main_vtui and four of its descendants to public
 * final fields. A caller either inflates through one of the inflate overloads or passes an
 * existing tree to bind. Both paths end in bind, which resolves the children in a fixed order. It
 * then either returns a complete holder or throws for the first absent view. Once built, every
 * field is non-null and refers into the tree returned by getRoot.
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

import com.google.android.material.appbar.MaterialToolbar;

import es.seldatro.android.tui.R;

public final class ActivityMainVtuiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSpinnerGiratorio;

  @NonNull
  public final ConstraintLayout layoutPrincipalVtui;

  @NonNull
  public final ConstraintLayout spinnerActivity;

  @NonNull
  public final MaterialToolbar toolbarVtui;

  @NonNull
  public final TextView tvSpinnerGiratorio;

  private ActivityMainVtuiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSpinnerGiratorio, @NonNull ConstraintLayout layoutPrincipalVtui,
      @NonNull ConstraintLayout spinnerActivity, @NonNull MaterialToolbar toolbarVtui,
      @NonNull TextView tvSpinnerGiratorio) {
    this.rootView = rootView;
    this.ivSpinnerGiratorio = ivSpinnerGiratorio;
    this.layoutPrincipalVtui = layoutPrincipalVtui;
    this.spinnerActivity = spinnerActivity;
    this.toolbarVtui = toolbarVtui;
    this.tvSpinnerGiratorio = tvSpinnerGiratorio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainVtuiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached. The
    // caller attaches it later, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainVtuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_vtui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainVtuiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_spinner_giratorio;
      ImageView ivSpinnerGiratorio = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinnerGiratorio == null) {
        break missingId;
      }

      // This cast runs only after ivSpinnerGiratorio is found. A root of another type that lacks
      // that child therefore fails with the missing-view exception rather than ClassCastException.
      ConstraintLayout layoutPrincipalVtui = (ConstraintLayout) rootView;

      id = R.id.spinner_activity;
      ConstraintLayout spinnerActivity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerActivity == null) {
        break missingId;
      }

      id = R.id.toolbar_vtui;
      MaterialToolbar toolbarVtui = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVtui == null) {
        break missingId;
      }

      id = R.id.tv_spinner_giratorio;
      // Each lookup is assigned to a declared view type. A view with the right id but another
      // class fails with ClassCastException, not with the missing-view error.
      TextView tvSpinnerGiratorio = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerGiratorio == null) {
        break missingId;
      }

      return new ActivityMainVtuiBinding((ConstraintLayout) rootView, ivSpinnerGiratorio,
          layoutPrincipalVtui, spinnerActivity, toolbarVtui, tvSpinnerGiratorio);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form, so a missing text view yields a message ending in id/tv_spinner_giratorio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
