/*
 * Shows the configuration screen for the card held in the shared TuiPrincipalViewModel: the card
 * image, a default-card switch, a row of FAQ pills and the powered-by or ESC logos. The card and
 * pill lists come from lecturaCompletaObservable, and its Success state builds the switch and the
 * pill row. The update-data button starts a refresh carried by chained observers. A card result
 * calls leerShortcuts, a shortcuts result calls leerPills, and a pills result runs
 * resultadoActualizar, which decides whether the selected card is still usable. Default-card
 * choices are written to TuiSettings.
 */
package es.seldatro.android.tui.ui.config

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.tui.R
import es.seldatro.android.tui.VirtualViewModelFactory
import es.seldatro.android.tui.databinding.FragmentTuiConfigBinding
import es.seldatro.android.tui.preferences.ESCSettings
import es.seldatro.android.tui.preferences.TuiSettings
import es.seldatro.android.tui.ui.MainVtuiActivity
import es.seldatro.android.tui.ui.TuiPrincipalViewModel
import es.seldatro.android.tui.ui.extensions.mostrarError2Buttons
import es.seldatro.android.tui.ui.extensions.mostrarErrorContactar
import es.seldatro.android.tui.ui.objects.CardUI
import es.seldatro.android.tui.ui.objects.PillContext
import es.seldatro.android.tui.ui.objects.PillUI
import es.seldatro.android.tui.ui.objects.Shortcut
import es.seldatro.android.tui.ui.pills.OnPillClickListener
import es.seldatro.android.tui.ui.pills.PillsAdapter
import es.seldatro.android.tui.ui.pills.PillsViewModel
import es.seldatro.android.tui.ui.state.ResourceVirtual
import es.seldatro.android.tui.ui.views.ConfigUpdateBottomSheetDialogFragment
import es.seldatro.android.tui.ui.views.ConfigView
import es.seldatro.android.tui.ui.views.CustomConfigAdapter
import es.seldatro.android.tui.utils.Enums
import timber.log.Timber

/**
 * Several handlers cast the host activity to MainVtuiActivity without a check, so the fragment
 * must be hosted by that activity.
 */
class TuiConfigFragment : Fragment() {

    private var _binding: FragmentTuiConfigBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why observers are tied
     * to viewLifecycleOwner rather than to the fragment.
     */
    private val binding get() = _binding!!
    /**
     * The view model is scoped to the activity, so the selected card, the observables and the
     * default-card lookup are shared with the other screens of the same activity.
     */
    private val viewModel: TuiPrincipalViewModel by activityViewModels { VirtualViewModelFactory(requireActivity().application) }
    private val pillsViewModel: PillsViewModel by activityViewModels()
    /**
     * Both lists stay null until lecturaCompletaObservable emits Success. mostrarPantallaDeConfig
     * and unSetUpFavorite dereference cardList with !!, so they must only run after that.
     */
    private var cardList: List<CardUI>? = null
    private var pillList: List<PillUI>? = null
    /**
     * Assigned only when tuiCardsObservable delivers Success. resultadoActualizar reads it, so the
     * pills step has to come after the cards step, as the observer chain arranges.
     */
    private lateinit var resultadoCards: List<CardUI>

    companion object {

        // Serves both as the SharedPreferences file name and as the prefix of the per-user key.
        // For example, user id 42 gives the key NoPreguntar42, and a null id gives NoPreguntarnull
        // through string concatenation.
        private const val NO_PREGUNTAR = "NoPreguntar"

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTuiConfigBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mostrarTarjetaSeleccionada()
        configurarControlesConfig()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view tree is not kept while the fragment sits on the
        // back stack.
        _binding = null
    }

