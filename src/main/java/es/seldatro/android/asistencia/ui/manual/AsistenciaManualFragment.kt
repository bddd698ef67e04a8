/*
 * Builds the manual attendance form: a drop-down filled with the names of the activities the view
 * model returns, and an observations field. The button resolves the chosen or typed name back to
 * its activity and asks the view model for an opening with the observations. If that succeeds, the
 * opening is stored in the automatic-attendance view model and the fragment moves to the event
 * confirmation; otherwise the selector shows an error.
 */
package es.seldatro.android.asistencia.ui.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.ui.inicio.InicioFragment
import es.seldatro.android.asistencia.ui.main.MainActivity
import es.seldatro.android.asistencia.viewmodel.AsistenciaManualViewModel
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory

/**
 * Asistencia manual del organizador: elige una de sus actividades y escribe las observaciones; se
 * pasa a confirmar la apertura de un evento MANUAL de esa actividad.
 */
class AsistenciaManualFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vista = inflater.inflate(R.layout.asistencia_manual_fragment, container, false)
        // Scoped to the activity, so the chosen activity is held by the same instance across
        // recreations of this view.
        val viewModel = ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().application))[AsistenciaManualViewModel::class.java]
        val actividades = viewModel.obtenerActividades()
        val selector = vista.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextViewActividades)
        selector.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, actividades.map { it.nombre }))
        // Maps the clicked name back to its activity; with duplicate names the first match wins.
        selector.setOnItemClickListener { padre, _, posicion, _ ->
            viewModel.actividadManualElegida = actividades.firstOrNull { it.nombre == padre.getItemAtPosition(posicion) }
        }
        val observaciones = vista.findViewById<EditText>(R.id.text_observaciones_manual)
        vista.findViewById<Button>(R.id.buttonAsistenciaManual).setOnClickListener {
            // The text can be edited after a pick, so when it no longer matches the stored choice
            // the activity is resolved again from the text. A name not in the list gives null.
            if (viewModel.actividadManualElegida?.nombre != selector.text.toString()) {
                viewModel.actividadManualElegida = actividades.firstOrNull { it.nombre == selector.text.toString() }
            }
            // Blank observations are passed as null.
            val apertura = viewModel.crearAperturaManual(observaciones.text.toString().ifBlank { null })
            // A null opening ends the click here, so the confirmation is reached only with an
            // opening in hand.
            if (apertura == null) {
                selector.error = getString(R.string.text_error_topic_unknown)
                return@setOnClickListener
            }
            InicioFragment.viewModelAuto(this).establecerNuevoEventoAsistencia(apertura)
            NavHostFragment.findNavController(this).navigate(R.id.action_navigation_manual_to_navigation_confirmacion_evento)
        }
        (requireActivity() as MainActivity).configFuentesView(vista)
        return vista
    }
}
