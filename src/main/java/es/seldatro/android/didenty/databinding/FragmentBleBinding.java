/*
 * Holds typed references to the views of the BLE fragment layout: image views, error texts,
 * constraint Groups, Guidelines and the two action labels. inflate creates the layout without
 * attaching it, adds it to the parent if asked, and passes the root to bind. bind resolves each id
 * in a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names it. The root ConstraintLayout is returned by getRoot and also stored as
 * layoutPrincipalSalto, so both refer to the same object. Fields are final and set only by the
 * private constructor, so a binding is obtained only through inflate or bind.
 */
package es.seldatro.android.didenty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.didenty.R;

public final class FragmentBleBinding implements ViewBinding {
  /**
   * The same instance as layoutPrincipalSalto, because bind casts the one rootView into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final AppCompatImageView bleImageView;

  @NonNull
  public final AppCompatImageView deviceImageView;

  @NonNull
  public final TextView errorBigSubtitleText;

  @NonNull
  public final TextView errorBigTitleText;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing one
   * of these Groups shows or hides a whole set of views together.
   */
  @NonNull
  public final Group groupBigError;

  @NonNull
  public final Group groupBle;

  @NonNull
  public final Group groupBottomViews;

  @NonNull
  public final Group groupPrintActive;

  /**
   * Guidelines draw nothing. Views are constrained to them, so moving a guideline at runtime
   * shifts every view tied to it.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineDevice;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView imageServices;

  @NonNull
  public final AppCompatImageView imageSuccess;

  /**
   * Not a child view. bind fills it with the root layout itself.
   */
  @NonNull
  public final ConstraintLayout layoutPrincipalSalto;

  @NonNull
  public final AppCompatTextView mainActionLabelTextview;

  @NonNull
  public final AppCompatImageView phoneImageView;

  @NonNull
  public final AppCompatTextView secundaryActionLabelTextview;

  @NonNull
  public final TextView smallErrorTextView;

  /**
   * No null checks happen here. Non-null values are guaranteed only because bind returns early
   * with an exception whenever a lookup comes back null.
   */
  private FragmentBleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImageView, @NonNull AppCompatImageView bleImageView,
      @NonNull AppCompatImageView deviceImageView, @NonNull TextView errorBigSubtitleText,
      @NonNull TextView errorBigTitleText, @NonNull Group groupBigError, @NonNull Group groupBle,
      @NonNull Group groupBottomViews, @NonNull Group groupPrintActive,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineDevice, @NonNull Guideline guidelineHeader,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView imageServices, @NonNull AppCompatImageView imageSuccess,
      @NonNull ConstraintLayout layoutPrincipalSalto,
      @NonNull AppCompatTextView mainActionLabelTextview, @NonNull AppCompatImageView phoneImageView,
      @NonNull AppCompatTextView secundaryActionLabelTextview, @NonNull TextView smallErrorTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.bleImageView = bleImageView;
    this.deviceImageView = deviceImageView;
    this.errorBigSubtitleText = errorBigSubtitleText;
    this.errorBigTitleText = errorBigTitleText;
    this.groupBigError = groupBigError;
    this.groupBle = groupBle;
    this.groupBottomViews = groupBottomViews;
    this.groupPrintActive = groupPrintActive;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineDevice = guidelineDevice;
    this.guidelineHeader = guidelineHeader;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageServices = imageServices;
    this.imageSuccess = imageSuccess;
    this.layoutPrincipalSalto = layoutPrincipalSalto;
    this.mainActionLabelTextview = mainActionLabelTextview;
    this.phoneImageView = phoneImageView;
    this.secundaryActionLabelTextview = secundaryActionLabelTextview;
    this.smallErrorTextView = smallErrorTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. With true, the inflater would return the parent rather
    // than the fragment root, and bind would then search the wrong view. Asking to attach while
    // parent is null fails at addView.
    View root = inflater.inflate(R.layout.fragment_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id holding that view's id. A
    // full success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups run in this fixed order. If several views are missing, only the first in this
      // order is reported. For example, if both ble_image_view and small_error_text_view are
      // absent, the message names ble_image_view.
      id = R.id.arrow_image_view;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.ble_image_view;
      AppCompatImageView bleImageView = ViewBindings.findChildViewById(rootView, id);
      if (bleImageView == null) {
        break missingId;
      }

      id = R.id.device_image_view;
      AppCompatImageView deviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageView == null) {
        break missingId;
      }

      id = R.id.error_big_subtitle_text;
      TextView errorBigSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (errorBigSubtitleText == null) {
        break missingId;
      }

      id = R.id.error_big_title_text;
      TextView errorBigTitleText = ViewBindings.findChildViewById(rootView, id);
      if (errorBigTitleText == null) {
        break missingId;
      }

      id = R.id.group_big_error;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view that has this id but a different class throws ClassCastException rather
      // than reaching the missing-id path.
      Group groupBigError = ViewBindings.findChildViewById(rootView, id);
      if (groupBigError == null) {
        break missingId;
      }

      id = R.id.group_ble;
      Group groupBle = ViewBindings.findChildViewById(rootView, id);
      if (groupBle == null) {
        break missingId;
      }

      id = R.id.group_bottom_views;
      Group groupBottomViews = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomViews == null) {
        break missingId;
      }

      id = R.id.group_print_active;
      Group groupPrintActive = ViewBindings.findChildViewById(rootView, id);
      if (groupPrintActive == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guideline_device;
      Guideline guidelineDevice = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDevice == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.image_services;
      AppCompatImageView imageServices = ViewBindings.findChildViewById(rootView, id);
      if (imageServices == null) {
        break missingId;
      }

      id = R.id.image_success;
      AppCompatImageView imageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccess == null) {
        break missingId;
      }

      // Not looked up: the root is cast directly, and id is left unchanged. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-id error.
      ConstraintLayout layoutPrincipalSalto = (ConstraintLayout) rootView;

      id = R.id.main_action_label_textview;
      AppCompatTextView mainActionLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (mainActionLabelTextview == null) {
        break missingId;
      }

      id = R.id.phone_image_view;
      AppCompatImageView phoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageView == null) {
        break missingId;
      }

      id = R.id.secundary_action_label_textview;
      AppCompatTextView secundaryActionLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (secundaryActionLabelTextview == null) {
        break missingId;
      }

      id = R.id.small_error_text_view;
      TextView smallErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (smallErrorTextView == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and layoutPrincipalSalto return the
      // same object.
      return new FragmentBleBinding((ConstraintLayout) rootView, arrowImageView, bleImageView,
          deviceImageView, errorBigSubtitleText, errorBigTitleText, groupBigError, groupBle,
          groupBottomViews, groupPrintActive, guidelineBottom, guidelineCenter, guidelineDevice,
          guidelineHeader, guidelineLeft, guidelineRight, imageServices, imageSuccess,
          layoutPrincipalSalto, mainActionLabelTextview, phoneImageView,
          secundaryActionLabelTextview, smallErrorTextView);
    }
    // id is the last value assigned before the break. For example, if only small_error_text_view
    // is missing, getResourceName returns a name ending in id/small_error_text_view, and that name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
