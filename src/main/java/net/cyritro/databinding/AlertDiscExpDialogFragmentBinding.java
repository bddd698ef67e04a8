/*
 * Data binding base for alert_disc_exp_dialog_fragment that exposes three views as final fields:
 * one AppCompatButton and two AppCompatTextViews, all supplied to the constructor by the concrete
 * binding. inflate without a component uses DataBindingUtil's default component and goes through
 * inflateInternal with this layout's id. bind also uses the default component and the same layout
 * id.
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

import net.cyritro.R;

/** Data binding base for alert_disc_exp_dialog_fragment (written in the generated style: no annotation processor runs here). */
public abstract class AlertDiscExpDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDiscAccept;

  @NonNull
  public final AppCompatTextView tvBenefitsText;

  @NonNull
  public final AppCompatTextView tvNoquiero;

  protected AlertDiscExpDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDiscAccept,
      AppCompatTextView tvBenefitsText,
      AppCompatTextView tvNoquiero) {
    super(_bindingComponent, _root, _localFieldCount);
    // The three views are assigned only after the base constructor returns, so they are still null
    // in any code that the base constructor runs.
    this.btnDiscAccept = btnDiscAccept;
    this.tvBenefitsText = tvBenefitsText;
    this.tvNoquiero = tvNoquiero;
  }

  @NonNull
  public static AlertDiscExpDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDiscExpDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the binding made for the layout must be this class, or a
    // ClassCastException is thrown.
    return (AlertDiscExpDialogFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.alert_disc_exp_dialog_fragment, root, attachToRoot, component);
  }

  public static AlertDiscExpDialogFragmentBinding bind(@NonNull View view) {
    // Uses the default component together with this layout's id, then casts the result to this
    // type.
    return (AlertDiscExpDialogFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.alert_disc_exp_dialog_fragment);
  }
}
