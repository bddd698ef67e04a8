/*
 * Holds typed handles to the views of the fingerprint_pass_recheck layout, plus bind and inflate
 * entry points that resolve to that layout resource. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. The deprecated ones
 * are the only methods that call ViewDataBinding, and they cast its result to this type. Fields
 * are final and set once from views a subclass passes in. The view in slot 0 has no field here and
 * is kept by FingerprintPassRecheckBindingImpl instead.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondary;

public abstract class FingerprintPassRecheckBinding extends ViewDataBinding {

  @NonNull
  public final CustomButtonPrimary btnPasswordAccept;

  @NonNull
  public final CustomButtonSecondary btnPasswordCancel;

  @NonNull
  public final TextInputLayout containerPass;

  /**
   * Declared as a RelativeLayout, whatever its name suggests. The subclass casts bindings[5] to
   * that type.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final AppCompatImageView ivFinger;

  @NonNull
  public final AppCompatImageView ivFingerClose;

  @NonNull
  public final RelativeLayout llUserNotRegisteredMsg;

  @NonNull
  public final AppCompatTextView passwordDialogTitle;

  @NonNull
  public final RelativeLayout rlContainerPass;

  @NonNull
  public final TextView tvLoginErrorWarning;

  @NonNull
  public final AppCompatTextView tvMessagePassword;

  @NonNull
  public final TextInputEditText txtInputEdPass;

  @NonNull
  public final View viewErrPwdBorder;

  /**
   * Order must match the subclass's positional call. The three RelativeLayout parameters, the two
   * AppCompatImageView ones and the two AppCompatTextView ones can each be swapped without a
   * compile error.
   */
  public FingerprintPassRecheckBinding(Object _bindingComponent, View _root,
      CustomButtonPrimary btnPasswordAccept, CustomButtonSecondary btnPasswordCancel,
      TextInputLayout containerPass, RelativeLayout frameLayout, ImageView ivAlert,
      AppCompatImageView ivFinger, AppCompatImageView ivFingerClose,
      RelativeLayout llUserNotRegisteredMsg, AppCompatTextView passwordDialogTitle,
      RelativeLayout rlContainerPass, TextView tvLoginErrorWarning,
      AppCompatTextView tvMessagePassword, TextInputEditText txtInputEdPass, View viewErrPwdBorder) {
    super(_root, 0, _bindingComponent);
    this.btnPasswordAccept = btnPasswordAccept;
    this.btnPasswordCancel = btnPasswordCancel;
    this.containerPass = containerPass;
    this.frameLayout = frameLayout;
    this.ivAlert = ivAlert;
    this.ivFinger = ivFinger;
    this.ivFingerClose = ivFingerClose;
    this.llUserNotRegisteredMsg = llUserNotRegisteredMsg;
    this.passwordDialogTitle = passwordDialogTitle;
    this.rlContainerPass = rlContainerPass;
    this.tvLoginErrorWarning = tvLoginErrorWarning;
    this.tvMessagePassword = tvMessagePassword;
    this.txtInputEdPass = txtInputEdPass;
    this.viewErrPwdBorder = viewErrPwdBorder;
  }

  public static FingerprintPassRecheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent and attach flag pass through unchanged. Only the component is added.
   */
  @NonNull
  public static FingerprintPassRecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FingerprintPassRecheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.i hands back a binding of this class for this layout id.
    // Otherwise a ClassCastException is thrown here.
    return (FingerprintPassRecheckBinding)ViewDataBinding.i(view, R.layout.fingerprint_pass_recheck, component);
  }

  @Deprecated
  @NonNull
  public static FingerprintPassRecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. root may be null, as the annotation allows.
    return (FingerprintPassRecheckBinding)ViewDataBinding.n(inflater, R.layout.fingerprint_pass_recheck, root, attachToRoot, component);
  }

  @NonNull
  public static FingerprintPassRecheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload below, which supplies null and false, so no parent is involved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FingerprintPassRecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is unattached: the caller adds the binding's getRoot() view to a window or parent
    // itself.
    return (FingerprintPassRecheckBinding)ViewDataBinding.n(inflater, R.layout.fingerprint_pass_recheck, null, false, component);
  }
}
