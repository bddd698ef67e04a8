/*
 * Binds the profile screen layout to typed fields. inflate creates the view tree and hands its
 * root to bind. bind looks up each required child by id, wraps the included toolbar in its own
 * Appstyle2ToolbarBinding, and passes everything to the private constructor. A missing child
 * aborts with a NullPointerException naming that id, so a binding object exists only when all
 * eleven children were found. The fields are final and set once, so callers read the views
 * straight from them after construction.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondaryIcon;

public final class Appstyle2ProfileActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonSecondaryIcon btnProfileCloseSession;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final LinearLayout llProfileName;

  @NonNull
  public final LinearLayout llProfileRol;

  @NonNull
  public final RelativeLayout rlProfileHeader;

  @NonNull
  public final RelativeLayout rlProfileImages;

  /**
   * Holds a binding for the included toolbar rather than a View, so the toolbar's children are
   * reached through this object.
   */
  @NonNull
  public final Appstyle2ToolbarBinding tbCustomProfile;

  @NonNull
  public final AppCompatTextView txtProfileName;

  @NonNull
  public final AppCompatTextView txtProfileNameTitle;

  @NonNull
  public final AppCompatTextView txtProfileRol;

  @NonNull
  public final AppCompatTextView txtProfileRoleTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private Appstyle2ProfileActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonSecondaryIcon btnProfileCloseSession,
      @NonNull AppCompatImageView imgProfile, @NonNull LinearLayout llProfileName,
      @NonNull LinearLayout llProfileRol, @NonNull RelativeLayout rlProfileHeader,
      @NonNull RelativeLayout rlProfileImages, @NonNull Appstyle2ToolbarBinding tbCustomProfile,
      @NonNull AppCompatTextView txtProfileName, @NonNull AppCompatTextView txtProfileNameTitle,
      @NonNull AppCompatTextView txtProfileRol, @NonNull AppCompatTextView txtProfileRoleTitle) {
    this.rootView = rootView;
    this.btnProfileCloseSession = btnProfileCloseSession;
    this.imgProfile = imgProfile;
    this.llProfileName = llProfileName;
    this.llProfileRol = llProfileRol;
    this.rlProfileHeader = rlProfileHeader;
    this.rlProfileImages = rlProfileImages;
    this.tbCustomProfile = tbCustomProfile;
    this.txtProfileName = txtProfileName;
    this.txtProfileNameTitle = txtProfileNameTitle;
    this.txtProfileRol = txtProfileRol;
    this.txtProfileRoleTitle = txtProfileRoleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Appstyle2ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Appstyle2ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent still supplies layout
    // params, and the view is then added by hand. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.appstyle2_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Appstyle2ProfileActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup writes its id before searching, so when a check breaks out, id still names the
    // missing view. For example, if imgProfile is absent, id is R.id.imgProfile and every later
    // lookup is skipped.
    missingId: {
      id = R.id.btnProfileCloseSession;
      CustomButtonSecondaryIcon btnProfileCloseSession = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileCloseSession == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.llProfileName;
      LinearLayout llProfileName = ViewBindings.findChildViewById(rootView, id);
      if (llProfileName == null) {
        break missingId;
      }

      id = R.id.llProfileRol;
      LinearLayout llProfileRol = ViewBindings.findChildViewById(rootView, id);
      if (llProfileRol == null) {
        break missingId;
      }

      id = R.id.rlProfileHeader;
      RelativeLayout rlProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileHeader == null) {
        break missingId;
      }

      id = R.id.rlProfileImages;
      RelativeLayout rlProfileImages = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileImages == null) {
        break missingId;
      }

      id = R.id.tbCustomProfile;
      // Found as a plain View because it is the root of an included layout. It is then handed to
      // the toolbar binding, which runs its own lookups and can throw for one of its own missing
      // children.
      View tbCustomProfile = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomProfile == null) {
        break missingId;
      }
      Appstyle2ToolbarBinding binding_tbCustomProfile = Appstyle2ToolbarBinding.bind(tbCustomProfile);

      id = R.id.txtProfileName;
      AppCompatTextView txtProfileName = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileName == null) {
        break missingId;
      }

      id = R.id.txtProfileNameTitle;
      AppCompatTextView txtProfileNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileNameTitle == null) {
        break missingId;
      }

      id = R.id.txtProfileRol;
      AppCompatTextView txtProfileRol = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileRol == null) {
        break missingId;
      }

      id = R.id.txtProfileRoleTitle;
      AppCompatTextView txtProfileRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileRoleTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new Appstyle2ProfileActivityBinding((RelativeLayout) rootView, btnProfileCloseSession,
          imgProfile, llProfileName, llProfileRol, rlProfileHeader, rlProfileImages,
          binding_tbCustomProfile, txtProfileName, txtProfileNameTitle, txtProfileRol,
          txtProfileRoleTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException instead if the id is not known to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
