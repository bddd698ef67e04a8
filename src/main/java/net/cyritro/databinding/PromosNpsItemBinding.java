/*
 * Gives typed access to five views of the promos_nps_item layout: a CardView, a FrameLayout with
 * an AppCompatImageView, a CoreAspectRatioRelativeLayoutDimen and a WebView. Every inflate and
 * bind overload ends in one of three @Deprecated variants, which pass R.layout.promos_nps_item to
 * ViewDataBinding.n or ViewDataBinding.i and cast the result to this type. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The constructor stores each
 * view in a final field, so the references cannot change after construction.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.CoreAspectRatioRelativeLayoutDimen;

/** Typed holder for R.layout.promos_nps_item (data binding, no variables). */
public abstract class PromosNpsItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvNpsPromo;

  @NonNull
  public final FrameLayout flNpsPromoClose;

  @NonNull
  public final AppCompatImageView ivNpsClose;

  @NonNull
  public final CoreAspectRatioRelativeLayoutDimen rlNpsPromo;

  @NonNull
  public final WebView wvNpsPromo;

  /**
   * Only subclasses can call this; they must pass the views in this parameter order, since each is
   * assigned to the field of the same name.
   */
  protected PromosNpsItemBinding(Object _bindingComponent, View _root, CardView cvNpsPromo,
      FrameLayout flNpsPromoClose, AppCompatImageView ivNpsClose, CoreAspectRatioRelativeLayoutDimen rlNpsPromo,
      WebView wvNpsPromo) {
    super(_root, 0, _bindingComponent);
    this.cvNpsPromo = cvNpsPromo;
    this.flNpsPromoClose = flNpsPromoClose;
    this.ivNpsClose = ivNpsClose;
    this.rlNpsPromo = rlNpsPromo;
    this.wvNpsPromo = wvNpsPromo;
  }

  @NonNull
  public static PromosNpsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload; getDefaultComponent returns null when no default
    // component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromosNpsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the returned object is not a PromosNpsItemBinding.
    return (PromosNpsItemBinding)ViewDataBinding.n(inflater, R.layout.promos_nps_item, root, attachToRoot, component);
  }

  @NonNull
  public static PromosNpsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromosNpsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same path as the four-argument variant, with a null parent and attachToRoot false.
    return (PromosNpsItemBinding)ViewDataBinding.n(inflater, R.layout.promos_nps_item, null, false, component);
  }

  public static PromosNpsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromosNpsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view the caller already holds instead of inflating; a result of another binding
    // type makes the cast throw ClassCastException.
    return (PromosNpsItemBinding)ViewDataBinding.i(view, R.layout.promos_nps_item, component);
  }
}
