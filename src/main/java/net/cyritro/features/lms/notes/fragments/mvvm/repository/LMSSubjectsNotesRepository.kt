/*
 * Reads the notes JSON bundled as a raw resource and parses it with Gson into an
 * LMSSubjectsResponse. The result goes to a NotesListener on the caller's own thread. newInstance
 * hands out one shared repository. Building it needs the application component, which injects its
 * dependencies.
 */
package net.cyritro.features.lms.notes.fragments.mvvm.repository

import com.google.gson.Gson

import java.io.InputStream

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.base.repository.BaseRepository
import net.cyritro.network.responses.LMSSubjectsResponse
import net.cyritro.utils.logs.AppLog

class LMSSubjectsNotesRepository: BaseRepository() {
    companion object {
        const val TAG = "LMSSubjectsNotesRepository"

        /******************
         * Singleton
        */
        private var mInstance: LMSSubjectsNotesRepository? = null
        fun newInstance(): LMSSubjectsNotesRepository?{
            if (mInstance == null){
                mInstance = LMSSubjectsNotesRepository()
            }
            return mInstance
        }
    }

    init {
        val appComponent = AppCrueApplication.appInstance.appComponent
        // If there is no component, nothing is injected: the error is logged and the app is
        // restarted.
        if (appComponent != null){
            appComponent.injectDeps(this)
        }else{
            AppLog.e(TAG,"Error AppInstance Component is null")
            AppCrueApplication.appInstance.restartApp()
        }
    }

    fun getNotes(listener: NotesListener){
        try {
            val gson = Gson()
            // A null context makes both the stream and json null, and Gson then parses null json
            // to null.
            val inputStream: InputStream? = context?.getResources()?.openRawResource(R.raw.lms_notes)
            val json = inputStream?.bufferedReader().use { it?.readText() }
            // Errors from reading or from malformed JSON are caught below.
            return listener.onNotesReceived(gson.fromJson(json, LMSSubjectsResponse::class.java))
        }catch (e: Exception){
            AppLog.e(TAG, "onFailure: " + e.message)
            // -1 is the only error code this method sends.
            listener.onNotesError(-1)
        }
    }

    /*************
     * Interface
     */
    interface NotesListener{
        fun onNotesError(error: Int?)
        /**
         * notes is null when there was no context to read from.
         */
        fun onNotesReceived(notes: LMSSubjectsResponse?)
    }
}
