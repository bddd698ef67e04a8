/*
 * Exposes LMS assignments to the view as LiveData. It raises the loading flag, asks the
 * repository, and then lowers the flag when the listener answers with either data or an error
 * code. The repository is fetched from RepositoryFactoryEvolution and cast to its concrete type.
 * Every call to getLmsAssignments fills the same mLmsAssignments, so observers from earlier calls
 * also receive later results.
 */
package net.cyritro.features.lms.assignments.activities.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.features.base.BaseViewModel
import net.cyritro.features.lms.assignments.activities.mvvm.repository.LMSAssignmentsRepository
import net.cyritro.network.responses.LMSAssignmentsResponse

class LMSAssignmentsViewModel : BaseViewModel() {

    /* Vars */
    private val mLmsAssignments = MutableLiveData<LMSAssignmentsResponse>()

    /*
    Get the lms assignments repository instance
     */
    val lmsAssignmentsRepository = RepositoryFactoryEvolution.getInstance().getRepository(
        LMSAssignmentsRepository::class.java
    ) as LMSAssignmentsRepository

    /*
    Loading getter
     */
    override val loading: MutableLiveData<Boolean>
        get() = mLoading

    /*
    Error getter
     */
    override val error: MutableLiveData<Int>
        get() = mError

    /**
     * Get current lms assignments
     * @return livedata object observer
     */
    fun getLmsAssignments(): MutableLiveData<LMSAssignmentsResponse> {
        // The repository shown answers before returning, so observers can see true and then false
        // in immediate succession.
        mLoading.value = true

        /* Call repository */
        lmsAssignmentsRepository.getLMSAssignments(object :
            LMSAssignmentsRepository.LMSAssignmentsListener {
            override fun onLmsAssignmentsReceived(lmsAssignmentsResponse: LMSAssignmentsResponse?) {
                // The value can be null, because the repository passes on whatever Gson produced.
                mLmsAssignments.value = lmsAssignmentsResponse
                mLoading.value = false
            }

            override fun onLmsAssignmentsError(code: Int?) {
                mLoading.value = false
                // For the repository shown, this is -1 after a read or parse failure.
                mError.value = code
            }
        }
        )

        // The value may already be set by this point, and LiveData delivers the latest value to
        // new observers, so nothing is missed.
        return mLmsAssignments
    }
}
