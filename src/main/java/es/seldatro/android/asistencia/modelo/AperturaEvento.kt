package es.seldatro.android.asistencia.modelo

/** Datos para abrir un evento: la actividad elegida y el tipo de evento ("AUTO" o "MANUAL"). */
data class AperturaEvento(
    val registroAsistencia: RegistroAsistencia,
    val tipoEvento: String,
)
