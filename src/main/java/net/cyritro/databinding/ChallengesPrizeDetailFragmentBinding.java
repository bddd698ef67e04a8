/*
 * Exposes typed factories for the challenges prize detail fragment layout. Overloads without a
 * component pick up DataBindingUtil.getDefaultComponent() and delegate to the deprecated overload
 * of matching shape. That overload calls ViewDataBinding.n (inflate) or ViewDataBinding.i (bind)
 * with R.layout.challenges_prize_detail_fragment and casts the returned object.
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

/** Typed holder for R.layout.challenges_prize_detail_fragment (data binding, no variables, no views bound). */
public abstract class ChallengesPrizeDetailFragmentBinding extends ViewDataBinding {

  /**
   * Parameters come in as component then root and reach the super call as root, 0, component.
   */
  protected ChallengesPrizeDetailFragmentBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static ChallengesPrizeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, which may be null, in place of the default component.
   */
  @NonNull
  @Deprecated
  public static ChallengesPrizeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ChallengesPrizeDetailFragmentBinding)ViewDataBinding.n(inflater, R.layout.challenges_prize_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChallengesPrizeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengesPrizeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root is null and attachToRoot is false here, unlike the four-argument form where the caller
    // chooses both.
    return (ChallengesPrizeDetailFragmentBinding)ViewDataBinding.n(inflater, R.layout.challenges_prize_detail_fragment, null, false, component);
  }

  public static ChallengesPrizeDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesPrizeDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting throws ClassCastException if ViewDataBinding.i returns a different binding class.
    return (ChallengesPrizeDetailFragmentBinding)ViewDataBinding.i(view, R.layout.challenges_prize_detail_fragment, component);
  }
}
