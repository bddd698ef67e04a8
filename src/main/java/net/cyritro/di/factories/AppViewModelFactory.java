package net.cyritro.di.factories;

import net.cyritro.di.modules.ViewModelModule;
import net.cyritro.di.modules.ViewModelModule_ProvideLMSAssignmentsViewModelFactory;
import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel;
import net.cyritro.features.lms.assignments.activities.mvvm.viewmodel.LMSAssignmentsViewModel;
import net.cyritro.features.lms.notes.activities.mvvm.viewmodel.LMSNotesViewModel;
import net.cyritro.features.login.activities.mvvm.viewmodel.UserDataViewModel;

/**
 * The view models that screens take from AppCrueApplication.appViewModelFactory: one of each per
 * application (the module's providers are singleton-scoped), made on first use. Java getters, so
 * Kotlin callers can use both getX() and the property form.
 */
public class AppViewModelFactory {
    private final ViewModelModule mModule = new ViewModelModule();
    private LMSAssignmentsViewModel mLmsAssignmentsViewModel;
    private LMSNotesViewModel mLmsNotesViewModel;
    private DisclaimersViewModel mDisclaimersViewModel;
    private UserDataViewModel mUserDataViewModel;

    public synchronized LMSAssignmentsViewModel getLmsAssignmentsViewModel() {
        if (mLmsAssignmentsViewModel == null) {
            mLmsAssignmentsViewModel = (LMSAssignmentsViewModel)
                    ViewModelModule_ProvideLMSAssignmentsViewModelFactory.create(mModule).get();
        }
        return mLmsAssignmentsViewModel;
    }

    public synchronized LMSNotesViewModel getLmsNotesViewModel() {
        if (mLmsNotesViewModel == null) {
            mLmsNotesViewModel = new LMSNotesViewModel();
        }
        return mLmsNotesViewModel;
    }

    public synchronized DisclaimersViewModel getDisclaimersViewModel() {
        if (mDisclaimersViewModel == null) {
            mDisclaimersViewModel = new DisclaimersViewModel();
        }
        return mDisclaimersViewModel;
    }

    public synchronized UserDataViewModel getUserDataViewModel() {
        if (mUserDataViewModel == null) {
            mUserDataViewModel = new UserDataViewModel();
        }
        return mUserDataViewModel;
    }
}
