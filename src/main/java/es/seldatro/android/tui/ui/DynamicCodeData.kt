package es.seldatro.android.tui.ui

import java.util.Date

/**
 * Código dinámico listo para pintar: valor, tamaño y posición del QR y su validez.
 */
data class DynamicCodeData(
    val code: String?,
    val size: Float,
    val positionX: String?,
    val positionY: String,
    val mostrar: Boolean,
    val validFrom: Date?,
    val validTo: Date?
)
