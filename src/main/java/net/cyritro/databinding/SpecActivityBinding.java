/*
 * Declares the ten view fields of the spec_activity layout and static factories that inflate or
 * bind it through ViewDataBinding. The fields include an app bar and toolbar, a primary custom
 * button, a not-found layout and three text views. Each non-deprecated factory supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that takes the
 * component explicitly. Every factory casts its result to this abstract type.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public abstract class SpecActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarSpec;

  @NonNull
  public final CustomButtonPrimary btnStartScan;

  @NonNull
  public final AppCompatImageView ivSpecLogo;

  @NonNull
  public final NotFoundRelativeLayout rlNotFoundLayoutSpec;

  @NonNull
  public final RelativeLayout rlSpec;

  @NonNull
  public final RelativeLayout rlSpecCont;

  @NonNull
  public final Toolbar tbSpec;

  @NonNull
  public final AppCompatTextView tvAuthUserField;

  @NonNull
  public final AppCompatTextView tvSpecMessage;

  @NonNull
  public final AppCompatTextView tvSpecReading;

  /**
   * Receives every view already resolved by the caller and stores each once in a final field.
   * Neighbouring parameters of the same type, such as rlSpec and rlSpecCont or the three text
   * views, would still compile if swapped but would wire the wrong views.
   */
  public SpecActivityBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarSpec, CustomButtonPrimary btnStartScan, AppCompatImageView ivSpecLogo,
      NotFoundRelativeLayout rlNotFoundLayoutSpec, RelativeLayout rlSpec, RelativeLayout rlSpecCont,
      Toolbar tbSpec, AppCompatTextView tvAuthUserField, AppCompatTextView tvSpecMessage,
      AppCompatTextView tvSpecReading) {
    super(_root, 0, _bindingComponent);
    this.appBarSpec = appBarSpec;
    this.btnStartScan = btnStartScan;
    this.ivSpecLogo = ivSpecLogo;
    this.rlNotFoundLayoutSpec = rlNotFoundLayoutSpec;
    this.rlSpec = rlSpec;
    this.rlSpecCont = rlSpecCont;
    this.tbSpec = tbSpec;
    this.tvAuthUserField = tvAuthUserField;
    this.tvSpecMessage = tvSpecMessage;
    this.tvSpecReading = tvSpecReading;
  }

  @NonNull
  public static SpecActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, as the null and false in the next overload
    // show.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpecActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A result of any other class makes this cast throw ClassCastException.
    return (SpecActivityBinding) ViewDataBinding.n(inflater, R.layout.spec_activity, null, false, component);
  }

  @NonNull
  public static SpecActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpecActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SpecActivityBinding) ViewDataBinding.n(inflater, R.layout.spec_activity, root, attachToRoot, component);
  }

  public static SpecActivityBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, and the layout id passed on stays
    // fixed to spec_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpecActivityBinding) ViewDataBinding.i(view, R.layout.spec_activity, component);
  }
}
