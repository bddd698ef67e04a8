/*
 * Fetches the user's shortcuts from the backend through a suspending call. loadShorcuts runs the
 * private request inside authTask.execute and returns whatever that yields. solicitarShorcuts
 * sends the request through apiClient's synchronous shortcuts endpoint, logs the outcome and
 * returns the parsed body.
 */
package es.seldatro.android.tui.network.task

import es.seldatro.android.commons.network.auth.IAuthTask
import es.seldatro.android.commons.network.interfaces.exception.notificarErrorBackendVirtual
import es.seldatro.android.tui.network.ApiClient
import es.seldatro.android.tui.network.objects.response.ShortcutResponse
import timber.log.Timber

class GetShorcutsSyncTask(
    private val apiClient: ApiClient,
    private val authTask: IAuthTask
) {


    private suspend fun solicitarShorcuts(): List<ShortcutResponse> {
        Timber.d("Inicio de solicitud interna de los shorcuts")

        val response = apiClient.getClient().doGetShortcutsSync()

        // A non-2xx status is logged with its code and passed to notificarErrorBackendVirtual
        // before the body is read with a non-null assertion.
        if(!response.isSuccessful){
            Timber.e("Respuesta errónea al solicitar los shorcuts al servidor: ${response.code()}")
            notificarErrorBackendVirtual(response)
        }

        Timber.i("Shorcuts del usuario obtenidos correctamente")

        return response.body()!!
    }

    suspend fun loadShorcuts(): List<ShortcutResponse> {
        Timber.d("Inicio de solicitud de los shorcuts")

        return authTask.execute {
            solicitarShorcuts()
        }
    }


}
