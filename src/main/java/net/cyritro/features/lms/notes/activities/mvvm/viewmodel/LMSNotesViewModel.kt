package net.cyritro.features.lms.notes.activities.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.features.lms.notes.fragments.mvvm.repository.LMSSubjectsNotesRepository
import net.cyritro.network.responses.LMSSubjectsResponse

class LMSNotesViewModel : ViewModel() {

    private var mNotesRepository: LMSSubjectsNotesRepository? = null

    private val mNotesData = MutableLiveData<LMSSubjectsResponse?>()
    private val mLoading = MutableLiveData<Boolean>()
    private val mError = MutableLiveData<Int?>()

    fun getError(): LiveData<Int?> {
        return mError
    }

    fun getLoading(): LiveData<Boolean> {
        return mLoading
    }

    /**
     * Each call sets loading, clears the last error, fetches a repository from the factory and starts a new request. The
     * same LiveData is always returned, so observers get the result once the listener fires.
     */
    fun getNotes(): LiveData<LMSSubjectsResponse?> {
        mLoading.value = true
        // A new request forgets the last error, so observers added on retry are not handed it again.
        mError.value = null
        mNotesRepository = RepositoryFactoryEvolution.getInstance()
            .getRepository(LMSSubjectsNotesRepository::class.java) as LMSSubjectsNotesRepository
        (mNotesRepository as LMSSubjectsNotesRepository).getNotes(object : LMSSubjectsNotesRepository.NotesListener {
            override fun onNotesReceived(response: LMSSubjectsResponse?) {
                mNotesData.value = response
                mLoading.value = false
            }

            // On error the notes LiveData keeps its last value. Only error and loading change.
            override fun onNotesError(error: Int?) {
                mError.value = error
                mLoading.value = false
            }
        })
        return mNotesData
    }


}
