package es.seldatro.android.asistencia.modelo

/**
 * Papel del usuario en el módulo de asistencia, según lo devuelve el backend ("ORGANISER" o "ATTENDEE").
 */
enum class TipoUsuario {
    USUARIO_ORGANIZADOR,
    USUARIO_ASISTENTE;

    companion object {
        @JvmStatic
        fun deBackend(rol: String?): TipoUsuario =
            if (rol.equals("ORGANISER", ignoreCase = true)) USUARIO_ORGANIZADOR else USUARIO_ASISTENTE
    }
}
