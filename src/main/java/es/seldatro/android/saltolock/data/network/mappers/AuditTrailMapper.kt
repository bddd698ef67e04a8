/*
 * Converts audit records between the domain model, the database row and the backend payload. The
 * domain AuditTrail is the hub: it is flattened into a row with its outcome stored as an Int,
 * rebuilt from that row, or split into a top-level auditData plus a nested block of all other
 * fields.
 */
package es.seldatro.android.saltolock.data.network.mappers

import es.seldatro.android.saltolock.data.db.dto.AuditTrailDBDTO
import es.seldatro.android.saltolock.data.network.objects.AuditTrailDTO
import es.seldatro.android.saltolock.data.network.objects.ExtraFieldsAuditDTO
import es.seldatro.android.saltolock.domain.model.AuditTrail
import es.seldatro.android.saltolock.domain.model.ResultadoAperturaSalto

fun AuditTrail.convertToBackendDTO() = AuditTrailDTO().apply {
    auditData = this@convertToBackendDTO.auditData
    extraFields = convertToExtraFieldsDTO()
}

/**
 * Stores result by ordinal, so reordering the enum constants would change the meaning of rows
 * already saved.
 */
fun AuditTrail.convertToDBDTO() = AuditTrailDBDTO(auditData, date, result.ordinal, code,
    mainAppVersion, moduleVersion, so, soVersion, manufacturer, model, apiSoVersion, doorOpeningMethod)

fun AuditTrailDBDTO.convertToData() = AuditTrail(auditData, date, ResultadoAperturaSalto.values().let {
    // An ordinal outside 0..lastIndex, such as 5 or -1, falls back to OK instead of throwing.
    if (result >= 0 && result <= it.lastIndex) it[result] else ResultadoAperturaSalto.OK
}, code, mainAppVersion, moduleVersion, so, soVersion, manufacturer, model, apiSoVersion, doorOpeningMethod)

private fun AuditTrail.convertToExtraFieldsDTO() = ExtraFieldsAuditDTO().apply {
    date = this@convertToExtraFieldsDTO.date
    // The enum's toString yields the constant name, e.g. "TIMEOUT", not its number.
    result = this@convertToExtraFieldsDTO.result.toString()
    code = this@convertToExtraFieldsDTO.code.toString()
    mainAppVersion = this@convertToExtraFieldsDTO.mainAppVersion
    moduleVersion = this@convertToExtraFieldsDTO.moduleVersion
    so = this@convertToExtraFieldsDTO.so
    soVersion = this@convertToExtraFieldsDTO.soVersion
    manufacturer = this@convertToExtraFieldsDTO.manufacturer
    model = this@convertToExtraFieldsDTO.model
    apiSoVersion = this@convertToExtraFieldsDTO.apiSoVersion
    doorOpeningMethod = this@convertToExtraFieldsDTO.doorOpeningMethod
}
