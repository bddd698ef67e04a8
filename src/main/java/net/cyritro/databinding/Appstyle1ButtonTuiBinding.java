/*
 * Declares the typed holder for the appstyle1_button_tui layout: a card, an aspect-ratio
 * container, an icon and two text views, each stored once in a public final field by the
 * constructor. The inflate and bind overloads fill in whatever the caller leaves out
 * (DataBindingUtil's default component, a null parent, a false attach flag) and end in one of two
 * calls into ViewDataBinding, n for inflating and i for an existing view, both given this layout's
 * resource id; the result is cast to this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.CoreAspectRatioRelativeLayoutDimen;

public abstract class Appstyle1ButtonTuiBinding extends ViewDataBinding {
  @NonNull
  public final CoreAspectRatioRelativeLayoutDimen aspectContainer;

  @NonNull
  public final CardView btnTuiHome;

  @NonNull
  public final ImageView ivTuiIco;

  @NonNull
  public final TextView tvTuiBottomText;

  @NonNull
  public final TextView tvTuiTopText;

  public Appstyle1ButtonTuiBinding(Object _bindingComponent, View _root,
      CoreAspectRatioRelativeLayoutDimen aspectContainer, CardView btnTuiHome, ImageView ivTuiIco,
      TextView tvTuiBottomText, TextView tvTuiTopText) {
    // The root view and component reach the ViewDataBinding constructor with 0 between them; the
    // five views are assigned only after that call returns.
    super(_root, 0, _bindingComponent);
    this.aspectContainer = aspectContainer;
    this.btnTuiHome = btnTuiHome;
    this.ivTuiIco = ivTuiIco;
    this.tvTuiBottomText = tvTuiBottomText;
    this.tvTuiTopText = tvTuiTopText;
  }

  @NonNull
  public static Appstyle1ButtonTuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the four-argument overload, so the component is the library default rather than
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Appstyle1ButtonTuiBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null parent and false for attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle1ButtonTuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the object returned for R.layout.appstyle1_button_tui is of this class; any
    // other type throws ClassCastException here.
    return (Appstyle1ButtonTuiBinding) ViewDataBinding.n(inflater, R.layout.appstyle1_button_tui, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Appstyle1ButtonTuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (Appstyle1ButtonTuiBinding) ViewDataBinding.n(inflater, R.layout.appstyle1_button_tui, null, false, component);
  }

  public static Appstyle1ButtonTuiBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without a component argument do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle1ButtonTuiBinding bind(@NonNull View view, @Nullable Object component) {
    return (Appstyle1ButtonTuiBinding) ViewDataBinding.i(view, R.layout.appstyle1_button_tui, component);
  }
}
