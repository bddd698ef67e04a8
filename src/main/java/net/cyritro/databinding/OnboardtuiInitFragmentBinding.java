/*
 * Declares twenty-one final view fields for the onboarding init layout, plus the static factories
 * that create or attach a binding for it. The inflate overloads reach ViewDataBinding.n with
 * R.layout.onboardtui_init_fragment, using DataBindingUtil's default component unless one is
 * passed. bind reaches ViewDataBinding.i for a view inflated elsewhere. The constructor assigns
 * every field exactly once, from views a subclass has already taken out of the layout.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class OnboardtuiInitFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnMaybeLater;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final CheckBox checkAccept;

  @NonNull
  public final CardView cvTerms;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibCloseTerms;

  @NonNull
  public final AppCompatImageView ivInitial;

  @NonNull
  public final AppCompatImageView ivLogoUni;

  @NonNull
  public final LinearLayout llActButtons;

  @NonNull
  public final LinearLayout lyBenefitsContainer;

  @NonNull
  public final LinearLayout lyMaskDark;

  @NonNull
  public final LinearLayout lyTerms;

  /**
   * This field is the layout's root view; the subclass fills it from slot 0 instead of keeping a
   * separate private root field.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ScrollView scrollTerms;

  @NonNull
  public final TextView tvBenefitsText;

  @NonNull
  public final TextView tvInitialText;

  @NonNull
  public final TextView tvNoquiero;

  @NonNull
  public final TextView tvTermsDescriptionText;

  @NonNull
  public final AppCompatTextView tvTermsText;

  @NonNull
  public final TextView tvTermsTitle;

  /**
   * Parameters are in the alphabetical order of the field names, which differs from the slot
   * numbering, so a subclass must pass its slots in exactly this order.
   */
  public OnboardtuiInitFragmentBinding(Object _bindingComponent, View _root,
      AppCompatTextView btnMaybeLater, Button btnNext, Button btnSignup, CheckBox checkAccept,
      CardView cvTerms, ImageButton ibClose, ImageButton ibCloseTerms, AppCompatImageView ivInitial,
      AppCompatImageView ivLogoUni, LinearLayout llActButtons, LinearLayout lyBenefitsContainer,
      LinearLayout lyMaskDark, LinearLayout lyTerms, RelativeLayout rlContent,
      ScrollView scrollTerms, TextView tvBenefitsText, TextView tvInitialText, TextView tvNoquiero,
      TextView tvTermsDescriptionText, AppCompatTextView tvTermsText, TextView tvTermsTitle) {
    // Passes 0 where the finish binding passes 1; the matching subclass handles no local field in
    // p.
    super(_root, 0, _bindingComponent);
    this.btnMaybeLater = btnMaybeLater;
    this.btnNext = btnNext;
    this.btnSignup = btnSignup;
    this.checkAccept = checkAccept;
    this.cvTerms = cvTerms;
    this.ibClose = ibClose;
    this.ibCloseTerms = ibCloseTerms;
    this.ivInitial = ivInitial;
    this.ivLogoUni = ivLogoUni;
    this.llActButtons = llActButtons;
    this.lyBenefitsContainer = lyBenefitsContainer;
    this.lyMaskDark = lyMaskDark;
    this.lyTerms = lyTerms;
    this.rlContent = rlContent;
    this.scrollTerms = scrollTerms;
    this.tvBenefitsText = tvBenefitsText;
    this.tvInitialText = tvInitialText;
    this.tvNoquiero = tvNoquiero;
    this.tvTermsDescriptionText = tvTermsDescriptionText;
    this.tvTermsText = tvTermsText;
    this.tvTermsTitle = tvTermsTitle;
  }

  @NonNull
  public static OnboardtuiInitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need only the inflater, parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardtuiInitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the init layout id yielding this binding type; any other object makes the
    // cast throw ClassCastException.
    return (OnboardtuiInitFragmentBinding) ViewDataBinding.n(inflater, R.layout.onboardtui_init_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardtuiInitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: it delegates to the overload that passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardtuiInitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the result is not attached anywhere, and the root's XML layout params
    // are not applied by LayoutInflater.
    return (OnboardtuiInitFragmentBinding) ViewDataBinding.n(inflater, R.layout.onboardtui_init_fragment, null, false, component);
  }

  public static OnboardtuiInitFragmentBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree that has already been inflated from this layout, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardtuiInitFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the same layout id the inflate overloads use, so binding and inflating lead to the
    // same binding type.
    return (OnboardtuiInitFragmentBinding) ViewDataBinding.i(view, R.layout.onboardtui_init_fragment, component);
  }
}
