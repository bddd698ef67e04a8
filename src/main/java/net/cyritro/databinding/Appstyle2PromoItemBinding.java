/*
 * Declares the data-binding base for the promo item layout. It holds seven views as final fields
 * and offers static inflate and bind entry points, all of which go through ViewDataBinding with a
 * binding component. The forms that take no component fill in DataBindingUtil's default component.
 * The overloads that take a component explicitly are marked deprecated. The class is abstract, and
 * the concrete object returned is produced by the library from the layout id.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class Appstyle2PromoItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemPromoContent;

  @NonNull
  public final AppCompatImageView ivTopPromoImage;

  @NonNull
  public final RelativeLayout rlBottomPromoInfo;

  @NonNull
  public final RelativeLayout rlGlobalCardContent;

  @NonNull
  public final CoreAspectRatioRelativeLayoutDimen rlTopPromoInfo;

  @NonNull
  public final AppCompatTextView tvDaysLeft;

  @NonNull
  public final AppCompatTextView tvPromoTitle;

  /**
   * The parameter order differs from the field order, so subclasses must pass views in this
   * positional order, with the component and rlTopPromoInfo coming last.
   */
  public Appstyle2PromoItemBinding(View _root, RelativeLayout rlBottomPromoInfo,
      RelativeLayout rlGlobalCardContent, AppCompatImageView ivTopPromoImage,
      AppCompatTextView tvDaysLeft, AppCompatTextView tvPromoTitle, CardView itemPromoContent,
      Object _bindingComponent, CoreAspectRatioRelativeLayoutDimen rlTopPromoInfo) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.itemPromoContent = itemPromoContent;
    this.ivTopPromoImage = ivTopPromoImage;
    this.rlBottomPromoInfo = rlBottomPromoInfo;
    this.rlGlobalCardContent = rlGlobalCardContent;
    this.rlTopPromoInfo = rlTopPromoInfo;
    this.tvDaysLeft = tvDaysLeft;
    this.tvPromoTitle = tvPromoTitle;
  }

  @NonNull
  public static Appstyle2PromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Appstyle2PromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle2PromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.appstyle2_promo_item and returns its binding. It attaches
    // the view to root only when attachToRoot is true.
    return ViewDataBinding.<Appstyle2PromoItemBinding>inflateInternal(inflater, R.layout.appstyle2_promo_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Appstyle2PromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated view detached, with no parent layout params.
    return ViewDataBinding.<Appstyle2PromoItemBinding>inflateInternal(inflater, R.layout.appstyle2_promo_item, null, false, component);
  }

  public static Appstyle2PromoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle2PromoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id and casts the binding it returns to
    // this type.
    return (Appstyle2PromoItemBinding)bind(component, view, R.layout.appstyle2_promo_item);
  }
}
