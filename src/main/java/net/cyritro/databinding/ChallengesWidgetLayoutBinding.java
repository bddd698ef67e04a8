/*
 * Declares the typed binding for R.layout.challenges_widget_layout. It exposes the root
 * LinearLayout, the RecyclerView, two text views and the binding of an included
 * frame_not_found_loader layout as final fields. The protected constructor stores them as given,
 * and ChallengesWidgetLayoutBindingImpl supplies them from its slot array. Each overload without a
 * component takes DataBindingUtil's default component and forwards to its deprecated twin, which
 * passes the layout id to a ViewDataBinding helper and casts the result.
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

public abstract class ChallengesWidgetLayoutBinding extends ViewDataBinding {
  /**
   * A nested binding, not a View. The Impl chains invalidateAll, hasPendingBindings and j() into
   * it.
   */
  @NonNull
  public final FrameNotFoundLoaderBinding fmNotFoundLoader;

  /**
   * The same LinearLayout that the Impl keeps as mboundView0, taken from slot 0 of its array.
   */
  @NonNull
  public final android.widget.LinearLayout rlWidgetChallenges;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvChallenges;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtWidgetSeeAllChallenges;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtWidgetTitleChallenges;

  /**
   * Stores each argument unchanged; the fields are final, so none can be swapped after
   * construction.
   */
  protected ChallengesWidgetLayoutBinding(Object _bindingComponent, View _root, FrameNotFoundLoaderBinding fmNotFoundLoader, android.widget.LinearLayout rlWidgetChallenges, androidx.recyclerview.widget.RecyclerView rvChallenges, androidx.appcompat.widget.AppCompatTextView txtWidgetSeeAllChallenges, androidx.appcompat.widget.AppCompatTextView txtWidgetTitleChallenges) {
    super(_root, 0, _bindingComponent);
    this.fmNotFoundLoader = fmNotFoundLoader;
    this.rlWidgetChallenges = rlWidgetChallenges;
    this.rvChallenges = rvChallenges;
    this.txtWidgetSeeAllChallenges = txtWidgetSeeAllChallenges;
    this.txtWidgetTitleChallenges = txtWidgetTitleChallenges;
  }

  @NonNull
  public static ChallengesWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengesWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the returned object is not a
    // ChallengesWidgetLayoutBinding.
    return (ChallengesWidgetLayoutBinding)ViewDataBinding.n(inflater, R.layout.challenges_widget_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChallengesWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengesWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return (ChallengesWidgetLayoutBinding)ViewDataBinding.n(inflater, R.layout.challenges_widget_layout, null, false, component);
  }

  public static ChallengesWidgetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesWidgetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChallengesWidgetLayoutBinding)ViewDataBinding.i(view, R.layout.challenges_widget_layout, component);
  }
}
