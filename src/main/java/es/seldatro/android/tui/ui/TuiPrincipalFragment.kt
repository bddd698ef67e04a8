/*
 * Shows the user's virtual cards in a swipeable pager, with a row of FAQ pills below that depends
 * on the selected card, all driven by a ViewModel shared with the activity. onViewCreated
 * subscribes to two LiveData streams and then asks the ViewModel for a background load. A Success
 * result builds the pager adapter, registers a page callback, restores the stored default card and
 * filters the pills. Page changes write viewModel.selectedCard before the pills are rebuilt, so
 * cardList, the adapter's list and selectedCard must refer to the same cards. Errors open either a
 * device-change dialog or an exit dialog, and ESC events navigate to the OTP or terms screen.
 */
package es.seldatro.android.tui.ui

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import es.seldatro.android.tui.R
import es.seldatro.android.tui.VirtualViewModelFactory
import es.seldatro.android.tui.databinding.FragmentTuiPrincipalBinding
import es.seldatro.android.tui.preferences.ESCSettings
import es.seldatro.android.tui.preferences.TuiSettings
import es.seldatro.android.tui.ui.extensions.mostrarError2Buttons
import es.seldatro.android.tui.ui.extensions.mostrarErrorContactar
import es.seldatro.android.tui.ui.objects.CardUI
import es.seldatro.android.tui.ui.objects.PillContext
import es.seldatro.android.tui.ui.objects.PillUI
import es.seldatro.android.tui.ui.objects.TarjetaVirtualCompleta
import es.seldatro.android.tui.ui.pills.OnPillClickListener
import es.seldatro.android.tui.ui.pills.PillsAdapter
import es.seldatro.android.tui.ui.pills.PillsViewModel
import es.seldatro.android.tui.ui.selector.CondensedSelectorPageAdapter
import es.seldatro.android.tui.ui.state.ResourceVirtual
import timber.log.Timber

class TuiPrincipalFragment : Fragment() {

    /**
     * activityViewModels scopes this ViewModel to the activity, so selectedCard and the load state
     * outlive this fragment's view and are shared with other fragments of the same activity.
     */
    private val viewModel: TuiPrincipalViewModel by activityViewModels {
        VirtualViewModelFactory(requireActivity().application)
    }

    private var cardPagerAdapter: CondensedSelectorPageAdapter? = null

    /**
     * Card list from the latest Success result; saveSelectedCard indexes it by pager position, so
     * it must be the same list that was handed to the adapter.
     */
    private var cardList: List<CardUI>? = null

