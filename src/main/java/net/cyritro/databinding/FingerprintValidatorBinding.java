/*
 * Declares the four views of fingerprint_validator that callers reach directly: a cancel button, a
 * title, and two Lottie animations for error and success. Each is fixed in a final field by the
 * constructor. The static inflate and bind methods fill in the default component from
 * DataBindingUtil and cast the binding returned for R.layout.fingerprint_validator to this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import com.airbnb.lottie.LottieAnimationView;

import net.cyritro.R;

/** Data binding base for fingerprint_validator (written in the generated style: no annotation processor runs here). */
public abstract class FingerprintValidatorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnFingerprintDialogCancel;

  @NonNull
  public final AppCompatTextView fingerprintDialogTitle;

  @NonNull
  public final LottieAnimationView imgVerifyFingerprintError;

  @NonNull
  public final LottieAnimationView imgVerifyFingerprintSuccess;

  /**
   * Argument order matters: FingerprintValidatorBindingImpl passes its view slots 4, 1, 3 and 2
   * here, so reordering these parameters would put a view in the wrong field.
   */
  protected FingerprintValidatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnFingerprintDialogCancel,
      AppCompatTextView fingerprintDialogTitle,
      LottieAnimationView imgVerifyFingerprintError,
      LottieAnimationView imgVerifyFingerprintSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFingerprintDialogCancel = btnFingerprintDialogCancel;
    this.fingerprintDialogTitle = fingerprintDialogTitle;
    this.imgVerifyFingerprintError = imgVerifyFingerprintError;
    this.imgVerifyFingerprintSuccess = imgVerifyFingerprintSuccess;
  }

  @NonNull
  public static FingerprintValidatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FingerprintValidatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FingerprintValidatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fingerprint_validator, root, attachToRoot, component);
  }

  public static FingerprintValidatorBinding bind(@NonNull View view) {
    // Uses ViewDataBinding's three-argument bind with the default component; the cast throws
    // ClassCastException if the returned binding is of another type.
    return (FingerprintValidatorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fingerprint_validator);
  }
}
