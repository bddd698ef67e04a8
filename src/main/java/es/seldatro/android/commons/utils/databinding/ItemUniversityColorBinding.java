/*
 * Binds a list-item layout made of a name TextView and a plain View used for a color, both
 * required children of a LinearLayout root. inflate builds R.layout.item_university_color and
 * passes the root to bind, which checks the two ids in order and either returns the holder or
 * throws naming the first missing one.
 */
package es.seldatro.android.commons.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.commons.utils.R;

public final class ItemUniversityColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView universityName;

  /**
   * Typed only as View, so a view of any class under this id passes the lookup.
   */
  @NonNull
  public final View universityPrimaryColor;

  private ItemUniversityColorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView universityName, @NonNull View universityPrimaryColor) {
    this.rootView = rootView;
    this.universityName = universityName;
    this.universityPrimaryColor = universityPrimaryColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniversityColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversityColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params without attaching; when attachToParent is true it must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_university_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversityColorBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.universityName;
      TextView universityName = ViewBindings.findChildViewById(rootView, id);
      if (universityName == null) {
        break missingId;
      }

      id = R.id.universityPrimaryColor;
      // No class-specific cast applies here, so only a missing id can fail this lookup.
      View universityPrimaryColor = ViewBindings.findChildViewById(rootView, id);
      if (universityPrimaryColor == null) {
        break missingId;
      }

      return new ItemUniversityColorBinding((LinearLayout) rootView, universityName,
          universityPrimaryColor);
    }
    // Example: if universityName is found but universityPrimaryColor is not, id still holds
    // R.id.universityPrimaryColor and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
