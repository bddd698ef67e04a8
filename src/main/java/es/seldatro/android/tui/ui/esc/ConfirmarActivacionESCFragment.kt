/*
 * Shows the confirmation screen after a card activation. The info text comes from the ESC
 * configuration that ESCConfigViewModel exposes, and it is observed for the lifetime of the view.
 * The accept button and the close button both lead to the same principal screen, and each reports
 * a different analytics event first. _binding is set in onCreateView, so every method that touches
 * the view must run after that point. Once the view is built, the hosting MainVtuiActivity is told
 * to hide its navigation bar.
 */
package es.seldatro.android.tui.ui.esc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import es.seldatro.android.tui.R
import es.seldatro.android.tui.databinding.FragmentConfirmarActivacionEscBinding
import es.seldatro.android.tui.room.objects.ESCConfig
import es.seldatro.android.tui.room.viewmodel.ESCConfigViewModel
import es.seldatro.android.tui.ui.MainVtuiActivity

class ConfirmarActivacionESCFragment : EscFragment() {

    private var _binding: FragmentConfirmarActivacionEscBinding? = null

    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * When the config or its infoText is null, the label keeps its current text instead of being
     * cleared.
     */
    internal fun colocarTextos(escConfigs: ESCConfig?) {
        escConfigs?.let {
            if (it.infoText != null) {
                binding.tvTarjetaActivadaText.text = it.infoText
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConfirmarActivacionEscBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainVtuiActivity).eventoScreenViewAnalytics("/carnet-universitario/activar-european-student-card/paso1/confirmacion", "carnet-universitario")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view model is built from the application each time the view is created. Its data is
        // observed with viewLifecycleOwner, so updates stop when the view is destroyed.
        val escConfigViewModel = ESCConfigViewModel(requireActivity().application)
        escConfigViewModel.all.observe(
            viewLifecycleOwner
        ) { escConfig ->
            escConfig?.let { colocarTextos(it) }
        }

        binding.btAceptarTarjetaActivada.setOnClickListener {

            val actividad = requireActivity() as MainVtuiActivity

            actividad.eventoPersonalizadoAnalytics("card_activate_confirm")

            // Both buttons use this same navigation action, and they differ only in the analytics
            // call made before it.
            findNavController().navigate(R.id.action_confirmarActivacionESCFragment_to_tuiPrincipalFragment)

        }
        binding.ivCloseConfirmarActivacion.setOnClickListener {

            (requireActivity() as MainVtuiActivity).eventoClickAnalytics("cerrar")

            findNavController().navigate(R.id.action_confirmarActivacionESCFragment_to_tuiPrincipalFragment)
        }
        ocultarBarraNavegacion()
    }

    private fun ocultarBarraNavegacion() {
        // The cast throws if the fragment is detached or hosted by another activity type.
        val mainActivity = activity as MainVtuiActivity
        mainActivity.ocultarBarraNavegacion()
    }

}
