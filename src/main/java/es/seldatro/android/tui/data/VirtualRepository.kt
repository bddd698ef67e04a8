/*
 * Wraps BackendDataSource for the view model. It builds GetCardsRequest and RenewalRequest from a
 * device and its parameters, and passes the other calls straight through.
 */
package es.seldatro.android.tui.data

import es.seldatro.android.tui.network.objects.Device
import es.seldatro.android.tui.network.objects.Validity
import es.seldatro.android.tui.network.objects.esc.ESCConfigResponse
import es.seldatro.android.tui.network.objects.requests.GetCardsRequest
import es.seldatro.android.tui.network.objects.requests.RenewalRequest
import es.seldatro.android.tui.network.objects.response.LoadCardsResponse
import es.seldatro.android.tui.network.objects.response.PillResponse
import es.seldatro.android.tui.network.objects.response.ShortcutResponse

class VirtualRepository(private val backend: BackendDataSource) {

    suspend fun solicitarTarjetasABackend(
        device: Device,
        params: GetCardsRequest.Params
    ): LoadCardsResponse {
        val request = GetCardsRequest(device, params)
        // A null reply from loadCards is not passed on: the !! throws NullPointerException, so
        // callers get either a non-null LoadCardsResponse or an exception.
        return backend.loadCards(request)!!
    }

    suspend fun solicitarPillABackend(): List<PillResponse> {
        return backend.loadPills()
    }

    suspend fun solicitarShorcutsABackend(): List<ShortcutResponse> {
        return backend.loadShorcuts()
    }

    suspend fun solicitarRenovacionABackend(device: Device, validity: Validity): Validity {
        val request = RenewalRequest(device, validity)
        // Renewal works the same way: a null Validity from the backend ends in a
        // NullPointerException.
        return backend.renewalCards(request)!!
    }

    suspend fun solicitarConfigESC(): ESCConfigResponse {
        return backend.getConfigESC()
    }
}