    private fun configurarControlesConfig() {
        binding.btActualizarDatos.setOnClickListener {
            //Acción del botón de actualizar datos
            val activity = requireActivity() as MainVtuiActivity
            activity.eventoCardInteractionAnalytics("actualizar datos")

            val sharedPreferences =
                requireContext().getSharedPreferences(NO_PREGUNTAR, AppCompatActivity.MODE_PRIVATE)
            // The flag is stored per login user, so each account on the device decides separately
            // whether to be asked.
            val keyLeido = NO_PREGUNTAR + TuiSettings(requireContext()).readLoginProviderUserId()
            // Reading the current event of each observable marks it as processed. Because of that,
            // the observers registered just below ignore an old result that would otherwise be
            // handed to them on subscription.
            viewModel.tuiCardsObservable.value?.getContenidoSiEventoNoProcesado()
            viewModel.shortcutsObservable.value?.getContenidoSiEventoNoProcesado()
            viewModel.pillsObservable.value?.getContenidoSiEventoNoProcesado()

            observarForzadoActualizarTarjetas()
            observarDescargaShortcuts()
            observarDescargaPills()
            // When the per-user flag is true, the refresh starts at once. Otherwise only the
            // bottom sheet is shown, and no download is started from this method.
            if (sharedPreferences.getBoolean(keyLeido, false)) {
                viewModel.descargaTarjetasYESCConfig()
            } else {
                //Info actualización
                val infoActualizacion = ConfigUpdateBottomSheetDialogFragment()
                infoActualizacion.show(
                    requireActivity().supportFragmentManager,
                    infoActualizacion.tag
                )
            }

        }
        // Loading shows the loading screen, and Success stores both lists and builds the switch
        // and the pills. Every other state is ignored here.
        viewModel.lecturaCompletaObservable
            .observe(viewLifecycleOwner) { recurso ->
                when (recurso) {
                    is ResourceVirtual.Loading -> {
                        val activity = this.activity as MainVtuiActivity
                        activity.mostrarPantallaCarga(getString(R.string.recuperar_informacion_carnet))
                    }
                    is ResourceVirtual.Success -> {
                        cardList = recurso.data.cards
                        pillList = recurso.data.pills
                        mostrarPantallaDeConfig()

                    }

                    else -> {
                    }

                }
            }
    }

    private fun mostrarTarjetaSeleccionada() {
        val tarjetaSeleccionada: CardUI = viewModel.selectedCard
        binding.tuiCardView.loadData(tarjetaSeleccionada)
        // Tapping the card image opens the zoom screen through the navigation graph.
        binding.tuiCardView.onTuiCardClickListener = android.view.View.OnClickListener {
            //Clic en la tarjeta
            findNavController()
                .navigate(R.id.action_tuiCardConfigFragment_to_tuiCardZoomFragment)
        }
        mostrarShowPoweredByOrESC(tarjetaSeleccionada)
    }

    private fun mostrarPantallaDeConfig() {
        var esFavorita: Boolean
        var activo: Boolean
        // The switch state depends on the card count. With two cards whose second is PENDING, or
        // with one card, the switch is checked and locked. With two cards and a non-pending
        // second, or with three or more, it reflects whether the selected card is the default and
        // stays unlocked. With no cards it is unchecked and unlocked.
        if (cardList!!.size == 2) {
            if (cardList!![1].status == Enums.CardStatusEnum.PENDING) {
                esFavorita = true
                activo = true
            } else {
                esFavorita = esTarjetaFavorita()
                activo = false
            }
        } else if (cardList!!.size == 1) {
            esFavorita = true
            activo = true
        } else if (cardList!!.isNotEmpty()) {
            esFavorita = esTarjetaFavorita()
            activo = false
        } else {
            esFavorita = false
            activo = false
        }
        // The list holds one entry, the default-card switch. Checking it runs setUpFavorite and
        // unchecking it runs unSetUpFavorite.
        val listaDeConfigViews: MutableList<ConfigView> = arrayListOf()
        val configView = ConfigView(
            context = requireContext(),
            text = getString(R.string.carnet_predeterminado),
            icon = requireContext().getDrawable(R.drawable.ic_tarjeta_preferida)!!,
            sliderChecked = esFavorita,
            switchBloqueado = activo,
            funcionChecked = { setUpFavorite() },
            funcionUnchecked = { unSetUpFavorite() })
        listaDeConfigViews.add(configView)
        binding.containerConfig.layoutManager =
            LinearLayoutManager(requireContext())
        binding.containerConfig.adapter =
            CustomConfigAdapter(
                requireContext(),
                listaDeConfigViews,
                requireActivity() as MainVtuiActivity
            )
        mostrarPills()
    }

