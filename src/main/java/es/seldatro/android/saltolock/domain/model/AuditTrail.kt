/*
 * Domain record of one door-opening attempt with app, module and device details.
 */
package es.seldatro.android.saltolock.domain.model

import java.util.Date

/**
 * Only auditData may be null; every other field is required.
 */
data class AuditTrail(
    val auditData: String?,
    val date: Date,
    val result: ResultadoAperturaSalto,
    val code: Int,
    val mainAppVersion: String,
    val moduleVersion: String,
    val so: String,
    val soVersion: String,
    val manufacturer: String,
    val model: String,
    val apiSoVersion: String,
    val doorOpeningMethod: String
)
