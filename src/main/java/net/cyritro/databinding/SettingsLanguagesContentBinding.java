/*
 * Wraps the settings_languages_content layout, whose root is a NestedScrollView, with a typed
 * reference to its single RecyclerView. inflate inflates the layout unattached, adds it to parent
 * when asked and hands the view to bind. bind throws NullPointerException naming rvLanguages if
 * that child is absent.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class SettingsLanguagesContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvLanguages;

  private SettingsLanguagesContentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvLanguages) {
    this.rootView = rootView;
    this.rvLanguages = rvLanguages;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLanguagesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLanguagesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching happens below, and a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.settings_languages_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLanguagesContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing child, which is reported below.
    int id;
    missingId: {
      id = R.id.rvLanguages;
      // Searches below rootView only, so the RecyclerView cannot itself be the root.
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      // The cast requires rootView to be a NestedScrollView; any other type throws
      // ClassCastException.
      return new SettingsLanguagesContentBinding((NestedScrollView) rootView, rvLanguages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
