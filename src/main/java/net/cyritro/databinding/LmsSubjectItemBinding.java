/*
 * Holds typed references to the 19 views of the lms_subject_item layout: the card and its
 * background, the arrow, icon and book images, and the last-note, comment and grades-link
 * containers. It also covers the subject name, grade, task count, no-grades, last-note, view-all
 * and grades-link TextViews, plus two plain Views. Static inflate and bind overloads without a
 * component fetch DataBindingUtil.getDefaultComponent(). They delegate to overloads that call
 * ViewDataBinding.n or ViewDataBinding.i with R.layout.lms_subject_item and cast the result to
 * this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/**
 * Abstract: instances are obtained through inflate or bind, which cast to this type.
 */
public abstract class LmsSubjectItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardNote;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconLibro;

  @NonNull
  public final LinearLayout lyCardBackground;

  @NonNull
  public final RelativeLayout lyLastNote;

  @NonNull
  public final RelativeLayout lyNotasComentario;

  @NonNull
  public final RelativeLayout rlCalificacionesLink;

  @NonNull
  public final TextView tvCalificaciones;

  @NonNull
  public final TextView tvNombreAsignatura;

  @NonNull
  public final TextView tvNota;

  @NonNull
  public final TextView tvNotaText;

  @NonNull
  public final TextView tvNumTareas;

  @NonNull
  public final TextView tvSinCalificaciones;

  @NonNull
  public final TextView tvUltimaNotaText;

  @NonNull
  public final TextView tvUltimaNotaValue;

  @NonNull
  public final TextView tvVerTodas;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vBackground;

  @NonNull
  public final View vSeparator;

  /**
   * Takes 19 views in a fixed order. Three ImageViews, three RelativeLayouts, eight TextViews and
   * two Views each share a type, so a reordering here or in a subclass compiles but assigns the
   * wrong view to a field.
   */
  public LmsSubjectItemBinding(Object _bindingComponent, View _root,
      CardView cardNote, ImageView ivArrow, ImageView ivIcon, ImageView ivIconLibro,
      LinearLayout lyCardBackground, RelativeLayout lyLastNote, RelativeLayout lyNotasComentario,
      RelativeLayout rlCalificacionesLink, TextView tvCalificaciones, TextView tvNombreAsignatura,
      TextView tvNota, TextView tvNotaText, TextView tvNumTareas, TextView tvSinCalificaciones,
      TextView tvUltimaNotaText, TextView tvUltimaNotaValue, TextView tvVerTodas, View vBackground,
      View vSeparator) {
    // Each field is assigned directly from its argument; the constructor does no lookup of its
    // own.
    super(_root, 0, _bindingComponent);
    this.cardNote = cardNote;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivIconLibro = ivIconLibro;
    this.lyCardBackground = lyCardBackground;
    this.lyLastNote = lyLastNote;
    this.lyNotasComentario = lyNotasComentario;
    this.rlCalificacionesLink = rlCalificacionesLink;
    this.tvCalificaciones = tvCalificaciones;
    this.tvNombreAsignatura = tvNombreAsignatura;
    this.tvNota = tvNota;
    this.tvNotaText = tvNotaText;
    this.tvNumTareas = tvNumTareas;
    this.tvSinCalificaciones = tvSinCalificaciones;
    this.tvUltimaNotaText = tvUltimaNotaText;
    this.tvUltimaNotaValue = tvUltimaNotaValue;
    this.tvVerTodas = tvVerTodas;
    this.vBackground = vBackground;
    this.vSeparator = vSeparator;
  }

  @NonNull
  public static LmsSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, ending in a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmsSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass through unchanged to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmsSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the object returned for R.layout.lms_subject_item is not a
    // LmsSubjectItemBinding.
    return (LmsSubjectItemBinding)ViewDataBinding.n(inflater, R.layout.lms_subject_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmsSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return (LmsSubjectItemBinding)ViewDataBinding.n(inflater, R.layout.lms_subject_item, null, false, component);
  }

  public static LmsSubjectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmsSubjectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Same cast rule as inflate: a binding of another type for this layout throws
    // ClassCastException.
    return (LmsSubjectItemBinding)ViewDataBinding.i(view, R.layout.lms_subject_item, component);
  }
}
