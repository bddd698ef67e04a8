/*
 * Wraps the toolbar layout's root LinearLayout and two required children in final fields. inflate
 * inflates the layout without attaching it, adds it to the parent only when asked, and then calls
 * bind. bind looks up each child by id in turn. If one is missing, bind throws
 * NullPointerException with that id's resource name, so a returned instance always has all three
 * views non-null.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

/** Typed handles for R.layout.appstyle2_toolbar (view binding, written in the generated style). */
public final class Appstyle2ToolbarBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCustomToolbarBack;

  @NonNull
  public final AppCompatTextView tvCustomToolbarTitle;

  private Appstyle2ToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCustomToolbarBack, @NonNull AppCompatTextView tvCustomToolbarTitle) {
    this.rootView = rootView;
    this.flCustomToolbarBack = flCustomToolbarBack;
    this.tvCustomToolbarTitle = tvCustomToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Appstyle2ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Appstyle2ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; attaching is done manually below.
    View root = inflater.inflate(R.layout.appstyle2_toolbar, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Appstyle2ToolbarBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names the first missing view.
    int id;
    // Each break skips the return and jumps to the error path below.
    missingId: {
      id = R.id.flCustomToolbarBack;
      FrameLayout flCustomToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (flCustomToolbarBack == null) {
        break missingId;
      }

      id = R.id.tvCustomToolbarTitle;
      AppCompatTextView tvCustomToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomToolbarTitle == null) {
        break missingId;
      }

      return new Appstyle2ToolbarBinding((LinearLayout) rootView, flCustomToolbarBack,
          tvCustomToolbarTitle);
    }
    // For example, if the back frame is found but the title is not, id is
    // R.id.tvCustomToolbarTitle and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
