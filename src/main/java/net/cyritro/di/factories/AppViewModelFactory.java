package net.cyritro.di.factories;

import net.cyritro.features.settings.activities.subscribe.activities.mvvm.model.SettingsSubscriptionsViewModel;
import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel;
import net.cyritro.features.login.activities.mvvm.viewmodel.UserDataViewModel;

/** The app-wide view models, one of each, made on first use (AppCrueApplication.appViewModelFactory). */
public class AppViewModelFactory {
    private DisclaimersViewModel mDisclaimersViewModel;
    private UserDataViewModel mUserDataViewModel;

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

    /** A new one for each subscriptions screen (as the user-subscriptions provider makes them). */
    public SettingsSubscriptionsViewModel getUserSubscriptionsViewModel() {
        return new SettingsSubscriptionsViewModel();
    }
}
