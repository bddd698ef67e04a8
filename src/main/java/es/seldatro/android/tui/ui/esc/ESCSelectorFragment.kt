/*
 * Shows one card in a selector, picking it by position from a list that newInstance stores in the
 * companion object. On first creation the position comes from the arguments; after recreation it
 * comes from the saved state. When the view is created, the card is loaded into escCardView. If
 * loading throws CardStoreHelperException, the card is treated as corrupt: the error is logged,
 * the shared view model is flagged as fraudulent access and a ban is requested. Tapping a card
 * that is not pending opens the zoom screen.
 */
package es.seldatro.android.tui.ui.esc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import es.seldatro.android.commons.utils.log.CrashLogger
import es.seldatro.android.tui.R
import es.seldatro.android.tui.VirtualViewModelFactory
import es.seldatro.android.tui.databinding.FragmentEscSelectorBinding
import es.seldatro.android.tui.store.helpers.CardStoreHelperException
import es.seldatro.android.tui.ui.TuiPrincipalViewModel
import es.seldatro.android.tui.ui.objects.CardUI
import es.seldatro.android.tui.utils.Enums

class ESCSelectorFragment : Fragment() {
    /**
     * Scoped to the activity, so this fragment shares its TuiPrincipalViewModel with the other
     * fragments of the same activity.
     */
    private val viewModel: TuiPrincipalViewModel by activityViewModels { VirtualViewModelFactory(requireActivity().application) }
    private var _binding: FragmentEscSelectorBinding? = null
    private val binding get() = _binding!!
    /**
     * Index into tuiCards2. It is set in onCreate and written out in onSaveInstanceState so it
     * survives recreation.
     */
    private var position = 0
    private var isFrontShowing = true

    /**
     * Carga la tarjeta en el selector.
     *
     * Def. carga = data binding + inicialización de los componentes visuales.
     */
    private fun loadView(card: CardUI) {
        // Only CardStoreHelperException is caught here; any other exception from loadData
        // propagates.
        try {
            binding.escCardView.loadData(card)
            binding.escCardView.onTuiCardClickListener = android.view.View.OnClickListener { onCardClick(card) }
        } catch (e: CardStoreHelperException) {
            notificarErrorTarjetaCorrupta()
            viewModel.doBanUserAsync()
        }
    }

    private fun notificarErrorTarjetaCorrupta() {
        CrashLogger.getInstance().exception(TAG, getString(R.string.error_corrupcion_ficheros))
        // This flag carries the corruption to the shared view model, and loadView requests the ban
        // right after.
        viewModel.isAccesoFraudulento = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over arguments. For example, newInstance(2, cards) followed
        // by a rotation restores position 2 from outState.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(CARD_POSITION, 0)
            isFrontShowing = savedInstanceState.getBoolean(IS_FRONT_SHOWING, true)
        } else {
            // Missing arguments fall back to position 0.
            position = arguments?.getInt(CARD_POSITION, 0) ?: 0
            isFrontShowing = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CARD_POSITION, position)
        outState.putBoolean(IS_FRONT_SHOWING, isFrontShowing)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEscSelectorBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onDestroy() {
        // The ?. calls skip the card view's onDestroy when no binding was ever inflated.
        _binding?.escCardView?.onDestroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws IndexOutOfBoundsException when position is outside tuiCards2, for instance while
        // the list is still empty because newInstance has not run in this process.
        val card: CardUI = tuiCards2[position]
        loadView(card)
        // Logo visibility is recomputed from readShowPoweredBy each time the view is created.
        if (viewModel.readShowPoweredBy()) binding.imageViewLogoESC.visibility = View.VISIBLE else binding.imageViewLogoESC.visibility = View.GONE
    }

    private fun onCardClick(card: CardUI) {
        // !== compares references, which for enum constants gives the same result as equality. Any
        // status other than PENDING opens the zoom screen, and taps on pending cards do nothing.
        if (card.status !== Enums.CardStatusEnum.PENDING) {
            val navController: NavController = Navigation.findNavController(requireView())
            navController.navigate(R.id.action_tuiPrincipalFragment_to_tuiCardZoomFragment)
        }
    }

    companion object {
        private const val TAG = "ESCSelectorFragment"
        private const val CARD_POSITION = "CARD_POSITION"
        private const val IS_FRONT_SHOWING = "IS_FRONT_SHOWING"

        /**
         * Shared by every instance. Each newInstance call replaces it, so all selectors index into
         * the last list that was passed in.
         */
        private var tuiCards2: List<CardUI> = emptyList()

        @JvmStatic
        fun newInstance(position: Int, tuiCards: List<CardUI>): ESCSelectorFragment {
            val fragment = ESCSelectorFragment()
            val args = Bundle()
            args.putInt(CARD_POSITION, position)
            fragment.setArguments(args)
            tuiCards2 = tuiCards
            return fragment
        }
    }
}
