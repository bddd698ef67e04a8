/*
 * Exposes typed, final references to eight views of the promos_superpromo_item layout, plus the
 * static entry points that inflate or bind it. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take it. Those hand the layout
 * id to ViewDataBinding.inflateInternal or bind and cast the binding they return to this type. The
 * constructor only stores the views it receives.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import net.cyritro.R;
import net.cyritro.libuniversiacore.CoreAspectRatioRelativeLayoutDimen;

public abstract class PromosSuperpromoItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvSuperPromo;

  @NonNull
  public final FrameLayout flSuperPromoClose;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatImageView ivSuperPromoBackground;

  @NonNull
  public final View overlayHeaderView;

  @NonNull
  public final PlayerView pvSuperPromo;

  @NonNull
  public final CoreAspectRatioRelativeLayoutDimen rlSuperPromo;

  @NonNull
  public final AppCompatTextView tvPromoTitle;

  public PromosSuperpromoItemBinding(Object _bindingComponent, View _root,
      CardView cvSuperPromo, FrameLayout flSuperPromoClose, AppCompatImageView icClose,
      AppCompatImageView ivSuperPromoBackground, View overlayHeaderView, PlayerView pvSuperPromo,
      CoreAspectRatioRelativeLayoutDimen rlSuperPromo, AppCompatTextView tvPromoTitle) {
    // The 0 tells ViewDataBinding that this binding watches no observable fields.
    super(_bindingComponent, _root, 0);
    this.cvSuperPromo = cvSuperPromo;
    this.flSuperPromoClose = flSuperPromoClose;
    this.icClose = icClose;
    this.ivSuperPromoBackground = ivSuperPromoBackground;
    this.overlayHeaderView = overlayHeaderView;
    this.pvSuperPromo = pvSuperPromo;
    this.rlSuperPromo = rlSuperPromo;
    this.tvPromoTitle = tvPromoTitle;
  }

  @NonNull
  public static PromosSuperpromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot mean what they do for LayoutInflater.inflate: with attachToRoot false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromosSuperpromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromosSuperpromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id selects which generated binding class is created, and the cast assumes it is a
    // subclass of this type.
    return (PromosSuperpromoItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.promos_superpromo_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PromosSuperpromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PromosSuperpromoItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.promos_superpromo_item, null, false, component);
  }

  public static PromosSuperpromoItemBinding bind(@NonNull View view) {
    // view must be the root of an inflated promos_superpromo_item layout for the cast in the
    // overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromosSuperpromoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PromosSuperpromoItemBinding)bind(component, view, R.layout.promos_superpromo_item);
  }
}
