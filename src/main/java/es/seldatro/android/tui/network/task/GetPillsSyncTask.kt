/*
 * Loads the user's pills from the server as a suspend call wrapped in the supplied IAuthTask.
 * loadPills delegates to solicitarPills, which issues the request, reports non-successful
 * responses through notificarErrorBackendVirtual and returns the body list without storing it.
 */
package es.seldatro.android.tui.network.task

import es.seldatro.android.commons.network.auth.IAuthTask
import es.seldatro.android.commons.network.interfaces.exception.notificarErrorBackendVirtual
import es.seldatro.android.tui.network.ApiClient
import es.seldatro.android.tui.network.objects.response.PillResponse
import timber.log.Timber

/**
 * Tarea para obtener de manera síncrona las pills del usuario.
 */
class GetPillsSyncTask(private val apiClient: ApiClient, private val authTask: IAuthTask) {

    /**
     * Wraps the request in authTask.
     */
    suspend fun loadPills(): List<PillResponse> {
        Timber.d("Inicio de solicitud de las pills")
        return authTask.execute {
            solicitarPills()
        }
    }

    private suspend fun solicitarPills(): List<PillResponse> {
        Timber.d("Inicio de solicitud interna de las pills")
        val response = apiClient.client.doGetPillsSync()
        if (!response.isSuccessful) {
            Timber.e("Respuesta errónea al solicitar las pills al servidor: ${response.code()}")
            notificarErrorBackendVirtual(response)
        }
        Timber.i("Pills del usuario obtenidas correctamente")
        // A null body, whether from an error response or an empty success, makes !! throw
        // NullPointerException instead of returning an empty list.
        return response.body()!!
    }
}
