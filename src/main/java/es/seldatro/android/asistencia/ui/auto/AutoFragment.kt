/*
 * Lists the day's activities fetched through the view model's synchronizer. When one is tapped, it
 * stores a new event opening for that activity and navigates to the confirmation screen. The
 * observer registered in onViewCreated keeps the adapter and the actividades list in step, and the
 * click handler indexes that same list by row position. The request is sent only after the
 * observer is attached, so its LOADING, ERROR and SUCCESS states all reach the screen.
 */
package es.seldatro.android.asistencia.ui.auto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.adapter.sucesos.SucesosAdapter
import es.seldatro.android.asistencia.modelo.AperturaEvento
import es.seldatro.android.asistencia.modelo.RegistroAsistencia
import es.seldatro.android.asistencia.modelo.suceso.Suceso
import es.seldatro.android.asistencia.ui.inicio.InicioFragment
import es.seldatro.android.asistencia.ui.main.MainActivity
import es.seldatro.android.commons.utils.livedata.Status
import java.util.Date

/**
 * Pantalla principal del organizador: sus actividades de hoy, sincronizadas con el backend. Al
 * pulsar una se prepara la apertura de su evento y se pasa a confirmarla.
 */
class AutoFragment : Fragment() {

    private val adaptador = SucesosAdapter()
    /**
     * Holds the same order as the adapter's rows, so a layout position maps straight to its
     * Suceso.
     */
    private var actividades: List<Suceso> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vista = inflater.inflate(R.layout.fragment_auto, container, false)
        val lista = vista.findViewById<RecyclerView>(R.id.recyclerViewTopics)
        lista.layoutManager = LinearLayoutManager(context)
        lista.adapter = adaptador
        // getChildLayoutPosition can return -1 for a row that is not laid out. In that case
        // abrirEvento finds no element and does nothing.
        adaptador.setOnClickListener { fila -> abrirEvento(lista.getChildLayoutPosition(fila)) }
        val actividad = requireActivity() as MainActivity
        actividad.mostrarBarraNavegacion()
        actividad.configFuentesView(vista)
        return vista
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sincronizador = InicioFragment.viewModelAuto(this).sincronizador
        val aviso = view.findViewById<View>(R.id.panel_aviso_actividad_sin_sucesos)
        sincronizador.obtenerActividadesDia().observe(viewLifecycleOwner) { recurso ->
            val actividad = requireActivity() as MainActivity
            when (recurso.status) {
                Status.LOADING -> actividad.mostrarMensajeProgreso(R.string.text_rotulo_espera)
                // An ERROR still refreshes the list. With null data the list becomes empty and the
                // no-activities panel shows, so rows from an earlier result do not stay after a
                // failed sync.
                Status.ERROR, Status.SUCCESS -> {
                    if (recurso.status == Status.ERROR) actividad.mostrarMensajeError(recurso.message) else actividad.ocultarMensajeModal()
                    actividades = recurso.data?.filterIsInstance<Suceso>() ?: emptyList()
                    adaptador.establecerSucesos(actividades)
                    adaptador.notifyDataSetChanged()
                    aviso.visibility = if (actividades.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
        sincronizador.setFechaConsultaTranSincro(Date())
        sincronizador.solicitarTopicsAlBackendAsync()
    }

    private fun abrirEvento(posicion: Int) {
        val suceso = actividades.getOrNull(posicion) ?: return
        // The opening is kept in the activity-scoped view model, so it outlives this fragment once
        // navigation replaces it.
        InicioFragment.viewModelAuto(this).establecerNuevoEventoAsistencia(
            AperturaEvento(RegistroAsistencia(suceso.topicId, suceso.nombre, suceso.info), "AUTO"))
        NavHostFragment.findNavController(this).navigate(R.id.navigation_confirmacion_evento)
    }
}
