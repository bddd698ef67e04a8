package net.cyritro.di.factories

import net.cyritro.di.modules.ViewModelModule
import net.cyritro.di.modules.ViewModelModule_ProvideLMSAssignmentsViewModelFactory
import net.cyritro.di.modules.ViewModelModule_ProvideUserSubscriptionsViewModelFactory
import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel
import net.cyritro.features.login.activities.mvvm.viewmodel.UserDataViewModel
import net.cyritro.features.settings.activities.subscribe.activities.mvvm.model.SettingsSubscriptionsViewModel
import net.cyritro.features.lms.assignments.activities.mvvm.viewmodel.LMSAssignmentsViewModel
import net.cyritro.features.lms.notes.activities.mvvm.viewmodel.LMSNotesViewModel
import net.cyritro.features.spec.mvvm.viewmodel.SpecViewModel

/**
 * The view models that screens take from AppCrueApplication.appViewModelFactory: one of each per
 * application (the module's providers are singleton-scoped), made on first use.
 */
class AppViewModelFactory(private val module: ViewModelModule = ViewModelModule()) {

    val lmsAssignmentsViewModel: LMSAssignmentsViewModel by lazy {
        ViewModelModule_ProvideLMSAssignmentsViewModelFactory.create(module).get() as LMSAssignmentsViewModel
    }

    val lmsNotesViewModel: LMSNotesViewModel by lazy { LMSNotesViewModel() }

    val disclaimersViewModel: DisclaimersViewModel by lazy { DisclaimersViewModel() }

    val userDataViewModel: UserDataViewModel by lazy { UserDataViewModel() }

    val specViewModel: SpecViewModel by lazy { SpecViewModel() }

    private val mNewsViewModel by lazy { net.cyritro.features.news.fragments.mvvm.viewmodel.NewsViewModel() }

    /** The news widgets' view model. */
    fun getNewsViewModel() = mNewsViewModel

    /** A new one for each subscriptions screen (the module's provider builds a fresh one each time). */
    val userSubscriptionsViewModel: SettingsSubscriptionsViewModel
        get() = ViewModelModule_ProvideUserSubscriptionsViewModelFactory.create(module).get() as SettingsSubscriptionsViewModel

    // A new one for each onboarding screen (each holds the answers of one run).
    val onboardTuiInfoViewModel get() = net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiInfoViewModel()
    val onboardTuiStartViewModel get() = net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiStartViewModel()
    val onboardTuiGatherViewModel get() = net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiGatherViewModel()
    val onboardTuiPhotoViewModel get() = net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiPhotoViewModel()
    val onboardTuiFinishViewModel get() = net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiFinishViewModel()
}
