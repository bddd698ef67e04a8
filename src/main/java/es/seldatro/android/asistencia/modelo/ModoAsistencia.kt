package es.seldatro.android.asistencia.modelo

/** Presencial (código, QR o BLE en el aula) o remota (en línea). */
enum class ModoAsistencia { PRESENCIAL, REMOTO }
