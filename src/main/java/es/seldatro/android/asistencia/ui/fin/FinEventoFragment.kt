/*
 * Shows which activity the ended event belonged to and how many attendees it closed with, taken
 * once from the view model's current event. On accept it goes back to the organizer's activity
 * list.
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

/** Fin de un evento: actividad y número de asistentes con que se cerró. */
class FinEventoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vista = inflater.inflate(R.layout.fragment_fin_evento, container, false)
        // This is a snapshot, not an observation, so changes to the event after the view is
        // created are not reflected.
        val evento = InicioFragment.viewModelAuto(this).getEventoEnCurso()
        vista.findViewById<TextView>(R.id.id_textView_nombre_actividad_fin_evento).text = evento?.topic?.nombre
        // With no current event, the count shows as 0 rather than blank.
        vista.findViewById<TextView>(R.id.id_textView_numero_asistentes_fin_evento).text = (evento?.numeroAsistentes ?: 0).toString()
        vista.findViewById<View>(R.id.id_button_aceptar_fin_evento).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.action_navigation_fin_evento_to_navigation_auto)
        }
        (requireActivity() as MainActivity).configFuentesView(vista)
        return vista
    }
}
