/*
 * Holds typed references to the views of the appcrue_camera layout and offers static factories
 * that inflate that layout or bind an existing view, casting the result to this type. The views
 * are handed to the constructor once and kept in final fields. The Impl subclass finds those views
 * in the inflated tree. Factories without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public abstract class AppcrueCameraBinding extends ViewDataBinding {

  @NonNull
  public final CustomButtonPrimary btnChangePhoto;

  @NonNull
  public final CustomButtonPrimary btnRepeat;

  @NonNull
  public final AppCompatImageButton btnTake;

  @NonNull
  public final CustomButtonPrimary btnUsePhoto;

  @NonNull
  public final LinearLayoutCompat controlButtons;

  @NonNull
  public final ImageButton ibCloseCam;

  @NonNull
  public final AppCompatImageView ivPreviewImage;

  @NonNull
  public final ConstraintLayout panelCamera;

  @NonNull
  public final View view6;

  @NonNull
  public final View viewBorder;

  /**
   * PreviewView is the CameraX surface that shows the live camera feed.
   */
  @NonNull
  public final PreviewView viewFinder;

  public AppcrueCameraBinding(Object _bindingComponent, View _root,
      CustomButtonPrimary btnChangePhoto, CustomButtonPrimary btnRepeat,
      AppCompatImageButton btnTake, CustomButtonPrimary btnUsePhoto,
      LinearLayoutCompat controlButtons, ImageButton ibCloseCam,
      AppCompatImageView ivPreviewImage, ConstraintLayout panelCamera, View view6, View viewBorder,
      PreviewView viewFinder) {
    // Zero is passed as the count of locally observed fields, which matches the Impl, whose p
    // returns false.
    super(_root, 0, _bindingComponent);
    this.btnChangePhoto = btnChangePhoto;
    this.btnRepeat = btnRepeat;
    this.btnTake = btnTake;
    this.btnUsePhoto = btnUsePhoto;
    this.controlButtons = controlButtons;
    this.ibCloseCam = ibCloseCam;
    this.ivPreviewImage = ivPreviewImage;
    this.panelCamera = panelCamera;
    this.view6 = view6;
    this.viewBorder = viewBorder;
    this.viewFinder = viewFinder;
  }

  /**
   * The shortest form forwards to the (inflater, component) overload, so the view is inflated with
   * no parent.
   */
  @NonNull
  public static AppcrueCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the inflated view.
   */
  @NonNull
  public static AppcrueCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppcrueCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AppcrueCameraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appcrue_camera, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppcrueCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_* attributes on the layout's root element have no parent to
    // apply to.
    return (AppcrueCameraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appcrue_camera, null, false, component);
  }

  /**
   * Forwards to the component overload with the default component.
   */
  public static AppcrueCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppcrueCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppcrueCameraBinding) ViewDataBinding.i(view, R.layout.appcrue_camera, component);
  }
}
