/*
 * Shows an enlarged view of the card held in the activity-scoped view model's selectedCard, so
 * that card must be set before this fragment is shown. On each resume it restores normal screen
 * behaviour and logs a screen-view analytics event through the host activity.
 */
package es.seldatro.android.tui.ui.codes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import es.seldatro.android.tui.VirtualViewModelFactory
import es.seldatro.android.tui.databinding.FragmentTarjetaAmpliadaBinding
import es.seldatro.android.tui.store.helpers.CardStoreHelperException
import es.seldatro.android.tui.ui.MainVtuiActivity
import es.seldatro.android.tui.ui.TuiPrincipalViewModel
import es.seldatro.android.tui.ui.objects.CardUI

class TarjetaAmpliadaFragment : Fragment() {

    private var _binding: FragmentTarjetaAmpliadaBinding? = null
    private val binding get() = _binding!!
    private val viewModel: TuiPrincipalViewModel by activityViewModels {
        VirtualViewModelFactory(requireActivity().application)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTarjetaAmpliadaBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    private fun loadView(card: CardUI) {
        try {
            // If loadData throws CardStoreHelperException, the trace is printed and the view stays
            // without card data. Other exceptions propagate.
            binding.tuicardViewZoom.loadData(card)
        } catch (e: CardStoreHelperException) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mostrarTarjeta()
    }

    private fun mostrarTarjeta() {
        val seleccionarTarjeta = viewModel.selectedCard
        loadView(seleccionarTarjeta)
    }

    override fun onResume() {
        super.onResume()
        // The activity window is shared by all of its fragments, so each time this screen resumes
        // it clears any keep-screen-on flag or brightness override set on that window.
        setNormalVisibility()
        (requireActivity() as MainVtuiActivity).eventoScreenViewAnalytics(
            "/carnet-universitario/detalle/ver-carnet",
            "carnet-universitario"
        )
    }

    private fun setNormalVisibility() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val layoutParams =
            requireActivity().window.attributes
        // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting.
        layoutParams.screenBrightness =
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        // Writing the attributes back is what makes the window apply the changed brightness.
        requireActivity().window.attributes = layoutParams
    }

}
