/*
 * Supplies LMS assignments by reading the bundled raw JSON file lms_assignments and parsing it
 * with Gson, not by making a network request. The listener gets the parsed response, or -1 on any
 * failure, before getLMSAssignments returns. One shared instance is held in the companion object.
 * cancelLMSAssignmentsCall acts on that shared instance's stored call, not on the receiver's.
 */
package net.cyritro.features.lms.assignments.activities.mvvm.repository

import com.google.gson.Gson
import net.cyritro.R
import net.cyritro.base.repository.BaseRepository
import net.cyritro.libuniversiacore.StringUtils
import net.cyritro.network.responses.LMSAssignmentsResponse
import net.cyritro.utils.logs.AppLog
import retrofit2.Call

class LMSAssignmentsRepository : BaseRepository() {

    /* Vars */
    private var mLmsAssignmentsCall: Call<LMSAssignmentsResponse>? = null

    /**
     * Cancel LMS Assignments network call
     */
    fun cancelLMSAssignmentsCall() {
        // If newInstance has never been called, mInstance is null and nothing is cancelled.
        mInstance?.let {
            if (it.mLmsAssignmentsCall != null) {
                it.mLmsAssignmentsCall?.cancel()
                // Clearing the field keeps a later cancel from reaching a call that has already
                // been cancelled.
                it.mLmsAssignmentsCall = null
            }
        }
    }

    fun getLMSAssignments(listener: LMSAssignmentsListener) {
        try {
            val myJson = StringUtils.readFileFromRawDirectory(context, R.raw.lms_assignments)
            // let runs even if fromJson yields null, so the listener's parameter has to be
            // nullable.
            Gson().fromJson(myJson, LMSAssignmentsResponse::class.java).let {
                listener.onLmsAssignmentsReceived(it)
            }
        } catch (e: Exception) {
            // Any exception, whether from reading the file or from malformed JSON, ends here and
            // is reported as -1.
            AppLog.e(TAG, "getLmsAssignments() -> onFailure: ${e.message}")
            listener.onLmsAssignmentsError(-1)
        }
    }

    companion object {
        const val TAG = "LMSAssignmentsRepository"
        private var mInstance: LMSAssignmentsRepository? = null

        /**
         * Singleton constructor with synchronized block
         * in order to force thread safe singleton
         */
        fun newInstance(): LMSAssignmentsRepository? {
            // The null check and the creation both happen under the class lock, so two threads
            // cannot each build an instance.
            synchronized(LMSAssignmentsRepository::class.java) {
                if (mInstance == null) mInstance = LMSAssignmentsRepository()
            }
            return mInstance
        }
    }

    /**
     * Listener for Lms Assignments information
     */
    interface LMSAssignmentsListener {
        fun onLmsAssignmentsReceived(lmsAssignmentsResponse: LMSAssignmentsResponse?)
        fun onLmsAssignmentsError(code: Int?)
    }
}
