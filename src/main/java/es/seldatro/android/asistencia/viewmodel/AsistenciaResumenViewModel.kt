package es.seldatro.android.asistencia.viewmodel

import androidx.lifecycle.ViewModel
import es.seldatro.android.asistencia.modelo.RegistroAsistencia

/** Registro que muestra la pantalla de resumen y desde dónde se llegó a ella. */
class AsistenciaResumenViewModel : ViewModel() {
    enum class OrigenMarcaje { ORIGEN_HISTORICO_ASISTENCIA, ORIGEN_NUEVO_MARCAJE }

    var asistencia: RegistroAsistencia? = null
    var origenMarcaje: OrigenMarcaje? = null
}
