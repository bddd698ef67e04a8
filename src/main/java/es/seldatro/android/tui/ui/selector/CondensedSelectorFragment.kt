/*
 * Shows one card of the condensed selector. newInstance puts only the card index in the arguments
 * and stores the card list in a companion field that every instance shares. onCreate restores the
 * index, onViewCreated looks the card up, and loadView sets the logos, the tap-to-zoom action and
 * the card data. If loading throws CardStoreHelperException, the fragment logs it, shows an error
 * dialog whose exit button finishes the activity, flags fraudulent access on the shared view model
 * and asks it to ban the user.
 */
package es.seldatro.android.tui.ui.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation

import es.seldatro.android.commons.utils.log.CrashLogger
import es.seldatro.android.tui.R
import es.seldatro.android.tui.VirtualViewModelFactory
import es.seldatro.android.tui.databinding.FragmentTuiCondensedBinding
import es.seldatro.android.tui.store.helpers.CardStoreHelperException
import es.seldatro.android.tui.ui.MainVtuiActivity
import es.seldatro.android.tui.ui.TuiPrincipalViewModel
import es.seldatro.android.tui.ui.extensions.mostrarErrorContactar
import es.seldatro.android.tui.ui.objects.CardUI
import es.seldatro.android.tui.utils.Enums

/**
 * Representa una tarjeta en su vista condensada.
 *
 */
class CondensedSelectorFragment : Fragment() {
    /**
     * Index into the companion card list, kept across recreation through the saved state.
     */
    private var position = 0
    private var isFrontShowing = true
    private var _binding: FragmentTuiCondensedBinding? = null
    /**
     * View que representa la tarjeta.
     */
    private val binding get() = _binding!!

    /**
     * ViewModel centralizado de la actividad principal.
     */
    private val viewModel: TuiPrincipalViewModel
            by activityViewModels { VirtualViewModelFactory(requireActivity().application) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the arguments, so a recreated fragment shows the same card; a new
        // fragment starts with the front showing.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(CARD_POSITION, 0)
            isFrontShowing = savedInstanceState.getBoolean(IS_FRONT_SHOWING, true)
        } else {
            // With no arguments the index falls back to 0, the first card.
            position = arguments?.getInt(CARD_POSITION, 0) ?: 0

            isFrontShowing = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTuiCondensedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Uses the binding from onCreateView, since _binding is not cleared in this class.
        binding.tuiCardView.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // Written under the same keys that onCreate reads back.
        savedInstanceState.putInt(CARD_POSITION, position)
        savedInstanceState.putBoolean(IS_FRONT_SHOWING, isFrontShowing)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is whatever the latest newInstance call stored; an index outside its bounds
        // makes get throw IndexOutOfBoundsException.
        loadView(tuiCards2[position])
    }

    /**
     * Método para hacer visible e inicializar la vista, la vista condensada incluye un lateral de
     * atajos desplegable.
     *
     * @param card       La tarjeta seleccionada.
     */
    private fun loadView(card: CardUI) {
        // Taps on a PENDING card do nothing; any other status opens the zoomed card view.
        binding.tuiCardView.onTuiCardClickListener = android.view.View.OnClickListener {
            if (card.status !== Enums.CardStatusEnum.PENDING) {
                Navigation.findNavController(requireView()).navigate(
                    R.id.action_tuiPrincipalFragment_to_tuiCardZoomFragment
                )
            }
        }
        try {
            // For a European card with readShowPoweredBy true, the ESC logo shows and the powered
            // logo stays INVISIBLE, keeping its space; with false both are GONE. Other roles only
            // toggle the powered logo.
            if (card.roleDescription == "EUROPEAN CARD") {
                binding.imageViewPowered.visibility = View.INVISIBLE
                binding.imageViewESC.visibility = View.VISIBLE
                if (viewModel.readShowPoweredBy()) {
                    binding.imageViewESC.visibility = View.VISIBLE
                } else {
                    binding.imageViewESC.visibility = View.GONE
                    binding.imageViewPowered.visibility = View.GONE
                }
            } else {
                if (viewModel.readShowPoweredBy()) {
                    binding.imageViewPowered.visibility = View.VISIBLE
                } else {
                    binding.imageViewPowered.visibility = View.GONE
                }
            }
            // Runs after the logos are set, so a CardStoreHelperException here leaves them as
            // already set and goes to the corruption handling.
            binding.tuiCardView.loadData(card)
        } catch (e: CardStoreHelperException) {
            notificarErrorTarjetaCorrupta()
            // The ban is requested after the error dialog is shown and the fraud flag is set.
            viewModel.doBanUserAsync()
        }
    }

    private fun notificarErrorTarjetaCorrupta() {
        CrashLogger.getInstance()
            .exception(TAG, getString(R.string.error_corrupcion_ficheros))
        // The dialog offers only an exit action, so the user cannot continue past a corrupt card.
        showMessageFrame(R.string.error_lectura_tarjeta)
        viewModel.isAccesoFraudulento = true
    }

    private fun showMessageFrame(idString: Int) {
        // Without an attached activity no dialog is shown.
        activity?.let {
            // The exit callback casts the host to MainVtuiActivity and finishes it.
            it.mostrarErrorContactar(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_warning_dialog_circular,
                    activity?.theme),
                getString(R.string.error_title),
                getString(idString),
                getString(R.string.buttonTextSalir),
                false
            ) {
                (requireActivity() as MainVtuiActivity).finish()
            }
        }
    }

    companion object {
        //region Constants
        private const val TAG = "CSFragment"
        private const val CARD_POSITION = "CARD_POSITION"
        private const val IS_FRONT_SHOWING = "IS_FRONT_SHOWING"
        //endregion
        private var tuiCards2: List<CardUI> = emptyList()

        /**
         * Crea una nueva instancia del fragmento.
         *
         * @param position La posición relativa de la tarjeta en el selector.
         */
        @JvmStatic
        fun newInstance(position: Int, tuiCards: List<CardUI>): CondensedSelectorFragment {
            // Only the index goes in the Bundle; the list cannot be stored there as given.
            val args = Bundle()
            args.putInt(CARD_POSITION, position)
            val fragment = CondensedSelectorFragment()
            fragment.arguments = args
            // Overwrites the shared list, so each existing instance reads from the list passed to
            // the most recent call.
            tuiCards2 = tuiCards
            return fragment
        }

    }
}
