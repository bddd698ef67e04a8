/*
 * Downloads the shortcut list asynchronously through the Retrofit client inherited from
 * LoggedTask, stores it locally and reports it to a listener. The Builder attaches the Listener.
 * runTask then enqueues the call and keeps it in call so cancelCall can cancel it. On an HTTP 200
 * response it saves the body through ShortcutRepository before passing the same body to the
 * listener. Other status codes go to notifyErrorBody, and transport failures go to notifyFailure.
 */
package es.seldatro.android.tui.network.task

import es.seldatro.android.tui.network.objects.response.ShortcutResponse
import es.seldatro.android.tui.network.objects.response.toShortcutDao
import es.seldatro.android.tui.room.objects.ShortcutEntity
import es.seldatro.android.tui.room.repository.ShortcutRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.net.HttpURLConnection

class GetShortcutsTask : LoggedTask() {
    interface Listener : LoggedTask.BaseListener {
        fun onGetShortcutsCompleted(shortcuts: List<ShortcutResponse>?)
    }

    override fun getListener(): LoggedTask.BaseListener {
        // A listener must have been set through Builder.listener before this is called, or the
        // non-null assertion fails.
        return listener!!
    }

    private var listener: Listener? = null

    private fun transformShortcuts(shortcutsResponse: List<ShortcutResponse>): List<ShortcutEntity> {
        val result = mutableListOf<ShortcutEntity>()

        for (shortcutResponse: ShortcutResponse in shortcutsResponse) {
            result.add(shortcutResponse.toShortcutDao())
        }

        return result.toList()
    }

    fun updateShortcuts(shortcutsResponse: List<ShortcutResponse>?) {
        try {
            // A null body skips the insert. Any exception while saving is logged and swallowed, so
            // the listener is still notified afterwards.
            shortcutsResponse?.let {
                ShortcutRepository(context).insertShortcuts(transformShortcuts(it))
            }
        } catch (e: Exception) {
            Timber.e("Error al intentar guardar los shortcuts de la TUI")
        }
    }

    override fun runTask() {
        call = client2.doGetShortcuts()
        call!!.enqueue(object : Callback<List<ShortcutResponse>> {
            override fun onResponse(
                call: Call<List<ShortcutResponse>>,
                response: Response<List<ShortcutResponse>>
            ) {
                // Only exactly 200 counts as success. A 204, for example, goes to notifyErrorBody
                // and never reaches the listener.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    updateShortcuts(response.body())
                    listener!!.onGetShortcutsCompleted(response.body())
                } else {
                    notifyErrorBody(response)
                    return
                }
            }

            override fun onFailure(call: Call<List<ShortcutResponse>>, t: Throwable) {
                notifyFailure(call, t)
            }
        })
    }

    override fun cancelCall() {
        call?.cancel()
    }

    /**
     * Held so cancelCall can cancel the in-flight request. It stays null until runTask runs, and
     * cancelCall then does nothing.
     */
    private var call: Call<List<ShortcutResponse>>? = null

    class Builder :
        LoggedTask.BaseBuilder<GetShortcutsTask, Builder>() {
        override fun createObject(): LoggedTask {
            return GetShortcutsTask()
        }

        fun listener(listener: Listener?): Builder {
            this.task!!.listener = listener
            task!!.listener = listener
            return this
        }

        override fun self(): Builder {
            return this
        }
    }
}
