/*
 * Shows a notice screen before the European Student Card is generated. It hides the host's
 * navigation bar and fills a description from the ESC configuration, which it observes through a
 * view model. Accept goes on to the legal notice, cancel pops back, and close jumps to the main
 * screen. Each tap logs a click event first, and each resume logs a screen view. Every activity
 * call casts to MainVtuiActivity, so the fragment must be hosted there.
 */
package es.seldatro.android.tui.ui.esc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import es.seldatro.android.tui.R
import es.seldatro.android.tui.databinding.FragmentAvisoGenerarEscBinding
import es.seldatro.android.tui.room.objects.ESCConfig
import es.seldatro.android.tui.room.viewmodel.ESCConfigViewModel
import es.seldatro.android.tui.ui.MainVtuiActivity

class AvisoGenerarESCFragment : Fragment() {
    private var _binding: FragmentAvisoGenerarEscBinding? = null
    /**
     * Non-null accessor for the binding, which throws if it is read before onCreateView assigns
     * it.
     */
    private val binding get() = _binding!!
    /**
     * Runs for each configuration value emitted and replaces the description with its welcome
     * text.
     */
    private fun colocarTextos(data: ESCConfig) {
        binding.tvActivacionDescripcion.text = data.welcomeText
    }
    private fun ocultarBarraNavegacion(){
        (activity as MainVtuiActivity).ocultarBarraNavegacion()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root view to the container up to the fragment
        // manager.
        _binding = FragmentAvisoGenerarEscBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainVtuiActivity).eventoScreenViewAnalytics("/carnet-universitario/activar-european-student-card/paso1/aceptacion","carnet-universitario")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ocultarBarraNavegacion()
        binding.btActivacionAceptar.setOnClickListener {
            (requireActivity() as MainVtuiActivity).eventoClickAnalytics("aceptar")
            findNavController().navigate(R.id.action_avisoGenerarESCFragment_to_avisoLegalESCFragment)
        }
        binding.btActivacionCancelar.setOnClickListener {
            (requireActivity() as MainVtuiActivity).eventoClickAnalytics("cancelar")
            findNavController().navigateUp()
        }
        binding.ivCloseActivacion.setOnClickListener {
            (requireActivity() as MainVtuiActivity).eventoClickAnalytics("cerrar")
            findNavController().navigate(R.id.action_avisoGenerarESCFragment_to_tuiPrincipalFragment)
        }
        val escViewModel = ESCConfigViewModel(requireActivity().application)
        val configData = escViewModel.all
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // colocarTextos does not run without a view.
        configData.observe(viewLifecycleOwner, Observer { data -> colocarTextos(data) } )

    }

}
