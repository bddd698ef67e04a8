/*
 * Holds the two views of qreader_layout, a TextView in tvQrResult and a Button in btnScanQr, as
 * final fields set once in the constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the @Deprecated overloads. Those overloads call
 * ViewDataBinding.n or ViewDataBinding.i with R.layout.qreader_layout and cast the result to this
 * type.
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

/**
 * References to the views of qreader_layout, the QR reader screen.
 */
public abstract class QreaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvQrResult;

  @NonNull
  public final android.widget.Button btnScanQr;

  /**
   * Public, unlike the other binding constructors in this package; QreaderLayoutBindingImpl passes
   * slots 1 and 2 of its bindings array here.
   */
  public QreaderLayoutBinding(Object _bindingComponent, View _root,
      android.widget.TextView tvQrResult, android.widget.Button btnScanQr) {
    super(_root, 0, _bindingComponent);
    this.tvQrResult = tvQrResult;
    this.btnScanQr = btnScanQr;
  }

  @NonNull
  public static QreaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, which carries the default component, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QreaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QreaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (QreaderLayoutBinding) ViewDataBinding.n(inflater, R.layout.qreader_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QreaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument variant, with no parent and attachToRoot false.
    return (QreaderLayoutBinding) ViewDataBinding.n(inflater, R.layout.qreader_layout, null, false, component);
  }

  public static QreaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QreaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view the caller already holds; a result of another binding type makes the cast throw
    // ClassCastException.
    return (QreaderLayoutBinding) ViewDataBinding.i(view, R.layout.qreader_layout, component);
  }
}
