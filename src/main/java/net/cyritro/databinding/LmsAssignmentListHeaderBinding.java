/*
 * View-binding class for lms_assignment_list_header holding one TextView under a LinearLayout
 * root. inflate always ends in bind, which finds the TextView by id and builds the instance. If
 * that view is absent, bind throws NullPointerException carrying the id's resource name.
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

/** Holds typed references to the views of R.layout.lms_assignment_list_header (view binding). */
public final class LmsAssignmentListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAssignmentSectionDate;

  private LmsAssignmentListHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAssignmentSectionDate) {
    this.rootView = rootView;
    this.tvAssignmentSectionDate = tvAssignmentSectionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmsAssignmentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmsAssignmentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the header itself; attaching, when asked, is
    // done by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.lms_assignment_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmsAssignmentListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAssignmentSectionDate;
      TextView tvAssignmentSectionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentSectionDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LmsAssignmentListHeaderBinding((LinearLayout) rootView, tvAssignmentSectionDate);
    }
    // id can only be R.id.tvAssignmentSectionDate here, as it is the one lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
