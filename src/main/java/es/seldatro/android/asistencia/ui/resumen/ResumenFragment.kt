/*
 * Shows one attendance record, taken from the activity-scoped AsistenciaResumenViewModel, in five
 * text views. A null record or a null field leaves its text empty, while the role and mode labels
 * fall back to attendee and in person.
 */
package es.seldatro.android.asistencia.ui.resumen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.modelo.ModoAsistencia
import es.seldatro.android.asistencia.modelo.TipoUsuario
import es.seldatro.android.asistencia.ui.main.MainActivity
import es.seldatro.android.asistencia.viewmodel.AsistenciaResumenViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/** Resumen de un registro de asistencia del histórico: actividad, fecha, papel, modo y observaciones. */
class ResumenFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vista = inflater.inflate(R.layout.fragment_resumen, container, false)
        // Built with the default factory and shared with the activity, so it shows whatever record
        // that instance holds, which may be null.
        val registro = ViewModelProvider(requireActivity())[AsistenciaResumenViewModel::class.java].asistencia
        // Writes an empty string in place of null.
        fun texto(id: Int, valor: String?) {
            vista.findViewById<TextView>(id).text = valor ?: ""
        }
        texto(R.id.id_tv_asignatura, registro?.nombreTopic)
        // Day/month/year and 24-hour time in the device locale; a null date leaves the field
        // empty.
        texto(R.id.id_tv_fecha_hora, registro?.fecha?.let { SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(it) })
        // Only the organiser role shows the organiser label; any other value, null included, shows
        // attendee.
        texto(R.id.id_tv_rol, getString(if (registro?.tipoUsuario == TipoUsuario.USUARIO_ORGANIZADOR) R.string.text_valor_rol_organizador else R.string.text_valor_rol_asistente))
        // Only REMOTO shows the remote label; anything else, null included, shows in person.
        texto(R.id.id_tv_modo, getString(if (registro?.modo == ModoAsistencia.REMOTO) R.string.text_valor_modo_remoto else R.string.text_valor_modo_presencial))
        texto(R.id.id_et_observaciones_resumen, registro?.observaciones)
        (requireActivity() as MainActivity).configFuentesView(vista)
        return vista
    }
}
