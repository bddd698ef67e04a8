/*
 * Shows the confirmation of a recorded attendance, reading the activity's name and the time of the
 * mark from the view model's registration LiveData. On accept it returns to the attendee welcome
 * screen.
 */
package es.seldatro.android.asistencia.ui.fin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.ui.inicio.InicioFragment
import es.seldatro.android.asistencia.ui.main.MainActivity
import java.text.SimpleDateFormat
import java.util.Locale

/** Asistencia registrada: actividad y hora del marcaje. */
class FinAsistenciaAsistenteFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vista = inflater.inflate(R.layout.fragment_fin_asistencia_asistente, container, false)
        // Reads the current value once instead of observing it. If no registration data is held,
        // both texts are left null.
        val registro = InicioFragment.viewModelAuto(this).getRegistroAlumno().value?.data
        vista.findViewById<TextView>(R.id.id_textView_nombre_actividad_asistencia_alumno).text = registro?.nombreTopic
        vista.findViewById<TextView>(R.id.id_textView_fecha_asistencia_alumno).text =
            registro?.fecha?.let { SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(it) }
        vista.findViewById<View>(R.id.id_button_aceptar_asistencia_alumno).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.action_navigation_fin_asistencia_alumno_to_navigation_bienvenida_alumno)
        }
        (requireActivity() as MainActivity).configFuentesView(vista)
        return vista
    }
}
