/*
 * Declares typed final references to the twelve views of alert_disclaimer_app, along with the
 * static entry points that produce them. The inflate and bind overloads without a component
 * argument fetch DataBindingUtil.getDefaultComponent() and forward to their deprecated twins.
 * Those twins pass R.layout.alert_disclaimer_app to ViewDataBinding.n or ViewDataBinding.i and
 * cast the result to this type. The constructor only stores the views it receives, so a subclass
 * must pass them in the declared parameter order.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/** Views of alert_disclaimer_app that carry ids (AlertDisclaimerFragment). */
public abstract class AlertDisclaimerAppBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnDiscAccept;

  @NonNull
  public final ImageButton btnTopClose;

  @NonNull
  public final TextView disclaimerContent;

  @NonNull
  public final TextView disclaimerContentBottom;

  @NonNull
  public final TextView disclaimerTitle;

  @NonNull
  public final TextView disclaimerTitleBottom;

  @NonNull
  public final TextView disclaimerTitleTop;

  @NonNull
  public final FrameLayout frameButtons;

  @NonNull
  public final FrameLayout frameClose;

  @NonNull
  public final LinearLayout rlDisclaimerBottom;

  @NonNull
  public final ScrollView scrollLogDisc;

  /**
   * Parameters run in alphabetical field-name order, not in the slot order of the subclass id
   * table, so a caller must map each slot to its position. All twelve fields are final and are set
   * only here.
   */
  protected AlertDisclaimerAppBinding(Object _bindingComponent, View _root, Button btnClose,
      Button btnDiscAccept, ImageButton btnTopClose, TextView disclaimerContent,
      TextView disclaimerContentBottom, TextView disclaimerTitle, TextView disclaimerTitleBottom,
      TextView disclaimerTitleTop, FrameLayout frameButtons, FrameLayout frameClose,
      LinearLayout rlDisclaimerBottom, ScrollView scrollLogDisc) {
    // The superclass takes the root first and the component last, the reverse of this
    // constructor's order, with a fixed 0 between them.
    super(_root, 0, _bindingComponent);
    this.btnClose = btnClose;
    this.btnDiscAccept = btnDiscAccept;
    this.btnTopClose = btnTopClose;
    this.disclaimerContent = disclaimerContent;
    this.disclaimerContentBottom = disclaimerContentBottom;
    this.disclaimerTitle = disclaimerTitle;
    this.disclaimerTitleBottom = disclaimerTitleBottom;
    this.disclaimerTitleTop = disclaimerTitleTop;
    this.frameButtons = frameButtons;
    this.frameClose = frameClose;
    this.rlDisclaimerBottom = rlDisclaimerBottom;
    this.scrollLogDisc = scrollLogDisc;
  }

  @NonNull
  public static AlertDisclaimerAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one, and returns whatever the
    // four-argument overload returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDisclaimerAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is cast, so a binding of any other type throws ClassCastException here.
    return (AlertDisclaimerAppBinding)ViewDataBinding.n(inflater, R.layout.alert_disclaimer_app, root, attachToRoot, component);
  }

  public static AlertDisclaimerAppBinding bind(@NonNull View view) {
    // Applies the same default-component delegation as inflate, but to a view that has already
    // been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDisclaimerAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the same layout id as inflate; the cast throws ClassCastException if the result is
    // not this binding type.
    return (AlertDisclaimerAppBinding)ViewDataBinding.i(view, R.layout.alert_disclaimer_app, component);
  }
}
