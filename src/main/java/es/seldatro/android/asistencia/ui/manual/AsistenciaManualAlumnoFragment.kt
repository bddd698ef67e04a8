/*
 * Lets the organizer mark attendees by hand in the current event. The screen chains two requests:
 * consultarInscritosEvento, then, on its success, consultarAsistenciasEvento. The attendances
 * result is compared with the enrolled list to build the pending list, and mostrar restarts that
 * chain after each count change. Marking sends the document and optional notes and, on success,
 * clears the fields and refreshes. Finishing the event stops any BLE emission and the event timer,
 * then opens the end-of-event screen.
 */
package es.seldatro.android.asistencia.ui.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.modelo.EnrollmentAsistente
import es.seldatro.android.asistencia.ui.inicio.InicioFragment
import es.seldatro.android.asistencia.ui.main.MainActivity
import es.seldatro.android.asistencia.viewmodel.BLEEmisorBeaconViewModel
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory
import es.seldatro.android.commons.utils.livedata.Status

/**
 * Marcaje manual del organizador en el evento en curso: lista los inscritos que aún no han marcado
 * (inscritos y asistencias del backend), marca presente al del documento elegido o escrito, con sus
 * notas, y al finalizar cierra el evento y pasa a su fin.
 */
class AsistenciaManualAlumnoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vista = inflater.inflate(R.layout.fragment_asistencia_manual_alumno, container, false)
        val actividad = requireActivity() as MainActivity
        val viewModel = InicioFragment.viewModelAuto(this)
        // Requires an event in progress; without one, the screen fails while being created.
        val evento = viewModel.getEventoEnCurso()!!
        val numero = vista.findViewById<TextView>(R.id.id_textView_numero_asistentes_evento)
        val lista = vista.findViewById<ListView>(R.id.id_lista_asistentes_evento)
        val documento = vista.findViewById<EditText>(R.id.text_documento_manual)
        val notas = vista.findViewById<EditText>(R.id.text_notas_alumno_manual)
        // Shared by the attendances observer, which replaces it, and the item click handler, which
        // indexes it, so both work on the same list as the adapter.
        var pendientes = emptyList<EnrollmentAsistente>()

        fun mostrar(asistentes: Int) {
            numero.text = getString(net.cyritro.R.string.text_numero_asistentes_manual, asistentes)
            // Refetching the enrolled list triggers the attendances request through the observer
            // below, so the pending list updates after each mark.
            viewModel.consultarInscritosEvento(evento.eventId)
        }
        viewModel.getInscritosEvento().observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) viewModel.consultarAsistenciasEvento(evento.eventId)
        }
        viewModel.getAsistenciasEvento().observe(viewLifecycleOwner) { asistencias ->
            val inscritos = viewModel.getInscritosEvento().value?.data
            // Waits until both lists are present. An attendances answer that arrives with no
            // enrolled data is dropped.
            if (asistencias.status != Status.SUCCESS || inscritos == null) return@observe
            // Matches by username. With enrolled u1 and u2 and an attendance for u1, only u2 stays
            // pending.
            pendientes = inscritos.filter { i -> asistencias.data.orEmpty().none { it.member.username == i.username } }
            // Each row joins the non-null name parts and the document with single spaces, so a
            // missing last name leaves no double gap.
            lista.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
                pendientes.map { listOfNotNull(it.firstname, it.lastname, it.document).joinToString(" ") })
        }
        lista.setOnItemClickListener { _, _, posicion, _ -> documento.setText(pendientes[posicion].document) }
        mostrar(evento.numeroAsistentes)

        vista.findViewById<View>(R.id.buttonAsistenciaAlumnoManual).setOnClickListener {
            // Blank notes are sent as null, while the document is only trimmed here.
            viewModel.marcarAsistenteManual(documento.text.toString().trim(), notas.text.toString().ifBlank { null })
                .observe(viewLifecycleOwner) { marcaje ->
                    val estado = marcaje.getContenidoSiEventoNoProcesado() ?: return@observe
                    when (estado.status) {
                        Status.LOADING -> actividad.mostrarMensajeProgreso(R.string.text_rotulo_espera)
                        Status.ERROR -> actividad.mostrarMensajeError(estado.message)
                        Status.SUCCESS -> {
                            actividad.ocultarMensajeModal()
                            documento.text = null
                            notas.text = null
                            // The count comes from the answer, or 0 if it has none, and mostrar
                            // also reloads the pending list.
                            mostrar(estado.data?.numeroAsistentes ?: 0)
                        }
                    }
                }
        }
        vista.findViewById<View>(R.id.id_button_finalizar_evento).setOnClickListener {
            // The outcome arrives through getEventoCerrado, which is observed below.
            viewModel.finalizarEvento(evento.eventId)
        }
        viewModel.getEventoCerrado().observe(viewLifecycleOwner) { cierre ->
            val estado = cierre.getContenidoSiEventoNoProcesado() ?: return@observe
            when (estado.status) {
                Status.LOADING -> actividad.mostrarMensajeProgreso(R.string.text_rotulo_espera)
                Status.ERROR -> actividad.mostrarMensajeError(estado.message)
                Status.SUCCESS -> {
                    actividad.ocultarMensajeModal()
                    // The emitter view model is activity-scoped, so this reaches the instance
                    // shared with the activity. It is stopped only if it is transmitting.
                    val emisor = ViewModelProvider(actividad, ViewModelFactory.getInstance(actividad.application))[BLEEmisorBeaconViewModel::class.java]
                    if (emisor.estaTransmitiendo()) emisor.finalizarEmision()
                    viewModel.finalizarTemporizacionEvento()
                    NavHostFragment.findNavController(this).navigate(R.id.action_navigation_asistencia_manual_alumno_to_navigation_fin_evento)
                }
            }
        }
        actividad.configFuentesView(vista)
        return vista
    }
}
