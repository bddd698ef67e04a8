/*
 * Holds the privacy policy's main text and its separate approval text.
 */
package es.seldatro.android.asistencia.modelo

data class PoliticaPrivacidad(
    val textoPrincipal: String,
    val textoAprobacion: String,
)
