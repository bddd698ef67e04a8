/*
 * View binding for fragment_first that holds its LinearLayout root and one required Button.
 * inflate builds the views unattached and adds them to the parent if asked. bind then looks up
 * button_navigate under the root and throws if it is missing.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class FragmentFirstBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNavigate;

  private FragmentFirstBinding(@NonNull LinearLayout rootView, @NonNull Button buttonNavigate) {
    this.rootView = rootView;
    this.buttonNavigate = buttonNavigate;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the views; the next step does that. A
    // non-null parent still supplies layout params. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the success path return from inside it. A missing view breaks out to
    // the throw below.
    missingId: {
      id = R.id.button_navigate;
      Button buttonNavigate = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavigate == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new FragmentFirstBinding((LinearLayout) rootView, buttonNavigate);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in
    // id/button_navigate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
