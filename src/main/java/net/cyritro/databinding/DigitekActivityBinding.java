/*
 * Declares the typed binding for R.layout.digitek_activity, exposing four views as final fields: a
 * FrameLayout, an ImageView and two AppCompatTextViews. A subclass supplies them through the
 * protected constructor, which stores them as given. Each inflate or bind overload without a
 * component takes DataBindingUtil's default component and forwards to its deprecated twin. The
 * twin passes the layout id to a ViewDataBinding helper and casts the result.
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

public abstract class DigitekActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flDigitekCont;

  @NonNull
  public final android.widget.ImageView ivDigitekQr;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDigitekError;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDigitekExpiry;

  /**
   * Protected so only subclasses can build one. Because the fields are final, the view references
   * cannot change once stored.
   */
  protected DigitekActivityBinding(Object _bindingComponent, View _root, android.widget.FrameLayout flDigitekCont, android.widget.ImageView ivDigitekQr, androidx.appcompat.widget.AppCompatTextView tvDigitekError, androidx.appcompat.widget.AppCompatTextView tvDigitekExpiry) {
    super(_root, 0, _bindingComponent);
    this.flDigitekCont = flDigitekCont;
    this.ivDigitekQr = ivDigitekQr;
    this.tvDigitekError = tvDigitekError;
    this.tvDigitekExpiry = tvDigitekExpiry;
  }

  @NonNull
  public static DigitekActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DigitekActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the returned object is not a DigitekActivityBinding.
    return (DigitekActivityBinding)ViewDataBinding.n(inflater, R.layout.digitek_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DigitekActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DigitekActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return (DigitekActivityBinding)ViewDataBinding.n(inflater, R.layout.digitek_activity, null, false, component);
  }

  public static DigitekActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DigitekActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(View) reaches here with DataBindingUtil's default component as the component argument.
    return (DigitekActivityBinding)ViewDataBinding.i(view, R.layout.digitek_activity, component);
  }
}
