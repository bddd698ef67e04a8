/*
 * Plain data holder for an enrollment; only the username is non-nullable.
 */
package es.seldatro.android.asistencia.modelo

data class EnrollmentAsistente(
    val document: String?,
    val username: String,
    val email: String?,
    val nia: String?,
    val lastname: String?,
    val firstname: String?,
)
