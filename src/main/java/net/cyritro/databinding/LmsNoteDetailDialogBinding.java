/*
 * Holds typed references to the views of the lms_note_detail_dialog layout: the close and detail
 * buttons, the note card, the date, task, subject, grade and comment views. Static factories
 * create instances. The inflate and bind overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 * Those overloads call ViewDataBinding.n or ViewDataBinding.i with R.layout.lms_note_detail_dialog
 * and cast the result to this type. The constructor stores whatever views its caller hands it;
 * LmsNoteDetailDialogBindingImpl is a subclass that supplies them from its slot array.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimaryIcon;

/**
 * Abstract: callers reach instances through inflate or bind, and LmsNoteDetailDialogBindingImpl is
 * a concrete subclass that fills every field below.
 */
public abstract class LmsNoteDetailDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CustomButtonPrimaryIcon btnVerDetalle;

  @NonNull
  public final CardView cardNote;

  @NonNull
  public final ImageView ivIconLibro;

  @NonNull
  public final LinearLayout llNoteDetailDate;

  @NonNull
  public final LinearLayout lyCardBackground;

  @NonNull
  public final LinearLayout lyCommentTitle;

  @NonNull
  public final ScrollView svComentario;

  @NonNull
  public final TextView tvNota;

  @NonNull
  public final TextView tvNotaText;

  @NonNull
  public final TextView tvNoteDetailDate;

  @NonNull
  public final TextView tvNoteDetailDateHour;

  @NonNull
  public final TextView txtAsignatura;

  @NonNull
  public final TextView txtComentario;

  @NonNull
  public final TextView txtComentarioTitulo;

  @NonNull
  public final TextView txtTarea;

  @NonNull
  public final View vSeparator;

  /**
   * Parameter order must match the order in which LmsNoteDetailDialogBindingImpl casts its slots.
   * Many parameters share the type TextView, so swapping two of them would still compile but wire
   * the wrong view to a field.
   */
  public LmsNoteDetailDialogBinding(Object _bindingComponent, View _root,
      ImageView btnClose, CustomButtonPrimaryIcon btnVerDetalle, CardView cardNote,
      ImageView ivIconLibro, LinearLayout llNoteDetailDate, LinearLayout lyCardBackground,
      LinearLayout lyCommentTitle, ScrollView svComentario, TextView tvNota, TextView tvNotaText,
      TextView tvNoteDetailDate, TextView tvNoteDetailDateHour, TextView txtAsignatura,
      TextView txtComentario, TextView txtComentarioTitulo, TextView txtTarea, View vSeparator) {
    super(_root, 0, _bindingComponent);
    this.btnClose = btnClose;
    this.btnVerDetalle = btnVerDetalle;
    this.cardNote = cardNote;
    this.ivIconLibro = ivIconLibro;
    this.llNoteDetailDate = llNoteDetailDate;
    this.lyCardBackground = lyCardBackground;
    this.lyCommentTitle = lyCommentTitle;
    this.svComentario = svComentario;
    this.tvNota = tvNota;
    this.tvNotaText = tvNotaText;
    this.tvNoteDetailDate = tvNoteDetailDate;
    this.tvNoteDetailDateHour = tvNoteDetailDateHour;
    this.txtAsignatura = txtAsignatura;
    this.txtComentario = txtComentario;
    this.txtComentarioTitulo = txtComentarioTitulo;
    this.txtTarea = txtTarea;
    this.vSeparator = vSeparator;
  }

  @NonNull
  public static LmsNoteDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and goes through the two-argument overload, so the view ends
    // up with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmsNoteDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot are forwarded unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmsNoteDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the object returned for this layout is not a
    // LmsNoteDetailDialogBinding.
    return (LmsNoteDetailDialogBinding)ViewDataBinding.n(inflater, R.layout.lms_note_detail_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmsNoteDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return (LmsNoteDetailDialogBinding)ViewDataBinding.n(inflater, R.layout.lms_note_detail_dialog, null, false, component);
  }

  public static LmsNoteDetailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmsNoteDetailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Same cast rule as inflate: a binding of another type for this layout fails with
    // ClassCastException.
    return (LmsNoteDetailDialogBinding)ViewDataBinding.i(view, R.layout.lms_note_detail_dialog, component);
  }
}