    private fun mostrarPills() {
        // A null or empty pill list falls through to the final line, which hides the FAQ
        // container.
        if (pillList != null) {
            if (pillList!!.isNotEmpty()) {
                val filtered = arrayListOf<PillUI>()
                var anyPill = false
                // European cards only show pills of context CONFIGESC, and every other role only
                // shows CONFIG pills.
                if (viewModel.selectedCard.roleDescription == "EUROPEAN CARD") {
                    pillList!!.forEach {
                        if (it.contextEnum == PillContext.CONFIGESC) {
                            filtered.add(it)
                            anyPill = true
                        }
                    }
                } else {
                    pillList!!.forEach {
                        if (it.contextEnum == PillContext.CONFIG) {
                            filtered.add(it)
                            anyPill = true
                        }
                    }
                }
                // anyPill is true exactly when filtered is non-empty. With no match, the container
                // is hidden and no adapter is built.
                if (!anyPill) {
                    binding.clContenedorFAQConfig.visibility = View.GONE
                    return
                } else {
                    binding.clContenedorFAQConfig.visibility = View.VISIBLE
                }
                generarBotones(filtered)
                return
            }
        }
        binding.clContenedorFAQConfig.visibility = View.GONE
        return
    }

    private fun mostrarShowPoweredByOrESC(tarjetaSeleccionada: CardUI) {
        // For a European card, the powered-by image is made INVISIBLE, keeping its space, and the
        // ESC logo is shown only while readShowPoweredBy is true. Otherwise both images are
        // removed from the layout.
        if (tarjetaSeleccionada.roleDescription == "EUROPEAN CARD") {
            binding.imageViewPowered.visibility = View.INVISIBLE
            binding.imageViewESC.visibility = View.VISIBLE
            if (viewModel.readShowPoweredBy()) {
                binding.imageViewESC.visibility = View.VISIBLE
            } else {
                binding.imageViewESC.visibility = View.GONE
                binding.imageViewPowered.visibility = View.GONE
            }
        } else {
            // For any other role, only the powered-by image follows the flag, and the ESC image
            // keeps its current visibility.
            if (viewModel.readShowPoweredBy()) {
                binding.imageViewPowered.visibility = View.VISIBLE
            } else {
                binding.imageViewPowered.visibility = View.GONE
            }
        }
    }

    private fun setUpFavorite() {
        Timber.d("Se guarda la tarjeta como favorita")
        val tarjetaSeleccionada: CardUI = viewModel.selectedCard
        // The selected card's id is converted to Int before being stored as the default.
        TuiSettings(requireContext()).writeDefaultCardId(tarjetaSeleccionada.id.toInt())
    }

    private fun unSetUpFavorite() {
        Timber.d("Se borra la tarjeta como favorita")
        val defaultCard = viewModel.defaultCardId()
        val preferencias = TuiSettings(requireContext())
        // The default moves to the other of the first two cards. For example, with ids 5 and 9 and
        // default 5, the method writes 9. With any other default it writes 5. Cards after the
        // second are never chosen, and at least two entries are needed.
        if (defaultCard == cardList!![0].id.toInt()) {
            preferencias.writeDefaultCardId(cardList!![1].id.toInt())
        } else {
            preferencias.writeDefaultCardId(cardList!![0].id.toInt())
        }
    }

    private fun esTarjetaFavorita(): Boolean {
        val defaultCard = viewModel.defaultCardId()
        val idCard = viewModel.selectedCard.id
        // A card counts as favourite when its id, converted to Int, equals the stored default id.
        return defaultCard == idCard.toInt()
    }

