/*
 * Supplies a new LMSAssignmentsViewModel, typed as ViewModel, through Dagger's Factory interface.
 * create wraps the module in a factory whose get forwards to the static provide method, so the
 * view model can be obtained either through that factory object or by calling the static method
 * directly.
 */
package net.cyritro.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.features.lms.assignments.activities.mvvm.viewmodel.LMSAssignmentsViewModel;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideLMSAssignmentsViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideLMSAssignmentsViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideLMSAssignmentsViewModel(module);
  }

  public static ViewModelModule_ProvideLMSAssignmentsViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideLMSAssignmentsViewModelFactory(module);
  }

  public static ViewModel provideLMSAssignmentsViewModel(ViewModelModule instance) {
    // Each call constructs a fresh instance, and the not-null check cannot fail on a new
    // expression, so the same object comes back typed as ViewModel.
    return Preconditions.checkNotNullFromProvides(new LMSAssignmentsViewModel());
  }
}
