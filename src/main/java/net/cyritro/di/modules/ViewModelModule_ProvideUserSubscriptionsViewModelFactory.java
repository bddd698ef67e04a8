/*
 * Supplies a new SettingsSubscriptionsViewModel, typed as ViewModel, through Dagger's Factory
 * interface under the provideUserSubscriptionsViewModel name. create wraps the module in a factory
 * whose get forwards to the static provide method, so callers can use either that factory object
 * or the static method itself.
 */
package net.cyritro.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.features.settings.activities.subscribe.activities.mvvm.model.SettingsSubscriptionsViewModel;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideUserSubscriptionsViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideUserSubscriptionsViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideUserSubscriptionsViewModel(module);
  }

  public static ViewModelModule_ProvideUserSubscriptionsViewModelFactory create(
      ViewModelModule module) {
    return new ViewModelModule_ProvideUserSubscriptionsViewModelFactory(module);
  }

  public static ViewModel provideUserSubscriptionsViewModel(ViewModelModule instance) {
    // Each call builds a fresh view model, and the not-null check cannot fail on a new expression,
    // so it returns that object as a ViewModel.
    return Preconditions.checkNotNullFromProvides(new SettingsSubscriptionsViewModel());
  }
}
