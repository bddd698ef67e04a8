/*
 * Holds typed references to the views of lms_no_connection_fragment: a retry button, two close
 * images, a title, a description, a separator, and the LinearLayout root. Both inflate overloads
 * inflate the layout without attaching it, attach it only on request, and then call bind. bind
 * looks up the six child views in a fixed order and builds the instance only when all are present.
 * Otherwise it throws, naming the first missing ID.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimaryIcon;

public final class LmsNoConnectionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomButtonPrimaryIcon, so the view with this ID must be that class or a subclass,
   * or the assignment in bind fails.
   */
  @NonNull
  public final CustomButtonPrimaryIcon btnNoConnectionRetry;

  @NonNull
  public final ImageView ivCloseNoConnection;

  @NonNull
  public final AppCompatImageView ivNoConnectionClose;

  /**
   * Same object as rootView; both refer to the inflated LinearLayout.
   */
  @NonNull
  public final LinearLayout llLmsAlertNoConnection;

  @NonNull
  public final AppCompatTextView tvNoConnectionDesc;

  @NonNull
  public final AppCompatTextView tvNoConnectionTitle;

  @NonNull
  public final View vSeparator;

  private LmsNoConnectionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonPrimaryIcon btnNoConnectionRetry,
      @NonNull ImageView ivCloseNoConnection, @NonNull AppCompatImageView ivNoConnectionClose,
      @NonNull LinearLayout llLmsAlertNoConnection, @NonNull AppCompatTextView tvNoConnectionDesc,
      @NonNull AppCompatTextView tvNoConnectionTitle, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btnNoConnectionRetry = btnNoConnectionRetry;
    this.ivCloseNoConnection = ivCloseNoConnection;
    this.ivNoConnectionClose = ivNoConnectionClose;
    this.llLmsAlertNoConnection = llLmsAlertNoConnection;
    this.tvNoConnectionDesc = tvNoConnectionDesc;
    this.tvNoConnectionTitle = tvNoConnectionTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmsNoConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached tree, so the root's layout params come only
    // from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmsNoConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.lms_no_connection_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmsNoConnectionFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set to the ID
    // it was looking for.
    missingId: {
      // findChildViewById searches below rootView, so a view with this ID elsewhere in the window
      // does not count.
      id = R.id.btnNoConnectionRetry;
      CustomButtonPrimaryIcon btnNoConnectionRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnNoConnectionRetry == null) {
        break missingId;
      }

      id = R.id.ivCloseNoConnection;
      ImageView ivCloseNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNoConnection == null) {
        break missingId;
      }

      id = R.id.ivNoConnectionClose;
      AppCompatImageView ivNoConnectionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNoConnectionClose == null) {
        break missingId;
      }

      // The root itself serves as llLmsAlertNoConnection; the cast throws ClassCastException if
      // the view passed is not a LinearLayout.
      LinearLayout llLmsAlertNoConnection = (LinearLayout) rootView;

      id = R.id.tvNoConnectionDesc;
      AppCompatTextView tvNoConnectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnectionDesc == null) {
        break missingId;
      }

      id = R.id.tvNoConnectionTitle;
      AppCompatTextView tvNoConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnectionTitle == null) {
        break missingId;
      }

      // The separator is only required to exist; any View subclass passes.
      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new LmsNoConnectionFragmentBinding((LinearLayout) rootView, btnNoConnectionRetry,
          ivCloseNoConnection, ivNoConnectionClose, llLmsAlertNoConnection, tvNoConnectionDesc,
          tvNoConnectionTitle, vSeparator);
    }
    // If, say, the first three lookups succeed and the description is missing, id still holds
    // R.id.tvNoConnectionDesc and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never get a binding
    // with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
