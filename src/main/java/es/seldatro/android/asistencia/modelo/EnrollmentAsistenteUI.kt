/*
 * Pairs an enrollment username with the display name it passes up to PosibleAsistente.
 */
package es.seldatro.android.asistencia.modelo

data class EnrollmentAsistenteUI(
    val username: String,
    override var nombreApellidos: String?,
) : PosibleAsistente(nombreApellidos)