    /**
     * Kept so that initCardPager can unregister the previous callback before adding a new one;
     * otherwise each reload would stack another listener on the pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private var _binding: FragmentTuiPrincipalBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; after _binding is cleared, this getter
     * throws.
     */
    private val binding get() = _binding!!

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            _binding = FragmentTuiPrincipalBinding.inflate(inflater, container, false)

//      Se muestra la pantalla de carga mientras se obtienen la información de las tarjetas
            (activity as MainVtuiActivity).mostrarPantallaCarga(getString(R.string.recuperar_informacion_carnet))
            return binding.root
        }

    override fun onResume() {
        super.onResume()
        (activity as MainVtuiActivity?)?.eventoScreenViewAnalytics("/carnet-universitario/inicio", "carnet-universitario")
        (activity as MainVtuiActivity?)?.mostrarBarraNavegacionEnPrincipal()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback belongs to the destroyed pager, so its reference is dropped together with
        // the binding.
        pageChangeCallback = null
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, so they stop with the view and are added again
        // each time a new view is created.
        observarCargaODescargaTarjetas()

        observarNavegacionAESC()

        // The loading screen is already shown in onCreateView; the download is not forced.
        viewModel.descargaPrincipalOActualizacionEnSegundoPlano(forzarDescarga = false)

    }

    /**
     * Consultar que la aplicacion se puede migrar de dispositivo y se debe mostrar la modal
     */
    private fun consultarCambioDeDispositivo(message: String?, errorMessage: String) {
        (requireActivity() as MainVtuiActivity).eventoScreenViewAnalytics("/carnet-universitario/preparar-instalacion/aviso-ya-instalado", "carnet-universitario")
        activity?.let {
            it.mostrarError2Buttons(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_warning_dialog_triangular,
                    activity?.theme
                ),
                getString(R.string.buttonTextContinuar),
                message,
                errorMessage,
                {
                    // The continue button requests a full card download, and its result arrives
                    // through the same observer; the other button closes the activity.
                    viewModel.descargaTarjetasCompleto()
                },
                {
                    (requireActivity() as MainVtuiActivity).finish()
                }
            )
        }
    }

    /**
     * Generacion del contenido para la vista de los botones
     * @param pillsUI a.k.a Preguntas frecuentes
     */
    private fun generarBotones(pillsUI: ArrayList<PillUI>) {
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvPillsFaq.layoutManager = linearLayoutManager
        binding.rvPillsFaq.adapter = requireContext().let {
            // The adapter receives the app's external Downloads folder, which getExternalFilesDir
            // can return as null when external storage is unavailable.
            PillsAdapter(it, pillsUI,  (activity as MainVtuiActivity?)?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), object : OnPillClickListener {
                override fun onClick(pill: PillUI) {
                    val pillPageList = pill.pillPageList
                    // A pill with no pages does nothing when clicked.
                    if (!pillPageList.isNullOrEmpty()) {
                        val indexPillSelected = pill
                        // The pill is stored in the activity-scoped PillsViewModel before
                        // navigating, so it is already set when the next screen is created.
                        val pillsViewModel: PillsViewModel by activityViewModels()
                        pillsViewModel.pillSelected = indexPillSelected
                        (activity as MainVtuiActivity?)?.eventoFaqsClick(pill.title?:"")
                        findNavController().navigate(R.id.action_tuiPrincipalFragment_to_tuiPillPageFragment)
                    }
                }
            })
        }
    }

    /**
     * llamada al método ir al favourite con los cards y pills como parametros
     * @param tuiCards de tarjetas
     * @param pills de preguntas frecuentes
     */
    private fun goToFavourite(tuiCards: List<CardUI>, pills: List<PillUI>?) {
        try{
            // A stored default id of 0 means no default has been saved yet. Example: stored id 42
            // and card ids [10, 42] moves the pager to page 1. Stored id 7 with the same cards
            // writes 10 as the new default. With an empty list, tuiCards[0] throws; the catch only
            // logs it, so the pills and buttons are not refreshed.
            val defaultCardId = viewModel.defaultCardId()
            val tuiSettings = TuiSettings(requireContext())
            if (defaultCardId != 0) {
                Timber.d("Esto es cardList primero: $tuiCards")
                var cardInPrefsExist = false
                // The loop does not stop at the first match, so with duplicate ids the last match
                // decides the page. Changing currentItem fires the page callback, which updates
                // selectedCard and the pills.
                tuiCards.forEachIndexed { i, tuiCard ->
                    if (defaultCardId == tuiCard.id.toInt()) {
                        Timber.d("Se cambia la pagina a la pagina $i")
                        binding.containerTuiCards.currentItem = i
                        cardInPrefsExist = true
                    }
                }
                // The saved card no longer exists, so the first card becomes the default, while
                // the pager stays on its current page.
                if (!cardInPrefsExist) {
                    Timber.d("Esto es cardList segundo: $tuiCards")
                    tuiSettings.writeDefaultCardId(tuiCards[0].id.toInt())
                }
            } else {
                // se guarda la primera tarjeta como la tarjeta por defecto
                tuiSettings.writeDefaultCardId(tuiCards[0].id.toInt())
            }
            // Runs after the page may have changed, so the pills match the card that ends up
            // selected.
            mostrarPills(pills)
            updateCardButtons()
        } catch(e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Método de inicialización del pageAdapter para el view
     * @param cardPagerAdapter
     * @param pills
     */
    private fun initCardPager(cardPagerAdapter: CondensedSelectorPageAdapter, pills: List<PillUI>?) {
        binding.containerTuiCards.setAdapter(cardPagerAdapter)
        // Removes the callback registered by an earlier load before registering the new one.
        pageChangeCallback?.let { binding.containerTuiCards.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            // The order matters: mostrarPills reads viewModel.selectedCard, so saveSelectedCard
            // must run first.
            override fun onPageSelected(position: Int) {
                Timber.d("Se ha seleccionado la pagina $position")
                updateCardButtons()
                saveSelectedCard(position)
                mostrarPills(pills)

            }
        }
        pageChangeCallback = callback
        binding.containerTuiCards.registerOnPageChangeCallback(callback)
    }


    /**
     * Método que se usa para la gestion de las respuestas que se obtine al descargar las tarjetas,
     * @param infoCompleta se usa para el estado del objeto de infraestructura agrupado
     */
    private fun mostrarInformacionTarjetas(infoCompleta: TarjetaVirtualCompleta) {
        Timber.d("Se finalizan las descargas")
        Timber.d("cardList: ${infoCompleta.cards}")
        // When cards is null nothing else happens, and the loading screen stays visible, because
        // only showCardsAsync hides it.
        infoCompleta.cards?.let {
            showCardsAsync(infoCompleta)
        }
    }


    /**
     * Obtener los botones dinamicamente
     *
     */
    private fun mostrarPills(pillsList: List<PillUI>?) {
        Timber.d("Se muestran las pills para una tarjeta ${viewModel.selectedCard.roleDescription}")
        if (!pillsList.isNullOrEmpty()) {
            // A card whose roleDescription is exactly "EUROPEAN CARD" gets ESC pills; every other
            // card gets GENERIC ones. Example: pills tagged [ESC, GENERIC, GENERIC] on a generic
            // card give two buttons.
            val pillContext = if (viewModel.selectedCard.roleDescription == "EUROPEAN CARD") {
                PillContext.ESC
            } else {
                PillContext.GENERIC
            }
            val pillListFilter = pillsList.filter {
                it.contextEnum == pillContext
            }
            // If no pill matches the card's context, the whole FAQ container is hidden instead of
            // showing an empty row.
            if (pillListFilter.isEmpty()) {
                binding.clContenedorFAQ.visibility = View.GONE
            } else {
                generarBotones(pillListFilter.toCollection(ArrayList()))
                binding.clContenedorFAQ.visibility = View.VISIBLE
            }
        } else {
            binding.clContenedorFAQ.visibility = View.GONE
        }
    }

    /**
     * Observa la respuesta que se recibe al pintar o actualizar los datos de las tarjetas.
     *
     */
    private fun observarCargaODescargaTarjetas(){
        // Loading shows the loading screen, Success stores the cards and builds the pager, and
        // Error hides the loading screen before showing a dialog.
        viewModel.lecturaCompletaObservable.observe(viewLifecycleOwner) { lecturaCompleta ->
            when (lecturaCompleta) {
                is ResourceVirtual.Loading -> {
                    (activity as MainVtuiActivity)
                        .mostrarPantallaCarga(getString(R.string.recuperar_informacion_carnet))
                }

                is ResourceVirtual.Success -> {
                    cardList = lecturaCompleta.data.cards
                    mostrarInformacionTarjetas(lecturaCompleta.data)
                }

                is ResourceVirtual.Error -> {
                    (activity as MainVtuiActivity).ocultarPantallaCarga()

                    // The inner chain yields null when tipo is null or does not contain the
                    // exception name. That null also falls through to the elvis branch, so the
                    // generic exit dialog appears both when errorResponse is null and when the
                    // error is of another type.
                    lecturaCompleta.errorResponse?.let { error ->
                        error.tipo?.takeIf { it.contains("WarningChangeDeviceException") }?.let {
                            // se muestra el aviso de cambio de dispositivo con el titulo y mensaje del backend
                            consultarCambioDeDispositivo(error.errorTitle, error.errorMessage)
                        }

                    } ?: run {
                        // The message falls back to the connection-error string when the backend
                        // sends none. closeFuncDismiss is false, and the only button finishes the
                        // activity.
                        activity?.let {
                            it.mostrarErrorContactar(
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.ic_warning_dialog_circular,
                                    activity?.theme
                                ),
                                lecturaCompleta.errorResponse?.errorTitle,
                                lecturaCompleta.errorResponse?.errorMessage
                                    ?: getString(R.string.error_conexion),
                                getString(R.string.buttonTextSalir),
                                closeFuncDismiss = false,
                                {
                                    (requireActivity() as MainVtuiActivity).finish()
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    private fun observarNavegacionAESC() {
        // Navigation runs only when contenidoSiEventoNoProcesado is non-null.
        viewModel.eventoNavESCObservable.observe(viewLifecycleOwner) { evento ->
                evento.contenidoSiEventoNoProcesado?.let {
            // se utiliza el user id del proveedor de login
            val userId = TuiSettings(requireContext()).readLoginProviderUserId()!!
            val pendienteTyC = ESCSettings(requireContext()).esTerminosCondicionesPendientesAceptacion(userId)
            // sin pendiente de T&C
            (requireActivity() as MainVtuiActivity).eventoPersonalizadoAnalytics("card_activate")
            // The analytics event is sent in both cases; without pending terms the user goes
            // straight to OTP, otherwise to the terms notice.
            if (!pendienteTyC) {
                    findNavController().navigate(R.id.action_tuiPrincipalFragment_to_OTPESCFragment)
                } else {
                    // con pendiente de T&C
                    findNavController().navigate(R.id.action_tuiPrincipalFragment_to_avisoGenerarESCFragment)
                }
            }
        }
    }

    private fun saveSelectedCard(position: Int) {
        cardList?.let {
            // If cardList is null nothing is saved; a position beyond cardList's size would throw.
            viewModel.selectedCard = it[position]
        }
    }

    /**
     * Este metodo es el que pone a funcionar el pageradapter del view
     * es el adaptador que usa el inflater de infraestructura para las card
     * @param infoCompleta se usa para el estado del objeto de infraestructura agrupado
     */
    private fun showCardsAsync(infoCompleta: TarjetaVirtualCompleta) {
        val cardList = infoCompleta.cards
        if (cardList != null) {
            viewModel.isAccesoFraudulento = false
            // With an empty list, the previously selected card is kept.
            if (cardList.isNotEmpty()) {
              viewModel.selectedCard = cardList[0]
            }
            // childFragmentManager and the view lifecycle make each card page a child fragment
            // tied to this view, not to the fragment instance.
            cardPagerAdapter = CondensedSelectorPageAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                cardList,
                infoCompleta.shortcuts
            )
            cardPagerAdapter?.let {
                initCardPager(it, infoCompleta.pills)
            }
            if (!viewModel.isAccesoFraudulento)
                goToFavourite(cardList, infoCompleta.pills)
            // Se oculta la pantalla de recuperar información

            (activity as MainVtuiActivity).ocultarPantallaCarga()
        }
    }

    /**
     * Envía un evento de accesibilidad de foco sobre el selector de tarjetas para que el focus del usuario se actualice correctamente.
     */
    private fun showFrameCards() {
        try {
            // Sending TYPE_VIEW_FOCUSED makes accessibility services move their focus to the card
            // pager; any failure is only printed.
            binding.containerTuiCards.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Funcion que se usa para actualizar los botones
     */
    private fun updateCardButtons() {
        // Called after each load and on every page change; cardPagerAdapter must already be set by
        // showCardsAsync, or the !! throws.
        val index = binding.containerTuiCards.currentItem
        cardPagerAdapter!!.getCard(index)
        showFrameCards()
    }

}
