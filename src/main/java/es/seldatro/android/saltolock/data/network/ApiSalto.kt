package es.seldatro.android.saltolock.data.network

import es.seldatro.android.saltolock.data.db.dto.LlaveDBDTO
import es.seldatro.android.saltolock.data.network.objects.AuditTrailDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The Salto key service: the signed-in user's key, and the audit trails of the openings.
 */
interface ApiSalto {
    @GET("salto/key")
    suspend fun consultarLlave(): Response<LlaveDBDTO>

    @POST("salto/audit-trails")
    suspend fun enviarAuditTrails(@Body auditTrails: List<AuditTrailDTO>): Response<Unit>
}
