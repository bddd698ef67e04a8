package es.seldatro.android.tui.data

import es.seldatro.android.commons.network.auth.IAuthTask
import es.seldatro.android.tui.network.ApiClient
import es.seldatro.android.tui.network.objects.Validity
import es.seldatro.android.tui.network.objects.esc.ESCConfigResponse
import es.seldatro.android.tui.network.objects.requests.GetCardsRequest
import es.seldatro.android.tui.network.objects.requests.RenewalRequest
import es.seldatro.android.tui.network.objects.response.LoadCardsResponse
import es.seldatro.android.tui.network.objects.response.PillResponse
import es.seldatro.android.tui.network.objects.response.ShortcutResponse
import es.seldatro.android.tui.network.task.ESCConfigSyncTask
import es.seldatro.android.tui.network.task.GetPillsSyncTask
import es.seldatro.android.tui.network.task.GetShorcutsSyncTask
import es.seldatro.android.tui.network.task.LoadCardsSyncTask
import es.seldatro.android.tui.network.task.RenewalSyncTask

/**
 * Each call creates a new sync task over the same API client and auth task, so no task state
 * carries over between requests.
 */
class BackendDataSource(
    private val apiClientVirtual: ApiClient,
    private val authTask: IAuthTask
) {
    /**
     * Resuelve el get de obtener las tarjetas solicitadas
     */
    suspend fun loadCards(request: GetCardsRequest): LoadCardsResponse? {
        // A null response is passed up unchanged. VirtualRepository turns it into a
        // NullPointerException.
        return LoadCardsSyncTask(apiClientVirtual, authTask).loadCards(request)
    }

    /**
     * Resuelve el get de obtener las pills
     */
    suspend fun loadPills(): List<PillResponse> {
        return GetPillsSyncTask(apiClientVirtual, authTask).loadPills()
    }

    /**
     * Resuelve el get de obtener los accesos directos
     */
    suspend fun loadShorcuts(): List<ShortcutResponse> {
        return GetShorcutsSyncTask(apiClientVirtual, authTask).loadShorcuts()
    }

    /**
     * Resuelve el get de obtener las tarjetas para hacer la renovación
     */
    suspend fun renewalCards(request: RenewalRequest): Validity? {
        // A null result is passed up unchanged. VirtualRepository turns it into a
        // NullPointerException.
        return RenewalSyncTask(apiClientVirtual, authTask).renewalCards(request)
    }

    /**
     * Resuelve el get de obtener la configuración para la escritura de tarjetas.
     */

    suspend fun getConfigESC(): ESCConfigResponse {
        // The return type is non-null, so an empty configuration must arrive as an object, not
        // null.
        return ESCConfigSyncTask(apiClientVirtual, authTask).getESCConfig()
    }
}
