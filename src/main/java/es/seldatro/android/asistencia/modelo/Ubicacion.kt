package es.seldatro.android.asistencia.modelo

/** Posición del dispositivo al abrir un evento o marcar asistencia. */
data class Ubicacion(
    val latitud: Double,
    val longitud: Double,
    val precision: Float,
)
