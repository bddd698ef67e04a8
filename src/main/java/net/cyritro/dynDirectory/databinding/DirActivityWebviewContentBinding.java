/*
 * Binds the web content screen layout: a toolbar and a FrameLayout container under a
 * RelativeLayout root. inflate hands the inflated root to bind, which finds the two required
 * children by id in order and throws a NullPointerException naming the first one missing. The root
 * itself doubles as rlDirWebviewContainer.
 */
package net.cyritro.dynDirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.dynDirectory.R;

public final class DirActivityWebviewContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragWebViewcontainer;

  /**
   * The root view again, kept under the layout's container name.
   */
  @NonNull
  public final RelativeLayout rlDirWebviewContainer;

  @NonNull
  public final Toolbar tbDirectoryWebview;

  private DirActivityWebviewContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragWebViewcontainer, @NonNull RelativeLayout rlDirWebviewContainer,
      @NonNull Toolbar tbDirectoryWebview) {
    this.rootView = rootView;
    this.fragWebViewcontainer = fragWebViewcontainer;
    this.rlDirWebviewContainer = rlDirWebviewContainer;
    this.tbDirectoryWebview = tbDirectoryWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirActivityWebviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirActivityWebviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the returned view is the layout root even when a parent is given for
    // layout params.
    View root = inflater.inflate(R.layout.dir_activity_webview_content, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirActivityWebviewContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.frag_web_viewcontainer;
      FrameLayout fragWebViewcontainer = ViewBindings.findChildViewById(rootView, id);
      if (fragWebViewcontainer == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a RelativeLayout throws ClassCastException after
      // the frame lookup has succeeded.
      RelativeLayout rlDirWebviewContainer = (RelativeLayout) rootView;

      id = R.id.tb_directory_webview;
      Toolbar tbDirectoryWebview = ViewBindings.findChildViewById(rootView, id);
      if (tbDirectoryWebview == null) {
        break missingId;
      }

      return new DirActivityWebviewContentBinding((RelativeLayout) rootView, fragWebViewcontainer,
          rlDirWebviewContainer, tbDirectoryWebview);
    }
    // If the frame exists but tb_directory_webview does not, id was last set to that toolbar's id,
    // so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
