/*
 * Sends a card renewal request and returns the resulting Validity from a suspending call.
 * renewalCards passes solicitarRenewal to authTask.execute and returns what that yields.
 * solicitarRenewal calls the synchronous renewal endpoint through apiClient, logs the status and
 * returns the body.
 */
package es.seldatro.android.tui.network.task

import es.seldatro.android.commons.network.auth.IAuthTask
import es.seldatro.android.commons.network.interfaces.exception.notificarErrorBackendVirtual
import es.seldatro.android.tui.network.ApiClient
import es.seldatro.android.tui.network.objects.Validity
import es.seldatro.android.tui.network.objects.requests.RenewalRequest
import timber.log.Timber

class RenewalSyncTask(
    private val apiClient: ApiClient,
    private val authTask: IAuthTask
) {


    private suspend fun solicitarRenewal(request: RenewalRequest): Validity {
        Timber.d("Inicio de solicitud interna de renovación de las tarjetas del usuario")

        val response = apiClient.getClient().doRenewalSync(request)

        // A non-2xx status is logged and handed to notificarErrorBackendVirtual. The body is then
        // read with a non-null assertion and returned.
        if(!response.isSuccessful){
            Timber.e("Respuesta errónea al solicitar la renovación de las tarjetas del usuario al servidor: ${response.code()}")
            notificarErrorBackendVirtual(response)
        }

        Timber.i("Tarjetas del usuario renovadas correctamente")

        return response.body()!!
    }

    suspend fun renewalCards(request: RenewalRequest): Validity {
        Timber.d("Inicio de solicitud de renovación de las tarjetas del usuario")

        return authTask.execute {
            solicitarRenewal(request)
        }
    }


}
