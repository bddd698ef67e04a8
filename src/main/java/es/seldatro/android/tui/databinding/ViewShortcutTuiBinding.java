/*
 * Binds the views of the view_shortcut_tui layout to typed fields. inflate builds the tree and
 * passes its root to bind, which looks up four required children by id and keeps them, together
 * with the root, in one immutable object. shortcutView is not looked up but is the root itself, so
 * it and getRoot refer to the same ConstraintLayout.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.tui.R;

public final class ViewShortcutTuiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView containerShortcutView;

  @NonNull
  public final ImageView ivShortcut;

  @NonNull
  public final ImageView ivShortcutArrow;

  @NonNull
  public final ConstraintLayout shortcutView;

  @NonNull
  public final TextView tvShortcut;

  private ViewShortcutTuiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView containerShortcutView, @NonNull ImageView ivShortcut,
      @NonNull ImageView ivShortcutArrow, @NonNull ConstraintLayout shortcutView,
      @NonNull TextView tvShortcut) {
    this.rootView = rootView;
    this.containerShortcutView = containerShortcutView;
    this.ivShortcut = ivShortcut;
    this.ivShortcutArrow = ivShortcutArrow;
    this.shortcutView = shortcutView;
    this.tvShortcut = tvShortcut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShortcutTuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShortcutTuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params from it;
    // the view is added to the parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.view_shortcut_tui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShortcutTuiBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id left at the failing id, which the code
    // after the block turns into a resource name for the exception message; only the first missing
    // view is reported.
    missingId: {
      id = R.id.container_shortcut_view;
      CardView containerShortcutView = ViewBindings.findChildViewById(rootView, id);
      if (containerShortcutView == null) {
        break missingId;
      }

      id = R.id.iv_shortcut;
      ImageView ivShortcut = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcut == null) {
        break missingId;
      }

      id = R.id.iv_shortcut_arrow;
      ImageView ivShortcutArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutArrow == null) {
        break missingId;
      }

      // The root is cast here, before tv_shortcut is checked, so a root of the wrong type throws
      // ClassCastException even if a later child is also missing.
      ConstraintLayout shortcutView = (ConstraintLayout) rootView;

      id = R.id.tv_shortcut;
      TextView tvShortcut = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcut == null) {
        break missingId;
      }

      return new ViewShortcutTuiBinding((ConstraintLayout) rootView, containerShortcutView,
          ivShortcut, ivShortcutArrow, shortcutView, tvShortcut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
