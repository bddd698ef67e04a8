/*
 * Declares the typed binding for the info_widget_not_found_layout layout. It holds four non-null
 * views (a LinearLayout, a RelativeLayout and two AppCompatTextViews) and offers static factories
 * that either bind an already-inflated view or inflate the layout. The bind and inflate overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads that take an explicit component. Those pass R.layout.info_widget_not_found_layout to
 * ViewDataBinding helpers and cast what comes back. Because the class is abstract, every instance
 * is a subclass that supplies the views through the constructor.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class InfoWidgetNotFoundLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lltapToRetry;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final AppCompatTextView tvSubitleNoConnection;

  @NonNull
  public final AppCompatTextView tvTitleNoConnection;

  /**
   * Hands the root view, 0 and the component to the superclass, then keeps each view. A subclass
   * must pass the views in this parameter order, and since both text views share a type, swapping
   * them would compile but wire the wrong one.
   */
  public InfoWidgetNotFoundLayoutBinding(Object _bindingComponent, View _root,
      LinearLayout lltapToRetry, RelativeLayout rlError, AppCompatTextView tvSubitleNoConnection,
      AppCompatTextView tvTitleNoConnection) {
    super(_root, 0, _bindingComponent);
    this.lltapToRetry = lltapToRetry;
    this.rlError = rlError;
    this.tvSubitleNoConnection = tvSubitleNoConnection;
    this.tvTitleNoConnection = tvTitleNoConnection;
  }

  public static InfoWidgetNotFoundLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoWidgetNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoWidgetNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoWidgetNotFoundLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InfoWidgetNotFoundLayoutBinding)ViewDataBinding.i(view, R.layout.info_widget_not_found_layout, component);
  }

  @Deprecated
  @NonNull
  public static InfoWidgetNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InfoWidgetNotFoundLayoutBinding)ViewDataBinding.n(inflater, R.layout.info_widget_not_found_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InfoWidgetNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back unattached and the
    // caller must add it to a hierarchy itself.
    return (InfoWidgetNotFoundLayoutBinding)ViewDataBinding.n(inflater, R.layout.info_widget_not_found_layout, null, false, component);
  }
}
