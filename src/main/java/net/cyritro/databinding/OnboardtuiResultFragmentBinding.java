/*
 * Exposes the result screen's eleven views as public final fields and provides static inflate and
 * bind entry points for R.layout.onboardtui_result_fragment. A subclass passes the views to the
 * protected constructor, which stores each one once, so callers reach them directly with no
 * further lookups. Overloads without a component use DataBindingUtil.getDefaultComponent(), and
 * every overload casts the ViewDataBinding.n or ViewDataBinding.i result to this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/** Binding for R.layout.onboardtui_result_fragment: the issued card, its texts and the promotion offered with it. */
public abstract class OnboardtuiResultFragmentBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageButton ibClose;

  @NonNull
  public final android.widget.TextView tvTopText;

  @NonNull
  public final android.widget.TextView tvUnderText;

  @NonNull
  public final android.widget.ImageView ivTuiCard;

  @NonNull
  public final android.widget.TextView tvTextPhoto;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.LinearLayout lyPromoData;

  @NonNull
  public final android.widget.LinearLayout llPromoText;

  @NonNull
  public final android.widget.TextView tvPromoText;

  @NonNull
  public final android.widget.ImageView ivPromoImage;

  /**
   * Typed as the library's CustomButtonPrimary, so the subclass cast needs that exact view class
   * at this id in the layout.
   */
  @NonNull
  public final net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary btnWantIt;

  /**
   * Argument order must match the pBindings slots 1 to 11 that the subclass passes. Swapping two
   * TextView arguments, such as tvTopText and tvUnderText, would still compile but would wire the
   * wrong views.
   */
  protected OnboardtuiResultFragmentBinding(Object _bindingComponent, View _root, android.widget.ImageButton ibClose, android.widget.TextView tvTopText, android.widget.TextView tvUnderText, android.widget.ImageView ivTuiCard, android.widget.TextView tvTextPhoto, android.widget.TextView tvDescription, android.widget.LinearLayout lyPromoData, android.widget.LinearLayout llPromoText, android.widget.TextView tvPromoText, android.widget.ImageView ivPromoImage, net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary btnWantIt) {
    super(_root, 0, _bindingComponent);
    // Each field is final, so the view stays fixed for the life of the binding.
    this.ibClose = ibClose;
    this.tvTopText = tvTopText;
    this.tvUnderText = tvUnderText;
    this.ivTuiCard = ivTuiCard;
    this.tvTextPhoto = tvTextPhoto;
    this.tvDescription = tvDescription;
    this.lyPromoData = lyPromoData;
    this.llPromoText = llPromoText;
    this.tvPromoText = tvPromoText;
    this.ivPromoImage = ivPromoImage;
    this.btnWantIt = btnWantIt;
  }

  @NonNull
  public static OnboardtuiResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Hands off to the deprecated four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardtuiResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If the inflated layout yields another binding type, this cast throws ClassCastException.
    return (OnboardtuiResultFragmentBinding)ViewDataBinding.n(inflater, R.layout.onboardtui_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardtuiResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardtuiResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves placing the root to the caller.
    return (OnboardtuiResultFragmentBinding)ViewDataBinding.n(inflater, R.layout.onboardtui_result_fragment, null, false, component);
  }

  public static OnboardtuiResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardtuiResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one; the cast works as in inflate.
    return (OnboardtuiResultFragmentBinding)ViewDataBinding.i(view, R.layout.onboardtui_result_fragment, component);
  }
}
