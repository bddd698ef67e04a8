/*
 * Fetches the ESC configuration from the server through ApiClient and runs the request inside the
 * supplied IAuthTask. getESCConfig is the public entry point. It delegates to solicitarESCConfig,
 * which makes the suspend call and returns the decoded body.
 */
package es.seldatro.android.tui.network.task

import es.seldatro.android.commons.network.auth.IAuthTask
import es.seldatro.android.commons.network.interfaces.exception.notificarErrorBackendVirtual
import es.seldatro.android.tui.network.ApiClient
import es.seldatro.android.tui.network.objects.esc.ESCConfigResponse
import timber.log.Timber

/**
 * Sincroniza con el servidor la configuración del ESC.
 */
class ESCConfigSyncTask(private val apiClient: ApiClient, private val authTask: IAuthTask) {

    /**
     * Runs the request through authTask.
     */
    suspend fun getESCConfig(): ESCConfigResponse {
        Timber.d("Inicio de solicitud de configuración del ESC")
        return authTask.execute {
            solicitarESCConfig()
        }
    }

    private suspend fun solicitarESCConfig(): ESCConfigResponse {
        Timber.d("Inicio de solicitud de la configuración del ESC")
        val response = apiClient.client.doGetConfigESCSync()
        if (!response.isSuccessful) {
            Timber.e("Respuesta errónea al solicitar la configuración del ESC: ${response.code()}")
            // Execution continues past this call unless it throws, so a failed response with no
            // body reaches the !! below and raises NullPointerException.
            notificarErrorBackendVirtual(response)
        }
        Timber.i("Configuración del ESC obtenida correctamente")
        return response.body()!!
    }
}
