/*
 * Starts the module by observing the view model's startup call. On success it either opens the
 * privacy terms or hands over to the role-based navigation in continuarSegunPapel. Its companion
 * gives every screen the same activity-scoped AsistenciaAutoViewModel, and the terms screen reuses
 * continuarSegunPapel once the user accepts. A startup error is shown and ends the activity.
 */
package es.seldatro.android.asistencia.ui.inicio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.modelo.TipoUsuario
import es.seldatro.android.asistencia.ui.main.MainActivity
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory
import es.seldatro.android.commons.utils.livedata.Status

/**
 * Primera pantalla del módulo: descarga los parámetros y da de alta al usuario; si debe aceptar la
 * política de privacidad la muestra, y si no abre la pantalla de su papel.
 */
class InicioFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vista = inflater.inflate(R.layout.fragment_inicio, container, false)
        (requireActivity() as MainActivity).ocultarBarraNavegacion()
        return vista
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = viewModelAuto(this)
        // iniciar() yields a flag. True means the terms must be accepted first; false or null goes
        // straight to the user's main screen.
        viewModel.iniciar().observe(viewLifecycleOwner) { recurso ->
            val actividad = requireActivity() as MainActivity
            when (recurso.status) {
                Status.LOADING -> actividad.mostrarMensajeProgreso(R.string.text_rotulo_espera)
                // Falls back to a generic backend message when the error carries none.
                Status.ERROR -> actividad.mostrarMensajeErrorYFinActividad(recurso.message ?: getString(R.string.error_backend_inesperado))
                Status.SUCCESS -> {
                    actividad.ocultarMensajeModal()
                    if (recurso.data == true) {
                        NavHostFragment.findNavController(this).navigate(R.id.action_navigation_inicio_to_terminosCondicionesFragment)
                    } else {
                        continuarSegunPapel(this, R.id.action_inicioFragment_to_navigation_auto,
                            R.id.action_inicioFragment_to_navigation_bienvenida_asistente)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The view model is scoped to the activity, so all fragments calling this share one
         * instance and its state across screen changes.
         */
        fun viewModelAuto(fragment: Fragment): AsistenciaAutoViewModel = ViewModelProvider(fragment.requireActivity(),
            ViewModelFactory.getInstance(fragment.requireActivity().application))[AsistenciaAutoViewModel::class.java]

        /** Configura la barra inferior del papel del usuario y abre su pantalla principal. */
        fun continuarSegunPapel(fragment: Fragment, accionOrganizador: Int, accionAsistente: Int) {
            val viewModel = viewModelAuto(fragment)
            val tipo = viewModel.obtenerTipoUsuarioDeApp()
            (fragment.requireActivity() as MainActivity).configurarBarraNavegacion(tipo, viewModel.esAsistenciaManualHabilitada())
            // Any user type other than organizer takes the attendee route.
            NavHostFragment.findNavController(fragment).navigate(if (tipo == TipoUsuario.USUARIO_ORGANIZADOR) accionOrganizador else accionAsistente)
        }
    }
}
