/*
 * Requests the user's cards for a GetCardsRequest and returns the parsed LoadCardsResponse from a
 * suspending call. loadCards runs solicitarCards inside authTask.execute and returns its result.
 * solicitarCards sends the request through apiClient's synchronous card endpoint, logs the status
 * and reads the body.
 */
package es.seldatro.android.tui.network.task

import es.seldatro.android.commons.network.auth.IAuthTask
import es.seldatro.android.commons.network.interfaces.exception.notificarErrorBackendVirtual
import es.seldatro.android.tui.network.ApiClient
import es.seldatro.android.tui.network.objects.requests.GetCardsRequest
import es.seldatro.android.tui.network.objects.response.LoadCardsResponse
import timber.log.Timber

class LoadCardsSyncTask(
    private val apiClient: ApiClient,
    private val authTask: IAuthTask
) {


    private suspend fun solicitarCards(request: GetCardsRequest): LoadCardsResponse {
        Timber.d("Inicio de solicitud interna de las tarjetas del usuario")

        val response = apiClient.getClient().doGetCardsSync(request)
        // An unsuccessful status is logged with its code and reported through
        // notificarErrorBackendVirtual before the body is read with a non-null assertion.
        if(!response.isSuccessful){
            Timber.e("Respuesta errónea al solicitar las tarjetas del usuario al servidor: ${response.code()}")
            notificarErrorBackendVirtual(response)
        }

        Timber.i("Tarjetas del usuario obtenidas correctamente")

        return response.body()!!
    }

    suspend fun loadCards(request: GetCardsRequest): LoadCardsResponse {
        Timber.d("Inicio de solicitud de las tarjetas del usuario")

        return authTask.execute {
            solicitarCards(request)
        }
    }


}
