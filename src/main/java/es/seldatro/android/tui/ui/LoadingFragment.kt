/*
 * Shows a progress screen while the activity-scoped view model runs the initial card download,
 * then acts on the outcome. onViewCreated attaches observers for load state and progress before
 * starting the download, so this screen reports the states that the call produces. Progress
 * integers drive the bar directly. Success shows a closing message and navigates to the principal
 * fragment after a one-second pause. Error opens a dialog chosen by the error's tipo text: a
 * device-change warning can retry the download or close the activity, and any other error can only
 * close it.
 */
package es.seldatro.android.tui.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.tui.R
import es.seldatro.android.tui.VirtualViewModelFactory
import es.seldatro.android.tui.databinding.FragmentLoadingBinding
import es.seldatro.android.tui.ui.extensions.mostrarError2Buttons
import es.seldatro.android.tui.ui.extensions.mostrarErrorContactar
import es.seldatro.android.tui.ui.state.ResourceVirtual
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class LoadingFragment : Fragment() {

    private var _binding: FragmentLoadingBinding? = null
    /**
     * Non-null accessor that throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the host activity, so load state survives fragment recreation and is visible to
     * sibling fragments; the factory receives the Application.
     */
    private val viewModel: TuiPrincipalViewModel by activityViewModels { VirtualViewModelFactory(requireActivity().application) }

    override fun onCreateView(
        inflater: LayoutInflater, container:
        ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        modificarProgressBar()
        observarCargaDatosTarjetas()
        observarProgresoCarga()
        mostrarBarraNavegacion()
        // Runs after the observers above are attached; the false, false pair is the first attempt,
        // while the device-change dialog retries with true, true.
        viewModel.descargaInicialTarjetasCompleto(false, false)
        (activity as MainVtuiActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as MainVtuiActivity).eventoScreenViewAnalytics("/carnet-universitario/preparar-instalacion", "carnet-universitario")
    }

    /**
     * Title and message come from the server error and may be null; Continuar repeats the download
     * with both flags true, and the second action finishes the activity.
     */
    private fun consultarCambioDeDispositivo(titulo: String?, mensaje: String?) {
        (requireActivity() as MainVtuiActivity).eventoScreenViewAnalytics("/carnet-universitario/preparar-instalacion/aviso-ya-instalado", "carnet-universitario")
        Timber.d("consultarCambioDeDispositivo")
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.let {
            it.mostrarError2Buttons(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_warning_dialog_triangular, activity?.theme),
                getString(R.string.buttonTextContinuar),
                titulo,
                mensaje,
                { viewModel.descargaInicialTarjetasCompleto(true, true) },
                { (requireActivity() as MainVtuiActivity).finish() }
            )
        }
    }

    private fun modificarProgressBar() {
        binding.pbLoadingScreen.setTrackColor(
            resources.getColor(R.color.colorBorderDefault, requireActivity().theme)
        )
        binding.pbLoadingScreen.setIndicatorColor(
            resources.getColor(R.color.colorBackgroundBrand, requireActivity().theme)
        )
    }

    private fun mostrarBarraNavegacion() {
        (activity as? MainVtuiActivity)?.mostrarBarraNavegacionEnPrincipal()
    }

    private fun observarCargaDatosTarjetas() {
        // Bound to viewLifecycleOwner, so callbacks stop once the view is destroyed and binding is
        // not read after that.
        viewModel.cargaInicialObservable.observe(viewLifecycleOwner) { resourceCarga ->
            when (resourceCarga) {
                is ResourceVirtual.Loading -> {
                    binding.tvLoadingScreen.text = getString(R.string.preparando_instalacion)
                }

                is ResourceVirtual.Success -> {
                    resultadoCargaTarjetas()
                }

                is ResourceVirtual.Error -> {
                    val error = resourceCarga.errorResponse
                    Timber.e("observarCargaDatosTarjetasError: ${error}")
                    // Matches substrings of tipo in order; a null error or tipo falls to the last
                    // branch, so it gets the triangular icon, while a tipo containing
                    // UserBannedException gets the circular icon.
                    if (error?.tipo?.contains("WarningChangeDeviceException") == true) {
                        consultarCambioDeDispositivo(error?.errorTitle, error?.errorMessage)
                    } else if (error?.tipo?.contains("UserBannedException") == true) {
                        onError(error, R.drawable.ic_warning_dialog_circular)
                    } else {
                        onError(error, R.drawable.ic_warning_dialog_triangular)
                    }
                }
            }
        }
    }

    private fun observarProgresoCarga() {
        viewModel.progresoCargaInicialObservable.observe(viewLifecycleOwner) {
            binding.pbLoadingScreen.progress = it
        }
    }

    /**
     * Single-action dialog that can only finish the activity; a missing message falls back to the
     * generic connection-error string.
     */
    private fun onError(error: ErrorResponse?, resInt: Int) {
        activity?.let {
            it.mostrarErrorContactar(
                ResourcesCompat.getDrawable(resources, resInt, activity?.theme),
                error?.errorTitle,
                error?.errorMessage ?: getString(R.string.error_conexion),
                getString(R.string.buttonTextSalir),
                false,
            ) { (requireActivity() as MainVtuiActivity).finish() }
        }
    }

    private fun resultadoCargaTarjetas() {
        (requireActivity() as MainVtuiActivity).eventoScreenViewAnalytics("/carnet-universitario/finalizar-instalacion", "carnet-universitario")
        binding.tvLoadingScreen.text = getString(R.string.finalizando_instalacion)
        // Launched in the fragment's lifecycle scope, so the pause and navigation are cancelled if
        // the fragment is destroyed during the delay.
        lifecycleScope.launch {
            // Short pause so the final message is visible before navigating
            delay(1000)
            // After the pause, the fragment may have left its NavHost or the current destination
            // may no longer own this action; such exceptions are logged instead of crashing.
            try {
                (activity as MainVtuiActivity).mostrarPantallaCarga(getString(R.string.recuperar_informacion_carnet))
                findNavController().navigate((R.id.action_tuiLoading_to_tuiPrincipalFragment))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
