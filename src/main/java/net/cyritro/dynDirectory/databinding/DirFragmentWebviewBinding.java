/*
 * Binds the web view fragment layout, exposing its WebView and a LottieAnimationView under a
 * RelativeLayout root. inflate delegates to bind, which requires both children to exist, checks
 * them in order, and throws a NullPointerException naming the first absent id. The root is not
 * exposed under a second field name.
 */
package net.cyritro.dynDirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.cyritro.dynDirectory.R;

public final class DirFragmentWebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView dirWebView;

  @NonNull
  public final LottieAnimationView imgLoaderWebView;

  private DirFragmentWebviewBinding(@NonNull RelativeLayout rootView, @NonNull WebView dirWebView,
      @NonNull LottieAnimationView imgLoaderWebView) {
    this.rootView = rootView;
    this.dirWebView = dirWebView;
    this.imgLoaderWebView = imgLoaderWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if requested, happens on the next
    // lines, so the root rather than the parent is bound.
    View root = inflater.inflate(R.layout.dir_fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirFragmentWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.dir_webView;
      WebView dirWebView = ViewBindings.findChildViewById(rootView, id);
      if (dirWebView == null) {
        break missingId;
      }

      id = R.id.img_loader_webView;
      LottieAnimationView imgLoaderWebView = ViewBindings.findChildViewById(rootView, id);
      if (imgLoaderWebView == null) {
        break missingId;
      }

      return new DirFragmentWebviewBinding((RelativeLayout) rootView, dirWebView, imgLoaderWebView);
    }
    // With dir_webView present and img_loader_webView missing, id still holds the loader's id, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
