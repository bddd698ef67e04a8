/*
 * Holds typed references to the views of the activity_help layout, so callers avoid repeated
 * findViewById calls. Both inflate overloads turn the layout resource into a view tree and pass it
 * to bind. bind looks up each required descendant, checks that it exists and builds the immutable
 * holder. getRoot then returns the top-level ConstraintLayout, which the caller can pass to
 * setContentView or add to a parent.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.tui.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout helpFragmentContainer;

  @NonNull
  public final Toolbar toolbarTui;

  private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ConstraintLayout helpFragmentContainer, @NonNull Toolbar toolbarTui) {
    this.rootView = rootView;
    this.container = container;
    this.helpFragmentContainer = helpFragmentContainer;
    this.toolbarTui = toolbarTui;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, even when the caller wants attachment. That way
    // the returned view is the layout's own root, not parent, and it still takes layout params
    // from parent. addView below then performs the attachment.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the resource id of the last lookup, so breaking out of this block names the first
    // view found missing in the message below.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      ConstraintLayout helpFragmentContainer = (ConstraintLayout) rootView;

      id = R.id.toolbarTui;
      Toolbar toolbarTui = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTui == null) {
        break missingId;
      }

      return new ActivityHelpBinding((ConstraintLayout) rootView, container,
          helpFragmentContainer, toolbarTui);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
