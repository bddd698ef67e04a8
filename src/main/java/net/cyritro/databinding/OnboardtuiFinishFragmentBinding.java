/*
 * Declares sixteen final fields for the views of the onboarding finish layout, plus the static
 * entry points that create a binding for it. Each inflate overload reaches ViewDataBinding.n with
 * R.layout.onboardtui_finish_fragment, using DataBindingUtil's default component unless one is
 * passed. bind reaches ViewDataBinding.i with the same id, for a view tree that already exists.
 * The constructor assigns every field once; a concrete subclass calls it with views taken from
 * numbered slots.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public abstract class OnboardtuiFinishFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCamera;

  @NonNull
  public final ImageButton btnGallery;

  @NonNull
  public final CustomButtonPrimary btnNext;

  @NonNull
  public final ImageView ivNextImage;

  @NonNull
  public final ImageView ivPreviousImage;

  @NonNull
  public final LinearLayout llBullets;

  @NonNull
  public final LinearLayout lyImageButtons;

  @NonNull
  public final NotFoundRelativeLayout lyNotFound;

  @NonNull
  public final ConstraintLayout lyPhotoNavButtons;

  /**
   * Unlike the other fields, this holds the nested binding of an included layout rather than a
   * view, so its views are reached through it.
   */
  @NonNull
  public final AppcrueCameraBinding rlCameraOnboard;

  @NonNull
  public final ConstraintLayout rlResultBiometrics;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTextPhoto;

  @NonNull
  public final TextView tvTopText;

  @NonNull
  public final TextView tvUnderText;

  @NonNull
  public final ViewPager vpImages;

  /**
   * Parameters follow the alphabetical order of the field names, not slot order, so a subclass
   * must pass its slots in exactly this sequence.
   */
  public OnboardtuiFinishFragmentBinding(Object _bindingComponent, View _root,
      ImageButton btnCamera, ImageButton btnGallery, CustomButtonPrimary btnNext,
      ImageView ivNextImage, ImageView ivPreviousImage, LinearLayout llBullets,
      LinearLayout lyImageButtons, NotFoundRelativeLayout lyNotFound,
      ConstraintLayout lyPhotoNavButtons, AppcrueCameraBinding rlCameraOnboard,
      ConstraintLayout rlResultBiometrics, TextView tvDescription, TextView tvTextPhoto,
      TextView tvTopText, TextView tvUnderText, ViewPager vpImages) {
    // The finish binding passes 1 here where the init binding passes 0; its subclass handles local
    // field 0 in p, and the init subclass handles none.
    super(_root, 1, _bindingComponent);
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.btnNext = btnNext;
    this.ivNextImage = ivNextImage;
    this.ivPreviousImage = ivPreviousImage;
    this.llBullets = llBullets;
    this.lyImageButtons = lyImageButtons;
    this.lyNotFound = lyNotFound;
    this.lyPhotoNavButtons = lyPhotoNavButtons;
    this.rlCameraOnboard = rlCameraOnboard;
    this.rlResultBiometrics = rlResultBiometrics;
    this.tvDescription = tvDescription;
    this.tvTextPhoto = tvTextPhoto;
    this.tvTopText = tvTopText;
    this.tvUnderText = tvUnderText;
    this.vpImages = vpImages;
  }

  @NonNull
  public static OnboardtuiFinishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers only need the usual LayoutInflater arguments; with
    // attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardtuiFinishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast expects the layout id to yield this binding type; any other object makes the cast
    // throw ClassCastException.
    return (OnboardtuiFinishFragmentBinding) ViewDataBinding.n(inflater, R.layout.onboardtui_finish_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardtuiFinishFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by going through the overload that passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardtuiFinishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, LayoutInflater returns a detached tree and the
    // root's layout params from XML are not applied.
    return (OnboardtuiFinishFragmentBinding) ViewDataBinding.n(inflater, R.layout.onboardtui_finish_fragment, null, false, component);
  }

  public static OnboardtuiFinishFragmentBinding bind(@NonNull View view) {
    // Wraps an already-inflated view of this layout instead of inflating a new one, again with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardtuiFinishFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as the inflate paths, so binding an existing view and inflating a
    // new one resolve to the same type.
    return (OnboardtuiFinishFragmentBinding) ViewDataBinding.i(view, R.layout.onboardtui_finish_fragment, component);
  }
}
