/*
 * Binds the views of lms_subject_resume without data binding, holding the root LinearLayout and
 * six child views in final fields. inflate creates the layout and hands it to bind. bind looks up
 * each required child by id and either builds the holder or throws an exception that names the
 * first id it could not find. getRoot returns the root that was passed to the constructor.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import net.cyritro.R;

/** Holds typed references to the views of R.layout.lms_subject_resume (view binding). */
public final class LmsSubjectResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyCardBackground;

  @NonNull
  public final TextView tvFinalNotesNumber;

  @NonNull
  public final TextView tvNombreAsignatura;

  @NonNull
  public final TextView tvNotaFinalText;

  @NonNull
  public final TextView tvNotaGlobal;

  @NonNull
  public final TextView tvParcialNotesNumber;

  private LmsSubjectResumeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyCardBackground, @NonNull TextView tvFinalNotesNumber, @NonNull TextView tvNombreAsignatura, @NonNull TextView tvNotaFinalText, @NonNull TextView tvNotaGlobal, @NonNull TextView tvParcialNotesNumber) {
    this.rootView = rootView;
    this.lyCardBackground = lyCardBackground;
    this.tvFinalNotesNumber = tvFinalNotesNumber;
    this.tvNombreAsignatura = tvNombreAsignatura;
    this.tvNotaFinalText = tvNotaFinalText;
    this.tvNotaGlobal = tvNotaGlobal;
    this.tvParcialNotesNumber = tvParcialNotesNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmsSubjectResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmsSubjectResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so the parent supplies layout parameters, but without attaching,
    // and then adds the view itself. When attachToParent is true, the parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lms_subject_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmsSubjectResumeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the missing view. Lookups stop at the first miss: for example, if tvNotaFinalText is absent,
    // tvNotaGlobal and tvParcialNotesNumber are never searched.
    missingId: {
      id = R.id.lyCardBackground;
      LinearLayout lyCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (lyCardBackground == null) {
        break missingId;
      }

      id = R.id.tvFinalNotesNumber;
      TextView tvFinalNotesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalNotesNumber == null) {
        break missingId;
      }

      id = R.id.tvNombreAsignatura;
      TextView tvNombreAsignatura = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreAsignatura == null) {
        break missingId;
      }

      id = R.id.tvNotaFinalText;
      TextView tvNotaFinalText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotaFinalText == null) {
        break missingId;
      }

      id = R.id.tvNotaGlobal;
      TextView tvNotaGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvNotaGlobal == null) {
        break missingId;
      }

      id = R.id.tvParcialNotesNumber;
      TextView tvParcialNotesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvParcialNotesNumber == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LmsSubjectResumeBinding((LinearLayout) rootView, lyCardBackground, tvFinalNotesNumber, tvNombreAsignatura, tvNotaFinalText, tvNotaGlobal, tvParcialNotesNumber);
    }
    // Turns the numeric id into its resource name, so the message shows a view name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
