/*
 * Connects SettingsSubscriptionsRepository to the settings screen: it loads the user's category
 * subscriptions into LiveData and passes the outcome of a single change to a callback. Both
 * operations set the inherited loading LiveData when they start and clear it on either outcome. A
 * failed load also posts its code to error, whereas a failed update goes only to the caller's
 * listener. postValue is used throughout, so the network callbacks may run on any thread.
 */
package net.cyritro.features.settings.activities.subscribe.activities.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import net.cyritro.features.base.BaseViewModel
import net.cyritro.features.settings.activities.subscribe.activities.mvvm.repository.SettingsSubscriptionsRepository
import net.cyritro.network.responses.UserSubscriptionsResponse

/** The user's notification category subscriptions: loads them and saves a change of one. */
class SettingsSubscriptionsViewModel : BaseViewModel() {

    /**
     * Exposed publicly, with one instance per view model, so any pending listing call it holds
     * belongs to this model.
     */
    val settingsSubscriptionsRepository = SettingsSubscriptionsRepository()

    override val loading: MutableLiveData<Boolean>
        get() = mLoading
    override val error: MutableLiveData<Int>
        get() = mError
    private val mSubscriptionCategories = MutableLiveData<UserSubscriptionsResponse>()

    /** Reading it loads the categories again; the answer comes through the returned LiveData. */
    val subscriptionCategories: LiveData<UserSubscriptionsResponse>
        get() {
            // Each read of this property starts a new request, so a screen should read it once.
            // Every read returns the same LiveData, which receives each later answer.
            mLoading.postValue(true)
            settingsSubscriptionsRepository.getSubscriptions(object :
                SettingsSubscriptionsRepository.SubscriptionsListener {
                override fun onSubscriptionsReceived(response: UserSubscriptionsResponse, code: Int) {
                    mLoading.postValue(false)
                    mSubscriptionCategories.postValue(response)
                }

                override fun onSubscriptionsError(code: Int?) {
                    mLoading.postValue(false)
                    // The code is 401 without a session, the HTTP status otherwise, or -1 on a
                    // network failure, as the repository reports it.
                    mError.postValue(code)
                }
            })
            return mSubscriptionCategories
        }

    fun updateCategorySubscription(key: String?, isChecked: Boolean, listener: SubscribeToCategoryListener) {
        mLoading.postValue(true)
        settingsSubscriptionsRepository.updateSubscription(key, isChecked, object :
            SettingsSubscriptionsRepository.SubscriptionsListener {
            override fun onSubscriptionsReceived(response: UserSubscriptionsResponse, code: Int) {
                mLoading.postValue(false)
                // The code passed on is the HTTP status, which the repository's callback only
                // reports as success when it is 200.
                listener.onSuccess(code)
            }

            override fun onSubscriptionsError(code: Int?) {
                mLoading.postValue(false)
                listener.onError(code)
            }
        })
    }

    interface SubscribeToCategoryListener {
        fun onSuccess(code: Int?)
        fun onError(error: Int?)
    }
}
