/*
 * Binds the views of the fragment_help layout into one object with thirteen public final view
 * fields, one of which is the root itself. Both inflate overloads only build the view tree and
 * pass its root to bind, and bind can also take a root inflated elsewhere. bind looks each child
 * up by id in a fixed order. It either builds the object through the private constructor or
 * throws, naming the first id it could not find, so no instance ever holds a missing view.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.tui.R;

public final class FragmentHelpBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; the same object is also published as fragmentHelp.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout additionalFieldsContainer;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final EditText editTextEmailAddress;

  @NonNull
  public final EditText editTextPhone;

  /**
   * Not found by a lookup: bind stores the root view itself here, so fragmentHelp and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout fragmentHelp;

  @NonNull
  public final ConstraintLayout frameHelp;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerReason;

  @NonNull
  public final TextView textViewDocument;

  @NonNull
  public final TextView textViewFullName;

  @NonNull
  public final TextView tvMasInformacion;

  /**
   * Private, so bind is the only way to create an instance, and each looked-up view has passed its
   * null check before it is stored.
   */
  private FragmentHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout additionalFieldsContainer, @NonNull Button buttonSend,
      @NonNull EditText editTextEmailAddress, @NonNull EditText editTextPhone,
      @NonNull ConstraintLayout fragmentHelp, @NonNull ConstraintLayout frameHelp,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutContent,
      @NonNull ScrollView scrollView, @NonNull Spinner spinnerReason,
      @NonNull TextView textViewDocument, @NonNull TextView textViewFullName,
      @NonNull TextView tvMasInformacion) {
    this.rootView = rootView;
    this.additionalFieldsContainer = additionalFieldsContainer;
    this.buttonSend = buttonSend;
    this.editTextEmailAddress = editTextEmailAddress;
    this.editTextPhone = editTextPhone;
    this.fragmentHelp = fragmentHelp;
    this.frameHelp = frameHelp;
    this.linearLayout = linearLayout;
    this.linearLayoutContent = linearLayoutContent;
    this.scrollView = scrollView;
    this.spinnerReason = spinnerReason;
    this.textViewDocument = textViewDocument;
    this.textViewFullName = textViewFullName;
    this.tvMasInformacion = tvMasInformacion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // parent, and that root is what bind needs. The parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The labeled block acts as a chain of early exits. A failed lookup breaks out with id still
    // holding that lookup's resource id, and only a run where every lookup succeeds reaches the
    // return inside.
    missingId: {
      id = R.id.additionalFieldsContainer;
      // The variable's type fixes the generic return type of findChildViewById. A view with this
      // id but of another class therefore throws ClassCastException instead of breaking out.
      LinearLayout additionalFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalFieldsContainer == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.editTextEmailAddress;
      EditText editTextEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailAddress == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      // The cast comes between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before the remaining ids are checked.
      ConstraintLayout fragmentHelp = (ConstraintLayout) rootView;

      id = R.id.frame_help;
      ConstraintLayout frameHelp = ViewBindings.findChildViewById(rootView, id);
      if (frameHelp == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutContent;
      LinearLayout linearLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinnerReason;
      Spinner spinnerReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReason == null) {
        break missingId;
      }

      id = R.id.textViewDocument;
      TextView textViewDocument = ViewBindings.findChildViewById(rootView, id);
      if (textViewDocument == null) {
        break missingId;
      }

      id = R.id.textViewFullName;
      TextView textViewFullName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullName == null) {
        break missingId;
      }

      id = R.id.tv_mas_informacion;
      TextView tvMasInformacion = ViewBindings.findChildViewById(rootView, id);
      if (tvMasInformacion == null) {
        break missingId;
      }

      return new FragmentHelpBinding((ConstraintLayout) rootView, additionalFieldsContainer,
          buttonSend, editTextEmailAddress, editTextPhone, fragmentHelp, frameHelp, linearLayout,
          linearLayoutContent, scrollView, spinnerReason, textViewDocument, textViewFullName,
          tvMasInformacion);
    }
    // Example: if editTextPhone is absent, id still equals R.id.editTextPhone, so the message
    // carries that resource name and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
