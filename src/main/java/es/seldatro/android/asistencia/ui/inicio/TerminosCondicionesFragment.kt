/*
 * Shows the privacy text fetched from the view model and lets the user accept it; the accept
 * button works only while the checkbox is ticked. Acceptance is sent through a LiveData, and on
 * success the shared continuarSegunPapel routine opens the main screen for the user's role. A
 * failed fetch ends the activity, while a failed acceptance lets the user try again.
 */
package es.seldatro.android.asistencia.ui.inicio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.ui.main.MainActivity
import es.seldatro.android.commons.utils.livedata.Status

/** Política de privacidad: se muestra su texto y el usuario la acepta marcando la casilla. */
class TerminosCondicionesFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_terminos_condiciones, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = InicioFragment.viewModelAuto(this)
        val texto = view.findViewById<TextView>(R.id.tv_inicial_terminos_condiciones)
        val casilla = view.findViewById<CheckBox>(R.id.check_terminos_condiciones)
        val aceptar = view.findViewById<Button>(R.id.button_terminos_condiciones)
        // The button starts disabled because the checkbox starts unticked, and the listener only
        // reacts to later changes.
        aceptar.isEnabled = false
        casilla.setOnCheckedChangeListener { _, marcada -> aceptar.isEnabled = marcada }
        val actividad = requireActivity() as MainActivity
        actividad.configFuentesView(view)
        viewModel.consultarPrivacidad().observe(viewLifecycleOwner) { recurso ->
            when (recurso.status) {
                Status.LOADING -> actividad.mostrarMensajeProgreso(R.string.text_rotulo_espera)
                Status.ERROR -> actividad.mostrarMensajeErrorYFinActividad(recurso.message ?: getString(R.string.error_backend_inesperado))
                Status.SUCCESS -> {
                    actividad.ocultarMensajeModal()
                    // Both texts come from the backend answer; with null data they stay empty.
                    texto.text = recurso.data?.textoPrincipal
                    casilla.text = recurso.data?.textoAprobacion
                }
            }
        }
        aceptar.setOnClickListener {
            // The button is disabled at once so that repeated taps do not send the acceptance
            // twice while a request is running.
            aceptar.isEnabled = false
            viewModel.aceptarPrivacidad().observe(viewLifecycleOwner) { evento ->
                val recurso = evento.getContenidoSiEventoNoProcesado() ?: return@observe
                when (recurso.status) {
                    Status.LOADING -> actividad.mostrarMensajeProgreso(R.string.text_rotulo_espera)
                    Status.ERROR -> {
                        // The button is re-enabled so the user can retry, and the checkbox is
                        // still ticked.
                        aceptar.isEnabled = true
                        actividad.mostrarMensajeError(recurso.message)
                    }
                    Status.SUCCESS -> {
                        actividad.ocultarMensajeModal()
                        InicioFragment.continuarSegunPapel(this, R.id.action_terminosCondicionesFragment_to_navigation_auto,
                            R.id.action_terminosCondicionesFragment_to_navigation_bienvenida_asistente)
                    }
                }
            }
        }
    }
}
