/*
 * View-binding class for lms_assignment_detail_dialog that gathers ten child views of a
 * LinearLayout root into final fields. Both inflate overloads end in bind, which looks each child
 * up by id in a fixed order and hands them all to the private constructor. bind is the only caller
 * of that constructor, so an instance exists only when every lookup succeeded. If any child is
 * missing, bind throws NullPointerException naming the first missing id, and no partial binding is
 * returned.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimaryIcon;

import net.cyritro.R;

/** Holds typed references to the views of R.layout.lms_assignment_detail_dialog (view binding). */
public final class LmsAssignmentDetailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseAssignment;

  @NonNull
  public final CustomButtonPrimaryIcon btnLmsAssignmentOpen;

  @NonNull
  public final ImageView ivAssignmentDetailIcon;

  @NonNull
  public final LinearLayout llAssignmentDetailDate;

  @NonNull
  public final TextView tvAssignmentDetailDate;

  @NonNull
  public final TextView tvAssignmentDetailDateHour;

  @NonNull
  public final TextView tvAssignmentDetailDesc;

  @NonNull
  public final TextView tvAssignmentDetailName;

  @NonNull
  public final TextView tvAssignmentDetailSubjectName;

  @NonNull
  public final TextView tvAssignmentDetailTypeName;

  /**
   * Assigns every field once; bind checks each view for null before calling, so none of them is
   * null.
   */
  private LmsAssignmentDetailDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCloseAssignment, @NonNull CustomButtonPrimaryIcon btnLmsAssignmentOpen, @NonNull ImageView ivAssignmentDetailIcon, @NonNull LinearLayout llAssignmentDetailDate, @NonNull TextView tvAssignmentDetailDate, @NonNull TextView tvAssignmentDetailDateHour, @NonNull TextView tvAssignmentDetailDesc, @NonNull TextView tvAssignmentDetailName, @NonNull TextView tvAssignmentDetailSubjectName, @NonNull TextView tvAssignmentDetailTypeName) {
    this.rootView = rootView;
    this.btnCloseAssignment = btnCloseAssignment;
    this.btnLmsAssignmentOpen = btnLmsAssignmentOpen;
    this.ivAssignmentDetailIcon = ivAssignmentDetailIcon;
    this.llAssignmentDetailDate = llAssignmentDetailDate;
    this.tvAssignmentDetailDate = tvAssignmentDetailDate;
    this.tvAssignmentDetailDateHour = tvAssignmentDetailDateHour;
    this.tvAssignmentDetailDesc = tvAssignmentDetailDesc;
    this.tvAssignmentDetailName = tvAssignmentDetailName;
    this.tvAssignmentDetailSubjectName = tvAssignmentDetailSubjectName;
    this.tvAssignmentDetailTypeName = tvAssignmentDetailTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmsAssignmentDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater ignores the root element's layout_ attributes, and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmsAssignmentDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than parent; the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.lms_assignment_detail_dialog, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but calling with a null parent and attachToParent true throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmsAssignmentDetailDialogBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; falling through to
    // the return means all ten views were found.
    missingId: {
      id = R.id.btnCloseAssignment;
      // findChildViewById searches rootView's descendants; its result is cast by assignment, so a
      // view with this id but another class throws ClassCastException.
      ImageView btnCloseAssignment = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAssignment == null) {
        break missingId;
      }

      id = R.id.btnLmsAssignmentOpen;
      CustomButtonPrimaryIcon btnLmsAssignmentOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnLmsAssignmentOpen == null) {
        break missingId;
      }

      id = R.id.ivAssignmentDetailIcon;
      ImageView ivAssignmentDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignmentDetailIcon == null) {
        break missingId;
      }

      id = R.id.llAssignmentDetailDate;
      LinearLayout llAssignmentDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (llAssignmentDetailDate == null) {
        break missingId;
      }

      id = R.id.tvAssignmentDetailDate;
      TextView tvAssignmentDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentDetailDate == null) {
        break missingId;
      }

      id = R.id.tvAssignmentDetailDateHour;
      TextView tvAssignmentDetailDateHour = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentDetailDateHour == null) {
        break missingId;
      }

      id = R.id.tvAssignmentDetailDesc;
      TextView tvAssignmentDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentDetailDesc == null) {
        break missingId;
      }

      id = R.id.tvAssignmentDetailName;
      TextView tvAssignmentDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentDetailName == null) {
        break missingId;
      }

      id = R.id.tvAssignmentDetailSubjectName;
      TextView tvAssignmentDetailSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentDetailSubjectName == null) {
        break missingId;
      }

      id = R.id.tvAssignmentDetailTypeName;
      TextView tvAssignmentDetailTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentDetailTypeName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root class throws ClassCastException
      // here even when every child matched.
      return new LmsAssignmentDetailDialogBinding((LinearLayout) rootView, btnCloseAssignment, btnLmsAssignmentOpen, ivAssignmentDetailIcon, llAssignmentDetailDate, tvAssignmentDetailDate, tvAssignmentDetailDateHour, tvAssignmentDetailDesc, tvAssignmentDetailName, tvAssignmentDetailSubjectName, tvAssignmentDetailTypeName);
    }
    // Example: if only tvAssignmentDetailDesc is absent, the six lookups before it succeed, id
    // stays at R.id.tvAssignmentDetailDesc, and getResourceName turns it into a package:type/entry
    // name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
