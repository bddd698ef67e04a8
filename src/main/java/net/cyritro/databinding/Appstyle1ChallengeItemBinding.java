/*
 * Declares the typed holder for the appstyle1_challenge_item layout: a card holding a background
 * image, an aspect-ratio image box, a hand icon, a participation text and two nested title
 * containers with a title text. The constructor stores all eight views in public final fields,
 * which never change afterwards. The inflate overloads add DataBindingUtil's default component
 * and, for the one-argument form, a null parent with no attaching, then call ViewDataBinding.n
 * with this layout's id; the bind overloads do the same through ViewDataBinding.i for a view that
 * already exists. Each path casts the result to this class.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.CoreAspectRatioRelativeLayoutDimen;

public abstract class Appstyle1ChallengeItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemChallengeBg;

  @NonNull
  public final CardView itemChallengeContent;

  @NonNull
  public final AppCompatTextView itemChallengeTitle;

  @NonNull
  public final ImageView ivChallengeHand;

  /**
   * Kept under the name participedIndicator, which must match the view id the implementation maps.
   */
  @NonNull
  public final AppCompatTextView participedIndicator;

  @NonNull
  public final CoreAspectRatioRelativeLayoutDimen rlChallengeImg;

  /**
   * Two RelativeLayouts share this type, so keeping rlTitleChallenge and rlTitleChallengeCont in
   * the right constructor positions depends on the caller's argument order alone.
   */
  @NonNull
  public final RelativeLayout rlTitleChallenge;

  @NonNull
  public final RelativeLayout rlTitleChallengeCont;

  public Appstyle1ChallengeItemBinding(Object _bindingComponent, View _root,
      AppCompatImageView itemChallengeBg, CardView itemChallengeContent,
      AppCompatTextView itemChallengeTitle, ImageView ivChallengeHand,
      AppCompatTextView participedIndicator, CoreAspectRatioRelativeLayoutDimen rlChallengeImg,
      RelativeLayout rlTitleChallenge, RelativeLayout rlTitleChallengeCont) {
    // Runs before any field is assigned, so the views are not yet set while the superclass
    // constructor executes.
    super(_root, 0, _bindingComponent);
    this.itemChallengeBg = itemChallengeBg;
    this.itemChallengeContent = itemChallengeContent;
    this.itemChallengeTitle = itemChallengeTitle;
    this.ivChallengeHand = ivChallengeHand;
    this.participedIndicator = participedIndicator;
    this.rlChallengeImg = rlChallengeImg;
    this.rlTitleChallenge = rlTitleChallenge;
    this.rlTitleChallengeCont = rlTitleChallengeCont;
  }

  @NonNull
  public static Appstyle1ChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Appstyle1ChallengeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with a null parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle1ChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails with ClassCastException if the object built for
    // R.layout.appstyle1_challenge_item is not of this class.
    return (Appstyle1ChallengeItemBinding) ViewDataBinding.n(inflater, R.layout.appstyle1_challenge_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Appstyle1ChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with the parent fixed to null and attaching to false.
    return (Appstyle1ChallengeItemBinding) ViewDataBinding.n(inflater, R.layout.appstyle1_challenge_item, null, false, component);
  }

  public static Appstyle1ChallengeItemBinding bind(@NonNull View view) {
    // Supplies the default component so callers need only the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle1ChallengeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (Appstyle1ChallengeItemBinding) ViewDataBinding.i(view, R.layout.appstyle1_challenge_item, component);
  }
}
