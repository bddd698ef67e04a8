/*
 * Binds one row of the contact list layout, a LinearLayout root holding a name text and a
 * filiation text. inflate, with or without a parent, ends in bind. bind casts the root, then looks
 * up the two text views by id and throws a NullPointerException naming the first one absent.
 */
package net.cyritro.dynDirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.dynDirectory.R;

public final class DirItemListContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; no separate view with this id is looked up.
   */
  @NonNull
  public final LinearLayout directoryContactContainer;

  @NonNull
  public final AppCompatTextView tvContactFiliation;

  @NonNull
  public final AppCompatTextView tvContactName;

  private DirItemListContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout directoryContactContainer,
      @NonNull AppCompatTextView tvContactFiliation, @NonNull AppCompatTextView tvContactName) {
    this.rootView = rootView;
    this.directoryContactContainer = directoryContactContainer;
    this.tvContactFiliation = tvContactFiliation;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirItemListContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirItemListContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the row's own root even when a parent is given; that
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dir_item_list_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirItemListContactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The cast comes first and is not an id lookup, so a root that is not a LinearLayout throws
      // ClassCastException before either text view is searched.
      LinearLayout directoryContactContainer = (LinearLayout) rootView;

      id = R.id.tv_contact_filiation;
      AppCompatTextView tvContactFiliation = ViewBindings.findChildViewById(rootView, id);
      if (tvContactFiliation == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      AppCompatTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      return new DirItemListContactBinding((LinearLayout) rootView, directoryContactContainer,
          tvContactFiliation, tvContactName);
    }
    // If tv_contact_filiation is found but tv_contact_name is not, id holds the name view's id,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
