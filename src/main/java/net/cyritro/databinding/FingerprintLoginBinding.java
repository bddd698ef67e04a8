/*
 * Abstract binding for fingerprint_login that exposes a cancel button, a title text and two Lottie
 * animation views as public final fields. The constructor takes the views and a local field count
 * from the implementation and stores them. The static inflate overloads go through
 * ViewDataBinding.inflateInternal, and bind passes the default component and the layout id to an
 * inherited bind.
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

/** Data binding base for fingerprint_login (written in the generated style: no annotation processor runs here). */
public abstract class FingerprintLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnFingerprintDialogCancel;

  @NonNull
  public final AppCompatTextView fingerprintDialogTitle;

  /**
   * The error and success animations are separate views; the implementation takes them from slots
   * 3 and 2.
   */
  @NonNull
  public final LottieAnimationView imgVerifyFingerprintError;

  @NonNull
  public final LottieAnimationView imgVerifyFingerprintSuccess;

  protected FingerprintLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnFingerprintDialogCancel,
      AppCompatTextView fingerprintDialogTitle,
      LottieAnimationView imgVerifyFingerprintError,
      LottieAnimationView imgVerifyFingerprintSuccess) {
    // FingerprintLoginBindingImpl passes 0 for the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFingerprintDialogCancel = btnFingerprintDialogCancel;
    this.fingerprintDialogTitle = fingerprintDialogTitle;
    this.imgVerifyFingerprintError = imgVerifyFingerprintError;
    this.imgVerifyFingerprintSuccess = imgVerifyFingerprintSuccess;
  }

  @NonNull
  public static FingerprintLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FingerprintLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FingerprintLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fingerprint_login, root, attachToRoot, component);
  }

  public static FingerprintLoginBinding bind(@NonNull View view) {
    // Unlike the inflate path, there is no overload here that takes a component, so the default
    // one is always used.
    return (FingerprintLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fingerprint_login);
  }
}
