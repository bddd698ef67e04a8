/*
 * Holds the color-selector layout, whose single required child is a RecyclerView under a
 * LinearLayout root. inflate creates the tree from R.layout.activity_selector_color and, like bind
 * on an existing view, ends in one lookup that either yields the holder or throws with the missing
 * id's name.
 */
package es.seldatro.android.commons.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.commons.utils.R;

public final class ActivitySelectorColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView colorRecyclerView;

  private ActivitySelectorColorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView colorRecyclerView) {
    this.rootView = rootView;
    this.colorRecyclerView = colorRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectorColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectorColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done by addView so bind receives the
    // layout root, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_selector_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectorColorBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.colorRecyclerView;
      // A null result means no descendant has this id and sends control past the block to the
      // error report.
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivitySelectorColorBinding((LinearLayout) rootView, colorRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
