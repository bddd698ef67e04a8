/*
 * Binds the fragment_shortcut layout, whose only required child is a RecyclerView, to a typed
 * field. inflate builds the tree, optionally attaches it to the parent, and delegates to bind,
 * which validates the child and returns the wrapper.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.tui.R;

public final class FragmentShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RecyclerView found under R.id.listaShortcuts; it is never null in a built instance.
   */
  @NonNull
  public final RecyclerView listaShortcuts;

  private FragmentShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listaShortcuts) {
    this.rootView = rootView;
    this.listaShortcuts = listaShortcuts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the explicit addView below decides
    // that instead.
    View root = inflater.inflate(R.layout.fragment_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortcutBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled block is needed. The ID is held in a local so the
    // lookup and the error path use the same value.
    int id = R.id.listaShortcuts;
    RecyclerView listaShortcuts = ViewBindings.findChildViewById(rootView, id);
    if (listaShortcuts == null) {
      // The thrown message carries the full resource name of listaShortcuts.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the layout root to be a ConstraintLayout, or a ClassCastException follows.
    return new FragmentShortcutBinding((ConstraintLayout) rootView, listaShortcuts);
  }
}
