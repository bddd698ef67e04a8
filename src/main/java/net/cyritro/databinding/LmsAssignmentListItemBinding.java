/*
 * View-binding class for lms_assignment_list_item: eight children, among them a CardView, under a
 * FrameLayout root, kept in final fields. inflate always finishes in bind, which resolves the
 * eight ids in field order and passes every found view to the private constructor, its only
 * caller. The first lookup that returns null ends the search and bind throws NullPointerException
 * naming that id, so callers never see a half-filled binding.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import net.cyritro.R;

/** Holds typed references to the views of R.layout.lms_assignment_list_item (view binding). */
public final class LmsAssignmentListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvLmsAssignment;

  @NonNull
  public final ImageView ivAssignmentIcon;

  @NonNull
  public final LinearLayout llAssignmentDate;

  @NonNull
  public final TextView tvAssignmentDate;

  @NonNull
  public final TextView tvAssignmentDateHour;

  @NonNull
  public final TextView tvAssignmentName;

  @NonNull
  public final TextView tvAssignmentSubjectName;

  @NonNull
  public final TextView tvAssignmentTypeName;

  /**
   * Receives views already checked for null by bind, so every field is set to a non-null view.
   */
  private LmsAssignmentListItemBinding(@NonNull FrameLayout rootView, @NonNull CardView cvLmsAssignment, @NonNull ImageView ivAssignmentIcon, @NonNull LinearLayout llAssignmentDate, @NonNull TextView tvAssignmentDate, @NonNull TextView tvAssignmentDateHour, @NonNull TextView tvAssignmentName, @NonNull TextView tvAssignmentSubjectName, @NonNull TextView tvAssignmentTypeName) {
    this.rootView = rootView;
    this.cvLmsAssignment = cvLmsAssignment;
    this.ivAssignmentIcon = ivAssignmentIcon;
    this.llAssignmentDate = llAssignmentDate;
    this.tvAssignmentDate = tvAssignmentDate;
    this.tvAssignmentDateHour = tvAssignmentDateHour;
    this.tvAssignmentName = tvAssignmentName;
    this.tvAssignmentSubjectName = tvAssignmentSubjectName;
    this.tvAssignmentTypeName = tvAssignmentTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmsAssignmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and its layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmsAssignmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lms_assignment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmsAssignmentListItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can report it.
    int id;
    missingId: {
      id = R.id.cvLmsAssignment;
      // The generic result is cast to CardView by assignment; an element with this id of another
      // class throws ClassCastException rather than breaking out.
      CardView cvLmsAssignment = ViewBindings.findChildViewById(rootView, id);
      if (cvLmsAssignment == null) {
        break missingId;
      }

      id = R.id.ivAssignmentIcon;
      ImageView ivAssignmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignmentIcon == null) {
        break missingId;
      }

      id = R.id.llAssignmentDate;
      LinearLayout llAssignmentDate = ViewBindings.findChildViewById(rootView, id);
      if (llAssignmentDate == null) {
        break missingId;
      }

      id = R.id.tvAssignmentDate;
      TextView tvAssignmentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentDate == null) {
        break missingId;
      }

      id = R.id.tvAssignmentDateHour;
      TextView tvAssignmentDateHour = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentDateHour == null) {
        break missingId;
      }

      id = R.id.tvAssignmentName;
      TextView tvAssignmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentName == null) {
        break missingId;
      }

      id = R.id.tvAssignmentSubjectName;
      TextView tvAssignmentSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentSubjectName == null) {
        break missingId;
      }

      id = R.id.tvAssignmentTypeName;
      TextView tvAssignmentTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentTypeName == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout requires bind to be given the layout's root itself, not a
      // parent or a child.
      return new LmsAssignmentListItemBinding((FrameLayout) rootView, cvLmsAssignment, ivAssignmentIcon, llAssignmentDate, tvAssignmentDate, tvAssignmentDateHour, tvAssignmentName, tvAssignmentSubjectName, tvAssignmentTypeName);
    }
    // Example: with cvLmsAssignment present but ivAssignmentIcon absent, the second check breaks
    // out with id = R.id.ivAssignmentIcon, whose resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
