/*
 * Binds the toolbar layout with view binding, without any data-binding machinery. inflate creates
 * the tree detached and then attaches it by hand if asked. bind looks up the back container, back
 * icon and title under the root by id and throws if any is absent. The found views and the root,
 * cast to LinearLayout, become final fields that getRoot and callers read.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cyritro.R;

/** Holds typed references to the views of R.layout.appstyle1_toolbar (view binding). */
public final class Appstyle1ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCustomToolbarBack;

  @NonNull
  public final ImageView ivCustomToolbarBack;

  @NonNull
  public final TextView tvCustomToolbarTitle;

  private Appstyle1ToolbarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCustomToolbarBack, @NonNull ImageView ivCustomToolbarBack, @NonNull TextView tvCustomToolbarTitle) {
    this.rootView = rootView;
    this.flCustomToolbarBack = flCustomToolbarBack;
    this.ivCustomToolbarBack = ivCustomToolbarBack;
    this.tvCustomToolbarTitle = tvCustomToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Appstyle1ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Appstyle1ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attaching, because inflating with it on would return
    // the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.appstyle1_toolbar, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Appstyle1ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view. For
    // example, without ivCustomToolbarBack the message names that id and the title is never
    // searched.
    missingId: {
      id = R.id.flCustomToolbarBack;
      FrameLayout flCustomToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (flCustomToolbarBack == null) {
        break missingId;
      }

      id = R.id.ivCustomToolbarBack;
      ImageView ivCustomToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomToolbarBack == null) {
        break missingId;
      }

      id = R.id.tvCustomToolbarTitle;
      TextView tvCustomToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomToolbarTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; another root type throws ClassCastException.
      return new Appstyle1ToolbarBinding((LinearLayout) rootView, flCustomToolbarBack, ivCustomToolbarBack, tvCustomToolbarTitle);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