    private fun observarForzadoActualizarTarjetas() {
        // This is the first link of the refresh chain. A consumed event yields null and falls into
        // the empty else branch, so each result is handled once.
        viewModel.tuiCardsObservable.observe(viewLifecycleOwner) { evento ->
            when (val resource = evento.getContenidoSiEventoNoProcesado()) {
                is ResourceVirtual.Loading -> {
                    val activity = this.activity as MainVtuiActivity
                    activity.mostrarPantallaCarga(getString(R.string.actualizando_datos_carnet))
                }
                is ResourceVirtual.Success -> {
                    //Tarjetas actualizadas
                    resultadoCards = (evento.contenido as ResourceVirtual.Success<List<CardUI>?>).data!!
                    //ESC desactivada
                    comprobarESCDisabled()
                    Timber.d("El resultado de la actualizacion es: $resultadoCards")
                    // Success goes on to the shortcut download, whose observer continues the
                    // chain.
                    viewModel.leerShortcuts()
                }
                is ResourceVirtual.Error -> {
                    // On error the loading screen is hidden, and the chain stops because no
                    // shortcut or pill request follows.
                    val activity = this.activity as MainVtuiActivity
                    activity.ocultarPantallaCarga()
                    val activityStats = requireActivity() as MainVtuiActivity
                    activityStats.eventoScreenViewAnalytics(
                        "/carnet-universitario/inicio/actualizacion-datos/error",
                        "carnet-universitario"
                    )
                    val errorResponse = (evento.contenido as ResourceVirtual.Error<List<CardUI>?>).errorResponse
                    // The error kind is chosen by substring of tipo. WarningChangeDeviceException
                    // asks about changing device, UserNotFoundException shows a dialog that closes
                    // the activity, and anything else, including a null response, shows a
                    // dismissable error.
                    if (errorResponse != null && errorResponse.tipo?.contains("WarningChangeDeviceException") == true) {
                        consultarCambioDeDispositivo(errorResponse.errorMessage)
                    } else if (errorResponse != null && errorResponse.tipo?.contains("UserNotFoundException") == true) {
                        errorEnDescargaCardsSalir(errorResponse)
                    } else {
                        errorEnDescargaCards(errorResponse)
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun comprobarESCDisabled() {
        // Every European card reported as DISABLED marks the terms and conditions as pending for
        // the logged-in user in ESCSettings. The list built by map is discarded, so only this side
        // effect matters.
        resultadoCards?.map {
            if(it.roleDescription == "EUROPEAN CARD" && it.status == Enums.CardStatusEnum.DISABLED){
                val idUsuario = TuiSettings(requireContext()).readLoginProviderUserId()
                ESCSettings(requireContext()).solicitarTerminosCondicionesPendiente(idUsuario!!,true)
            }
        }
    }

    /**
     * The dialog cannot simply be dismissed (closeFuncDismiss is false), and its button finishes
     * the activity. The description falls back to the connection error text when the response or
     * its message is null.
     */
    private fun errorEnDescargaCardsSalir(errorResponse: ErrorResponse?) {
        activity?.let {
            val colorInvertido: Drawable? = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_error_dialog,
                activity?.theme
            )
            val titulo: String? = errorResponse?.errorTitle
            val descripcion: String =
                errorResponse?.errorMessage ?: getString(R.string.error_conexion)
            val buttonTextSalir = getString(R.string.buttonTextCancelar)
            it.mostrarErrorContactar(colorInvertido,
                titulo,
                descripcion,
                buttonTextSalir,
                closeFuncDismiss = false,
                buttonFunc = {
                    (activity as? MainVtuiActivity)?.finish()
                })
        }
    }

    /**
     * Unlike errorEnDescargaCardsSalir, this dialog can be dismissed and has no button action, so
     * the user stays on the screen.
     */
    private fun errorEnDescargaCards(errorResponse: ErrorResponse?) {
        activity?.let {
            val colorInvertido: Drawable? = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_error_dialog,
                activity?.theme
            )
            val titulo: String? = errorResponse?.errorTitle
            val descripcion: String =
                errorResponse?.errorMessage ?: getString(R.string.error_conexion)
            val buttonTextSalir = getString(R.string.buttonTextCancelar)
            it.mostrarErrorContactar(colorInvertido,
                titulo,
                descripcion,
                buttonTextSalir,
                closeFuncDismiss = true,
                buttonFunc = null)
        }
    }

    /**
     * Uses a fixed title and a warning icon, falls back to a generic card-data message, and
     * finishes the activity from its only button.
     */
    private fun mostrarErrorUserBanned(message: String?) {
        activity?.let {
            val colorInvertido: Drawable? = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_warning_dialog_circular,
                activity?.theme
            )
            val titulo: String = getString(R.string.error_title)
            val descripcion: String =
                message ?: getString(R.string.error_obtener_datos_carnet_text)
            val buttonTextSalir = getString(R.string.buttonTextSalir)
            it.mostrarErrorContactar(colorInvertido,
                titulo,
                descripcion,
                buttonTextSalir,
                closeFuncDismiss = false,
                buttonFunc = {
                    (activity as? MainVtuiActivity)?.finish()
                })
        }
    }

    /**
     * The upper Continue button calls descargaTarjetasCompleto on the view model, and the trailing
     * lambda, the other action, finishes the activity.
     */
    private fun consultarCambioDeDispositivo(errorDescription: String) {
        activity?.let {
            val colorInvertido: Drawable? = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_warning_dialog_triangular,
                activity?.theme
            )
            val titulo: String = getString(R.string.error_cambio_dispositivo_title)
            val bt1: String = getString(R.string.buttonTextContinuar)
            it.mostrarError2Buttons(colorInvertido,
                bt1,
                titulo,
                errorDescription,
                superiorButtonFunc = {
                    viewModel.descargaTarjetasCompleto()
                },
            ) {
                (activity as? MainVtuiActivity)?.finish()
            }
        }
    }

    /**
     * The pills are laid out in a horizontal list. The adapter also receives the app's external
     * downloads directory, which can be null when external storage is unavailable.
     */
    private fun generarBotones(botones: ArrayList<PillUI>) {
        val horizontalLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvPillsFaqConfig.layoutManager = horizontalLayoutManager
        val horizontalAdapter =
            PillsAdapter(
                requireContext(),
                botones,
                activity?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                object : OnPillClickListener {
                    override fun onClick(pill: PillUI) {

                        // Pills without pages do nothing when tapped.
                        val pageList = pill.pillPageList
                        if (!pageList.isNullOrEmpty()) {
                            // The tapped pill is kept in the activity-scoped PillsViewModel, which
                            // survives the navigation, before the pill page screen is opened. A
                            // null title is sent to analytics as an empty string.
                            pillsViewModel.pillSelected = pill
                            (activity as MainVtuiActivity?)?.eventoFaqsClick(
                                pill.title ?: ""
                            )
                            findNavController()
                                .navigate(R.id.action_tuiCardConfigFragment_to_tuiPillPageFragment)
                        }
                    }
                })
        binding.rvPillsFaqConfig.adapter = horizontalAdapter
    }

    private fun observarDescargaShortcuts() {
        // This is the second link of the chain. Both Success and Error lead to leerPills, so a
        // shortcut failure does not stop the refresh.
        viewModel.shortcutsObservable.observe(viewLifecycleOwner) { evento ->
            when (evento.getContenidoSiEventoNoProcesado()) {
                is ResourceVirtual.Loading -> {

                }
                is ResourceVirtual.Success -> {
                    // Only shortcuts with a non-null, non-empty icon are collected. For example,
                    // three shortcuts with icons a, null and "" send the list containing only a.
                    if ((evento.contenido as ResourceVirtual.Success<List<Shortcut>>).data.isNotEmpty()) {
                        //Descargar los iconos de los shortcuts
                        val iconUrlsToDownload: ArrayList<String> = arrayListOf()
                        for (item in (evento.contenido as ResourceVirtual.Success<List<Shortcut>>).data) {
                            if (!item.icon.isNullOrEmpty()) {
                                iconUrlsToDownload.add(item.icon!!)
                            }
                        }
                        // Icon downloads are requested on the view model and are not awaited
                        // before the next step.
                        viewModel.descargarIconos(iconUrlsToDownload, requireContext())
                    }
                    viewModel.leerPills()
                }
                is ResourceVirtual.Error -> {
                    viewModel.leerPills()
                }
                else -> {
                }
            }
        }
    }

    private fun observarDescargaPills() {
        // This is the last link of the chain. Both Success and Error end in resultadoActualizar.
        viewModel.pillsObservable.observe(viewLifecycleOwner) { evento ->
            when (evento.getContenidoSiEventoNoProcesado()) {
                is ResourceVirtual.Loading -> {

                }
                is ResourceVirtual.Success -> {
                    // Same icon filtering as for shortcuts: null or empty icon entries are
                    // skipped.
                    if ((evento.contenido as ResourceVirtual.Success<List<PillUI>>).data.isNotEmpty()) {
                        //Descargar los iconos de las pills
                        val iconUrlsToDownload: ArrayList<String> = arrayListOf()
                        for (item in (evento.contenido as ResourceVirtual.Success<List<PillUI>>).data) {
                            if (!item.icon.isNullOrEmpty()) {
                                iconUrlsToDownload.add(item.icon!!)
                            }
                        }
                        viewModel.descargarIconos(iconUrlsToDownload, requireContext())
                    }
                    resultadoActualizar()
                }
                is ResourceVirtual.Error -> {
                    resultadoActualizar()
                }
                else -> {
                }
            }
        }
    }

    private fun resultadoActualizar() {
        val tarjetaSeleccionada: CardUI = viewModel.selectedCard
        // If the selected card is gone or now PENDING, the default card is moved, when it was that
        // card, to the first non-PENDING entry of resultadoCards, and the user is sent back to the
        // principal screen.
        if (tarjetaSeleccionadaExisteEnDescargadas(tarjetaSeleccionada, resultadoCards)) {
            // When the selected card is still present and not PENDING, the user stays here and
            // only the loading screen is hidden.
            val activity = this.activity as MainVtuiActivity
            activity.ocultarPantallaCarga()
        } else {
            // Example: selected id 7 is the default, and resultadoCards holds 7 PENDING and 3
            // ACTIVE, so the default becomes 3. If every card is PENDING, the default is left
            // unchanged.
            if (tarjetaSeleccionada.id.toInt() == TuiSettings(requireContext()).readDefaultCardId()) {
                val preferencias = TuiSettings(requireContext())
                resultadoCards.firstOrNull { it.status != Enums.CardStatusEnum.PENDING }?.let {
                    preferencias.writeDefaultCardId(it.id.toInt())
                }
            }
            findNavController()
                .navigate(R.id.action_tuiCardConfigFragment_to_tuiPrincipalFragment)
            val activity = this.activity as MainVtuiActivity
            activity.ocultarPantallaCarga()
        }

        // The logos are refreshed from the selected card on both branches.
        mostrarShowPoweredByOrESC(tarjetaSeleccionada)
    }

    private fun tarjetaSeleccionadaExisteEnDescargadas(
        tarjetaSeleccionada: CardUI,
        resultadoCards: List<CardUI>?
    ): Boolean {
        // Returns true only if some card has the same id as the selected one and is not PENDING. A
        // null list returns false, and the first non-pending match ends the search.
        resultadoCards?.let {
            it.forEach { card ->
                if (tarjetaSeleccionada.id == card.id) {
                    if (card.status != Enums.CardStatusEnum.PENDING) {
                        return true
                    }

                }
            }
        }
        return false
    }
}
