/*
 * Holds typed references to the ten views of the lms_note_item layout: the note card, its grade
 * and text containers, the book icon, and the date, feedback, final-text, name and grade
 * TextViews. It also provides the same inflate and bind factories as the other bindings here.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent(). Overloads with a
 * component call ViewDataBinding.n or ViewDataBinding.i with R.layout.lms_note_item and cast the
 * result. LmsNoteItemBindingImpl is a subclass that supplies the views.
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
 * Abstract: instances come from inflate or bind, and LmsNoteItemBindingImpl is a concrete
 * subclass.
 */
public abstract class LmsNoteItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardNote;

  @NonNull
  public final LinearLayout cvNota;

  @NonNull
  public final ImageView ivIconLibro;

  @NonNull
  public final RelativeLayout lyNotasComentario;

  @NonNull
  public final RelativeLayout rlTextContainer;

  @NonNull
  public final TextView tvFechaNota;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFinalText;

  @NonNull
  public final TextView tvNombreNota;

  @NonNull
  public final TextView tvNota;

  /**
   * Parameter order must match the casts in LmsNoteItemBindingImpl. The two RelativeLayouts and
   * five TextViews can be swapped without a compile error.
   */
  public LmsNoteItemBinding(Object _bindingComponent, View _root,
      CardView cardNote, LinearLayout cvNota, ImageView ivIconLibro, RelativeLayout lyNotasComentario,
      RelativeLayout rlTextContainer, TextView tvFechaNota, TextView tvFeedback,
      TextView tvFinalText, TextView tvNombreNota, TextView tvNota) {
    super(_root, 0, _bindingComponent);
    this.cardNote = cardNote;
    this.cvNota = cvNota;
    this.ivIconLibro = ivIconLibro;
    this.lyNotasComentario = lyNotasComentario;
    this.rlTextContainer = rlTextContainer;
    this.tvFechaNota = tvFechaNota;
    this.tvFeedback = tvFeedback;
    this.tvFinalText = tvFinalText;
    this.tvNombreNota = tvNombreNota;
    this.tvNota = tvNota;
  }

  @NonNull
  public static LmsNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, ending in a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmsNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmsNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the object returned for R.layout.lms_note_item is not a
    // LmsNoteItemBinding.
    return (LmsNoteItemBinding)ViewDataBinding.n(inflater, R.layout.lms_note_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmsNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return (LmsNoteItemBinding)ViewDataBinding.n(inflater, R.layout.lms_note_item, null, false, component);
  }

  public static LmsNoteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmsNoteItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LmsNoteItemBinding)ViewDataBinding.i(view, R.layout.lms_note_item, component);
  }
}
