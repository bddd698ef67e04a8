package es.seldatro.android.asistencia.modelo

/** Miembro (organizador o asistente) de una actividad. */
data class Member(
    val username: String,
    val nombre: String?,
    val apellidos: String?,
    val documento: String?,
) {
    val nombreCompleto: String
        get() = listOfNotNull(nombre, apellidos).joinToString(" ").ifEmpty { username }
}
