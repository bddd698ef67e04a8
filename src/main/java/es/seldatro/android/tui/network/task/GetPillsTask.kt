/*
 * Requests the user's pills asynchronously, stores them in the local database and then reports
 * them to a listener. runTask keeps the Retrofit call so that cancelCall can cancel it. On an HTTP
 * 200 it runs updatePills before calling onGetPillsCompleted. Instances are built with the nested
 * Builder, and its listener must be set because getListener and the response path dereference it
 * with !!.
 */
package es.seldatro.android.tui.network.task

import es.seldatro.android.tui.network.objects.response.PillResponse
import es.seldatro.android.tui.network.objects.response.toPillDao
import es.seldatro.android.tui.room.objects.PillEntity
import es.seldatro.android.tui.room.repository.PillRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class GetPillsTask : LoggedTask() {

    private var listener: Listener? = null
    private var call: Call<List<PillResponse>>? = null

    private fun transformPills(pillResponse: List<PillResponse>): List<PillEntity> {
        return pillResponse.map { it.toPillDao() }.toList()
    }

    fun updatePills(pillResponse: List<PillResponse>?) {
        // A null body skips storage, yet the listener still receives null.
        if(pillResponse != null){
            // Any exception while building the repository or inserting is logged and swallowed, so
            // the listener is still notified afterwards.
            try {
                val pillRepository = PillRepository(context)
                pillRepository.insertPills(transformPills(pillResponse))
            } catch (e: Exception) {
                Timber.e("Error al intentar guardar las pills de la TUI")
            }
        }
    }

    override fun runTask() {
        call = client2.doGetPills()
        call!!.enqueue(object : Callback<List<PillResponse>> {
            override fun onFailure(call: Call<List<PillResponse>>, t: Throwable) = notifyFailure(call, t)

            override fun onResponse(call: Call<List<PillResponse>>, response: Response<List<PillResponse>>) {
                // Only exactly 200 counts as success; another 2xx code such as 204 goes to
                // notifyErrorBody.
                if (response.code() ==  200) {
                    updatePills(response.body())
                    listener!!.onGetPillsCompleted(response.body())
                } else {
                    notifyErrorBody(response)
                }
            }
        })
    }

    override fun getListener(): BaseListener {
        return listener!!
    }

    override fun cancelCall() {
       call?.cancel()
    }

    class Builder : LoggedTask.BaseBuilder<GetPillsTask, Builder>() {

        override fun createObject(): LoggedTask {
            return GetPillsTask()
        }

        override fun self(): BaseBuilder<*, *> {
            return this
        }

        fun listener(listener: Listener?): Builder {
            task!!.listener = listener
            return this
        }

    }

    interface Listener : BaseListener {
        fun onGetPillsCompleted(pills: List<PillResponse>?)
    }
}
