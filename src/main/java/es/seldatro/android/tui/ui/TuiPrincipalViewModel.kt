/*
 * Downloads a user's cards, shortcuts, pills and ESC configuration from the backend, stores them
 * in Room repositories and in TuiSettings, and publishes each outcome through LiveData as Loading,
 * Success or Error resources. Suspend "Sync" functions run inside viewModelScope on Dispatchers.IO
 * and report with postValue, while the "Async" functions build network tasks whose listener
 * callbacks assign values directly. The validity written after each card download is read back by
 * later calls to decide whether stored cards are reused, renewed or downloaded again. Every task
 * built here is kept in mLoggedTask so that onCleared can cancel it. selectedShortcut must be
 * assigned before requestDynamicQR runs.
 */
package es.seldatro.android.tui.ui

import android.app.Application
import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.network.interfaces.exception.ErrorResponseBackendException
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.commons.utils.livedata.Evento
import es.seldatro.android.commons.utils.livedata.ResourceEx
import es.seldatro.android.tui.ShortcutSeldatro
import es.seldatro.android.tui.data.VirtualRepository
import es.seldatro.android.tui.network.helpers.CardConfigHelper
import es.seldatro.android.tui.network.objects.Benefits
import es.seldatro.android.tui.network.objects.Code
import es.seldatro.android.tui.network.objects.Validity
import es.seldatro.android.tui.network.objects.requests.GetCardsRequest
import es.seldatro.android.tui.network.objects.response.LoadCardsResponse
import es.seldatro.android.tui.network.objects.response.PillResponse
import es.seldatro.android.tui.network.objects.response.ShortcutResponse
import es.seldatro.android.tui.network.objects.response.toPillDao
import es.seldatro.android.tui.network.objects.response.toShortcutDao
import es.seldatro.android.tui.network.svg.SvgDownloader
import es.seldatro.android.tui.network.task.BanTask
import es.seldatro.android.tui.network.task.CodeTask
import es.seldatro.android.tui.network.task.GetPillsTask
import es.seldatro.android.tui.network.task.GetShortcutsTask
import es.seldatro.android.tui.network.task.LoggedTask
import es.seldatro.android.tui.preferences.TuiSettings
import es.seldatro.android.tui.room.objects.CardEntity
import es.seldatro.android.tui.room.objects.PillEntity
import es.seldatro.android.tui.room.objects.ShortcutEntity
import es.seldatro.android.tui.room.repository.CardRepository
import es.seldatro.android.tui.room.repository.ESCConfigRepository
import es.seldatro.android.tui.room.repository.PillRepository
import es.seldatro.android.tui.room.repository.ShortcutRepository
import es.seldatro.android.tui.store.helpers.CardHceHelper
import es.seldatro.android.tui.store.helpers.CardRenderHelper
import es.seldatro.android.tui.store.objects.Card
import es.seldatro.android.tui.ui.objects.CardUI
import es.seldatro.android.tui.ui.objects.PillUI
import es.seldatro.android.tui.ui.objects.Shortcut
import es.seldatro.android.tui.ui.objects.TarjetaVirtualCompleta
import es.seldatro.android.tui.ui.state.ResourceVirtual
import es.seldatro.android.tui.ui.util.UtilHelper
import es.seldatro.android.tui.utils.DeviceFactory
import es.seldatro.android.tui.utils.Enums
import es.seldatro.android.tui.utils.UtilMappers
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The Application supplies the contexts and string resources, virtualRepo makes the suspend
 * backend calls, and escRepo holds the ESC configuration, which doGetESCConfigSync writes and
 * comprobarInicioESC reads.
 */
class TuiPrincipalViewModel(
    private val application: Application,
    private val virtualRepo: VirtualRepository,
    private val escRepo: ESCConfigRepository
) : AndroidViewModel(application) {

    /**
     * Receives card-list results from loadCardsSync, descargaTarjetas and
     * descargaTarjetasYESCConfig, plus the errors raised by the ban flow and the Async task paths.
     */
    val tuiCardsObservable = MutableLiveData<Evento<ResourceVirtual<List<CardUI>>>>()
    /**
     * Written both by the task listener, as a direct assignment, and by doGetShortcutsSync, as a
     * post from a background coroutine.
     */
    val shortcutsObservable = MutableLiveData<Evento<ResourceVirtual<List<Shortcut>>>>()
    /**
     * Written both by the pills task listener and by doGetPillsSync, following the same pattern as
     * the shortcuts.
     */
    val pillsObservable = MutableLiveData<Evento<ResourceVirtual<List<PillUI>>>>()
    /**
     * Not wrapped in Evento; it carries the combined cards, shortcuts and pills bundle from a full
     * download or from a database read.
     */
    val lecturaCompletaObservable = MutableLiveData<ResourceVirtual<TarjetaVirtualCompleta>>()
    /**
     * Gets Loading at the start of requestDynamicQR, then either the DynamicCodeData built in
     * onOtpCompleted or an error.
     */
    val dynamicQrObservable = MutableLiveData<Evento<ResourceVirtual<DynamicCodeData>>>()

    /**
     * Shared settings store that every CardConfigHelper built in this class reads and writes, for
     * validity, powered-by flag and benefits.
     */
    private val tuiSettings = TuiSettings(application.applicationContext)

    /**
     * The main card database access. Its cardCount() decides several branches, such as first
     * download versus validity check.
     */
    private val cardRepository = CardRepository(application.applicationContext)
    /**
     * Only the outcome of descargaInicialTarjetasCompleto is written here; observers see it
     * through cargaInicialObservable.
     */
    private val cargaInicial = MutableLiveData<ResourceVirtual<Boolean>>()
    /**
     * Percentages posted during the initial load: 10 at start, then 50, 70 and 90. No other value
     * is set in this class.
     */
    private val progresoCargaInicial = MutableLiveData<Int>()
    /**
     * Only comprobarInicioESC posts here, and it only ever posts true.
     */
    private val eventoNavegacionESC = MutableLiveData<Evento<Boolean>>()

    /**
     * Holds the last code built in onOtpCompleted so it can be read after the event has been
     * delivered.
     */
    var dynamicCode: DynamicCodeData? = null
    lateinit var selectedCard: CardUI
    /**
     * Read by requestDynamicQR. If it is still uninitialized, the access throws inside that
     * method's try and ends up as an Error on dynamicQrObservable.
     */
    lateinit var selectedShortcut: ShortcutSeldatro

    var isAccesoFraudulento = false

    // Control para la descarga de tarjetas en el segundo acceso
    var descargaSegundoAcceso = true

    /**
     * Read-only view of cargaInicial, so only this ViewModel can change the initial-load state.
     */
    val cargaInicialObservable: LiveData<ResourceVirtual<Boolean>>
        get() = cargaInicial

    /**
     * Read-only view of the initial-load progress percentages.
     */
    val progresoCargaInicialObservable: LiveData<Int>
        get() = progresoCargaInicial

    /**
     * Read-only view of the navigation event that starts the ESC assistant.
     */
    val eventoNavESCObservable: LiveData<Evento<Boolean>>
        get() = eventoNavegacionESC

    /**
     * Uses ResourceEx instead of ResourceVirtual and is filled only by getAllCardsDatabase.
     */
    val cardsObservable = MutableLiveData<ResourceEx<List<Card>>>()

    /**
     * Returns right after launching a coroutine on the main dispatcher. Exceptions thrown while
     * building or executing the ban task are only logged inside that coroutine and do not reach
     * the caller; the outcome arrives through newBanTaskListener.
     */
    @Throws(NetworkTaskException::class)
    fun doBanUserAsync() {
        viewModelScope.launch {
            try {
                val task = BanTask.Builder()
                    .context(application.applicationContext)
                    .allowUntrustedServer(allowUntrustedServer)
                    .listener(newBanTaskListener())
                    .build()
                // Kept so that onCleared can cancel it. It replaces any task stored earlier.
                mLoggedTask = task

                task.execute()

            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Whether the ban completes or fails, the locally stored cards are wiped first and an error is
     * then shown on tuiCardsObservable.
     */
    private fun newBanTaskListener() = object : BanTask.Listener {
        override fun onBanCompleted() {
            Timber.d("TUIPRINCIPALVIEWMODEL", "SE BORRA EN EL 3")
            removeCards()
            // Even a completed ban ends in an Error state, carrying the card-read error string.
            showError(es.seldatro.android.tui.R.string.error_lectura_tarjeta)
        }

        override fun onError(error: ErrorResponse) {
            Timber.d("TUIPRINCIPALVIEWMODEL", "SE BORRA EN EL 4")
            removeCards()
            showError(error)
        }
    }

    /**
     * Queues the cleanup on Dispatchers.IO: rendered blobs, the CardHceHelper JSON file, the
     * default card id, then the card rows. The Boolean only tells whether the coroutine was
     * launched, because the deletions themselves run later.
     */
    private fun removeCards(): Boolean {
        try {
            // Each step runs in the order written, so a failure in one step skips the later ones,
            // which then run outside this try.
            viewModelScope.launch(Dispatchers.IO) {
                CardRenderHelper.cleanAllBlobs(application.applicationContext)
                CardHceHelper.removeJsonFile(application.applicationContext)
                TuiSettings(application.applicationContext).resetDefaultCardId()
                cardRepository.borrarCards()
            }
            return true
        } catch (e: Exception) {
            showError(
                ErrorResponse(
                    e,
                    application.applicationContext.getString(es.seldatro.android.tui.R.string.error_generico)
                )
            )
            return false
        }
    }

    /**
     * setValue runs on the caller's thread, so this must be called from the main thread. The query
     * then runs on Dispatchers.IO.
     */
    fun getAllCardsDatabase() {
        cardsObservable.setValue(ResourceEx.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            consultaCards()
        }

    }

    /**
     * Maps the stored entities to Card objects. Any failure posts Success with an empty list, so
     * observers see "no cards" rather than an error.
     */
    private suspend fun consultaCards() {
        try {
            val cardList = cardRepository.getAllCards()
            val cards = UtilMappers().toCards(cardList)
            cardsObservable.postValue(ResourceEx.Success(cards))
        } catch (e: Exception) {
            cardsObservable.postValue(ResourceEx.Success(emptyList()))
        }
    }

    /**
     * Duplicate ids are removed on the calling thread before the insert is moved to
     * Dispatchers.IO.
     */
    fun insertCards(listaCardEntity: ArrayList<CardEntity>) {

        val gcardsList = UtilHelper().comprobarDuplicidadDeId(listaCardEntity) as ArrayList<CardEntity>

        viewModelScope.launch(Dispatchers.IO) {
            cardRepository.insertCards(gcardsList)
        }
    }

    /**
     * Assigns with setValue, so both overloads must run on the main thread.
     */
    private fun showError(error: ErrorResponse) {
        tuiCardsObservable.value = Evento(ResourceVirtual.Error(error))
    }

    /**
     * Turns a string resource id into an ErrorResponse by wrapping the resolved text in a
     * RuntimeException.
     */
    private fun showError(mensajeError: Int) {
        tuiCardsObservable.value =
            Evento(
                ResourceVirtual.Error(
                    ErrorResponse(
                        RuntimeException(
                            application.applicationContext.getString(
                                mensajeError
                            )
                        )
                    )
                )
            )
    }

    /**
     * Persists the backend response through updateCards, then reads the database back. No stored
     * cards gives an Error with an empty message; otherwise it publishes every stored card, not
     * only those just downloaded.
     */
    private suspend fun loadCardsSync(forzarDescarga: Boolean, forzarUpdate: Boolean) {
        val task = virtualRepo.solicitarTarjetasABackend(
            device = DeviceFactory.crearDevice(application.applicationContext),
            params = GetCardsRequest.Params(forzarDescarga, forzarUpdate)
        )
        // Runs before the count check, so the count already includes the cards just inserted.
        updateCards(task)
        if (cardRepository.cardCount() == 0) {
            tuiCardsObservable.postValue(
                Evento(
                    ResourceVirtual.Error(
                        ErrorResponse(
                            RuntimeException("")
                        )
                    )
                )
            )
        } else {
            val cards = UtilMappers().fromCardsEntityToCardsUI(cardRepository.getAllCards())
            tuiCardsObservable.postValue(Evento(ResourceVirtual.Success(cards)))
        }
    }

    /**
     * Backend errors that carry a response go to analizarErrorDescargaTarjetas, which either
     * throws a typed exception or returns the stored cards, published as Success. IOExceptions and
     * other failures are rethrown as ErrorResponseBackendException for
     * descargaInicialTarjetasCompleto.
     */
    private suspend fun descargaTarjetas(forzarDescarga: Boolean, forzarUpdate: Boolean) {
        try {
            loadCardsSync(forzarDescarga, forzarUpdate)
        } catch (e: ErrorResponseBackendException) {
            // When respuesta is null nothing is posted and the function returns normally, so the
            // caller carries on with the next stages.
            e.respuesta?.let {
                val listaTarjetas = analizarErrorDescargaTarjetas(it)
                tuiCardsObservable.postValue(
                    Evento(ResourceVirtual.Success(listaTarjetas))
                )
            }
        } catch (e: IOException) {
            // Adds the connection error text so the initial load shows a network-specific message.
            throw ErrorResponseBackendException(
                ErrorResponse(
                    e,
                    application.applicationContext.getString(es.seldatro.android.tui.R.string.error_conexion)
                )
            )
        } catch (e: Exception) {
            val error = ErrorResponse(
                application.getString(es.seldatro.android.tui.R.string.error_title),
                e.message, e.javaClass.simpleName
            )
            // A wrapped backend exception that still carries a response is analysed like a direct
            // one. For example, a cause holding a response whose tipo contains
            // "UserBannedException" is turned into UserBannedException.
            val cause = e.cause
            if (cause !is ErrorResponseBackendException || cause.respuesta == null) {
                // Anything else becomes a backend exception built from the title string, the
                // exception message and its class name.
                throw ErrorResponseBackendException(error)
            }
            val listaTarjetas = analizarErrorDescargaTarjetas(cause.respuesta ?: error)
            tuiCardsObservable.postValue(
                Evento(ResourceVirtual.Success(listaTarjetas))
            )
        }
    }

    /**
     * Cards are fetched first, then shortcuts, then pills. Only a card failure produces an Error,
     * because the other two downloads turn their failures into null lists inside the bundle.
     */
    private suspend fun descargaTarjetasCompleta(mForceUpdate: Boolean, mForceDownload: Boolean) {
        Timber.d("Inicio de la descarga completa de toda la información de las tarjetas")
        try {
            // The flags go through in the same order, update then download.
            val listaTarjetas = doGetCardsSync(mForceUpdate, mForceDownload)
            val shortcutsUI = descargaTransparenteShortcuts()
            val pillsUI = descargaTransparentePills()
            lecturaCompletaObservable.postValue(
                ResourceVirtual.Success(
                    TarjetaVirtualCompleta(listaTarjetas, shortcutsUI, pillsUI)
                )
            )
        } catch (e: ErrorResponseBackendException) {
            Timber.d("Inicio de la descarga completa: ErrorResponseBackendException")
            e.printStackTrace()
            // Backend failures report the payload they carry, while any other exception is wrapped
            // whole in a new ErrorResponse further down.
            lecturaCompletaObservable.postValue(ResourceVirtual.Error(e.respuesta))
        } catch (e: WarningChangeDeviceException) {
            Timber.d("Inicio de la descarga completa: WarningChangeDeviceException")
            e.printStackTrace()
            lecturaCompletaObservable.postValue(ResourceVirtual.Error(e.error))
        } catch (e: Exception) {
            Timber.d("Inicio de la descarga completa: Exception")
            e.printStackTrace()
            lecturaCompletaObservable.postValue(ResourceVirtual.Error(ErrorResponse(e)))
        }
    }

    /**
     * Any failure is logged and becomes null, so a shortcut problem never stops the card flow that
     * calls it.
     */
    private suspend fun descargaTransparenteShortcuts(): List<Shortcut>? {
        return try {
            doGetShortcutsSync()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

// Este método está pensado específicamente para analizar errores en la descarga de tarjetas.
// Su propósito principal es determinar si existen tarjetas previamente almacenadas y,
// en caso afirmativo, si necesitan actualizarse.

    private suspend fun analizarErrorDescargaTarjetas(error: ErrorResponse): List<CardUI> {
        Timber.e("Error al descargar tarjetas y no hay tarjetas almacenadas previamente: $error")

        // Each branch matches on a substring of error.tipo and throws the first matching typed
        // exception. For example, a tipo containing "DeviceBlockException" becomes
        // UserPrincipalNotFoundException. A tipo that matches no branch falls through to the
        // stored-card check.
        when {
            error.tipo.contains("WarningChangeDeviceException") -> throw WarningChangeDeviceException(error)
            error.tipo.contains("UserNotFoundException") || error.tipo.contains("DeviceBlockException") ->
                throw UserPrincipalNotFoundException(error)
            error.tipo.contains("UserBannedException") -> throw UserBannedException(error)
        }

        // Stored cards are returned only when at least one exists and the saved validity asks for
        // UPDATE. For example, 2 stored cards with action UPDATE return 2 CardUI, while 0 cards,
        // or any other action, throws.
        if (cardRepository.cardCount() == 0 || !readValidity().isAction(Validity.Action.UPDATE)) {
            Timber.e("Error al descargar tarjetas y no hay tarjetas almacenadas previamente")

            // The message is the content of the first error parameter, or the generic error string
            // when there is none, and the original tipo is kept.
            val errorDescripton = ErrorResponse(
                application.getString(es.seldatro.android.tui.R.string.error_title),
                error.params.getOrNull(0)?.content
                    ?: application.getString(es.seldatro.android.tui.R.string.error_generico),
                error.tipo
            )

            throw ErrorResponseBackendException(errorDescripton)
        } else {
            return UtilMappers().fromCardsEntityToCardsUI(cardRepository.getAllCards())

        }
    }


    /**
     * For each pill with an icon, opens "<icon>.svg" in the app's external Downloads folder, then
     * parses and renders it as a check that the cached file is usable. A missing file or a parse
     * error triggers a new download. Other exceptions propagate to doGetPillsSync.
     */
    private fun descargaPillsIcons(pills: List<PillUI>) {
        pills.forEach {
            it.icon?.let { icon ->
                try {
                    //Obtiene la imagen descargada del almacenamiento
                    val file = File(
                        application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                        "$icon.svg"
                    )
                    Timber.d("PillsAdapter", file.path)
                    // use closes the stream whether the parse succeeds or throws.
                    val svg = FileInputStream(file).use { SVG.getFromInputStream(it) }
                    PictureDrawable(svg.renderToPicture())

                } catch (e: FileNotFoundException) {
                    Timber.e("PillsAdapterFileNotFoundException: %s", e.message ?: "FileNotFoundException")
                    SvgDownloader.downloadSvg(application.applicationContext, icon)
                } catch (e: SVGParseException) {
                    Timber.e("PillsAdapterSVGParseException: %s", e.message ?: "SVGParseException")
                    SvgDownloader.downloadSvg(application.applicationContext, icon)

                }
            }
        }
    }

    /**
     * Same cache check as descargaPillsIcons, applied to shortcut icons, with the same download
     * fallback for missing or unparsable files.
     */
    private fun descargaShortcutsIcons(shortcutsUI: List<Shortcut>) {
        shortcutsUI.forEach {
            it.icon?.let { icon ->
                try {
                    //Obtiene la imagen descargada del almacenamiento
                    val file = File(
                        application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                        "$icon.svg"
                    )
                    Timber.d("PillsAdapter", file.path)
                    val svg = FileInputStream(file).use { SVG.getFromInputStream(it) }
                    PictureDrawable(svg.renderToPicture())

                } catch (e: FileNotFoundException) {
                    Timber.e("PillsAdapterFileNotFoundException: %s", e.message ?: "FileNotFoundException")
                    SvgDownloader.downloadSvg(application.applicationContext, icon)
                } catch (e: SVGParseException) {
                    Timber.e("PillsAdapterSVGParseException: %s", e.message ?: "SVGParseException")
                    SvgDownloader.downloadSvg(application.applicationContext, icon)

                }
            }
        }
    }

    /**
     * Writes the CardHceHelper JSON file from the raw response first, then stores the deduplicated
     * entities, and only after that saves validity, powered-by flag and benefits. If the insert
     * throws, the previously saved validity stays in place.
     */
    private suspend fun updateCards(updateCardsTask: LoadCardsResponse) {
        updateCardsTask.cards.let {
            // Se crea el fichero json con los datos de las tarjetas
            CardHceHelper.createJsonFile(application.applicationContext, it)
        }

        var gcards = updateCardsTask.cards
        var gcardsList = ArrayList<CardEntity>()
        for (response in gcards.iterator()) {
            gcardsList.add(response.toCardEntity())
        }

        val helper = UtilHelper()
        // Duplicate ids are removed before insertion, so the database receives at most one entity
        // per id from this response.
        gcardsList = helper.comprobarDuplicidadDeId(gcardsList) as ArrayList<CardEntity>

        cardRepository.insertCards(gcardsList)

        writeValidity(updateCardsTask.validity)
        val showPoweredBy = updateCardsTask.showPoweredBy
        writeShowPoweredBy(showPoweredBy)

        val benefits = updateCardsTask.benefits
        writeBenefits(benefits)
    }

    /**
     * Builds a new CardConfigHelper on each call. The shared tuiSettings is what keeps the stored
     * value.
     */
    private fun writeShowPoweredBy(showPoweredBy: Boolean) {
        CardConfigHelper.Builder().settings(tuiSettings).build().writeShowPoweredBy(showPoweredBy)

    }

    /**
     * Re-read from CommonsBase on every access, so each task uses the setting that is current when
     * it is built.
     */
    private val allowUntrustedServer: Boolean
        get() = CommonsBase.isAllowUntrustedServerEnabled()

    //Inicio: Los shortcuts
    //##########################################

    @Throws(NetworkTaskException::class)
    private fun doGetShortcutsAsync() {
        // Sets Loading with setValue, so this must run on the main thread. The result arrives
        // later through newGetShortcutsTaskListener.
        shortcutsObservable.value = (Evento(ResourceVirtual.Loading()))
        val task = GetShortcutsTask.Builder()
            .context(application.applicationContext)
            .allowUntrustedServer(allowUntrustedServer)
            .listener(newGetShortcutsTaskListener())
            .build()
        // Replaces any task stored earlier, so only the newest one is cancelled in onCleared.
        mLoggedTask = task

        task?.execute()
    }

    private fun newGetShortcutsTaskListener() = object : GetShortcutsTask.Listener {
        override fun onError(error: ErrorResponse) {
            Timber.e("Error. No se han descargado los shortcut de forma correcta.")
            shortcutsObservable.value = Evento(ResourceVirtual.Error(error))
        }

        // A null response posts nothing, which leaves the earlier Loading event as the latest
        // value.
        override fun onGetShortcutsCompleted(shortcutsResponse: List<ShortcutResponse>?) {
            Timber.d("Se han descargado los shortcut de forma correcta.")
            shortcutsResponse?.let {
                val shortcutsUI = UtilMappers().fromListShortcutResponseToListShortcutUI(it)
                shortcutsObservable.value = (Evento(ResourceVirtual.Success(shortcutsUI)))
            }

        }
    }

    /**
     * Exceptions from the backend call propagate to the caller. A null response returns null
     * without saving or posting anything. Otherwise the shortcuts are stored, with storage errors
     * only logged, their icons are checked, Success is posted, and the UI list is returned.
     */
    private suspend fun doGetShortcutsSync(): List<Shortcut>? {
        Timber.d("Solicitud de descarga de shortcuts")
        val shortcutsResponse = virtualRepo.solicitarShorcutsABackend()
        Timber.d("Se han descargado los shortcut de forma correcta.")
        return shortcutsResponse?.let {
            val shortcutsUI = UtilMappers().fromListShortcutResponseToListShortcutUI(it)
            try {
                ShortcutRepository(application.applicationContext)
                    .insertShortcuts(transformShortcuts(it))
            } catch (e: Exception) {
                Timber.e("Error al intentar guardar los shortcuts de la TUI")
            }
            //Descarga los iconos de los shortcuts que no estén almacenados
            descargaShortcutsIcons(shortcutsUI)
            shortcutsObservable.postValue(Evento(ResourceVirtual.Success(shortcutsUI)))
            shortcutsUI
        }
    }

    /**
     * Catches exceptions thrown while building or executing the task and reports them as an Error
     * on shortcutsObservable.
     */
    fun leerShortcuts() {
        viewModelScope.launch {
            try {
                doGetShortcutsAsync()
            } catch (e: Exception) {
                shortcutsObservable.value = Evento(ResourceVirtual.Error(ErrorResponse(e)))
            }
        }
    }


//##########################################
//Inicio: Las Pills

    @Throws(NetworkTaskException::class)
    private fun doGetPillsAsync() {
        // Same flow as doGetShortcutsAsync, applied to pills. It also needs the main thread
        // because of setValue.
        pillsObservable.value = (Evento(ResourceVirtual.Loading()))
        val task = GetPillsTask.Builder()
            .context(application.applicationContext)
            .allowUntrustedServer(allowUntrustedServer)
            .listener(newGetPillsTaskListener())
            .build()
        mLoggedTask = task

        task?.execute()
    }

    private fun newGetPillsTaskListener() = object : GetPillsTask.Listener {
        override fun onError(error: ErrorResponse) {
            Timber.e("Error. No se han descargado las pills de forma correcta.")
            pillsObservable.value = Evento(ResourceVirtual.Error(error))

        }

        // A null response posts nothing, so the Loading event stays the latest value.
        override fun onGetPillsCompleted(pillsResponse: List<PillResponse>?) {
            Timber.d("Se han descargado las pills de forma correcta.")
            pillsResponse?.let {
                val pillsUI = UtilMappers().fromListPillResponseToListPillUI(it)
                pillsObservable.value = Evento(ResourceVirtual.Success(pillsUI))
            }

        }
    }


    /**
     * Mirrors doGetShortcutsSync: backend exceptions propagate, a null response returns null, and
     * storage errors are only logged before the icon check and the Success post.
     */
    private suspend fun doGetPillsSync(): List<PillUI>? {
        Timber.d("Solicitud de descarga de pills")
        val pillsResponse = virtualRepo.solicitarPillABackend()
        Timber.d("Se han descargado las pills de forma correcta.")
        return pillsResponse?.let {
            val pillsUI = UtilMappers().fromListPillResponseToListPillUI(it)
            try {
                PillRepository(application.applicationContext)
                    .insertPills(transformPills(it))
            } catch (e: Exception) {
                Timber.e(e)
            }
            //Descarga los iconos de las pills que no estén almacenados
            descargaPillsIcons(pillsUI)
            pillsObservable.postValue(Evento(ResourceVirtual.Success(pillsUI)))
            pillsUI
        }
    }

    /**
     * Build or execute failures of the pills task become an Error on pillsObservable.
     */
    fun leerPills() {
        viewModelScope.launch {
            try {
                doGetPillsAsync()
            } catch (e: Exception) {
                pillsObservable.value = Evento(ResourceVirtual.Error(ErrorResponse(e)))
            }
        }
    }

// ###########################################
// Servicios de carga inicial con tarjetas, pills, shortcuts y configuración de ESC

    fun descargaInicialTarjetasCompleto(forzarDescarga: Boolean, forzarUpdate: Boolean) {
        // Runs cards, shortcuts, pills and ESC config in that order, with progress posts in
        // between. Only the card stage can fail the load, since the other three swallow their
        // exceptions. For example, a banned user raises UserBannedException in the card stage, so
        // progress stays at 10 and cargaInicial gets that error.
        cargaInicial.value = (ResourceVirtual.Loading())
        progresoCargaInicial.value = 10
        viewModelScope.launch(Dispatchers.IO) {
            try {
                descargaTarjetas(forzarDescarga, forzarUpdate)
                progresoCargaInicial.postValue(50)
                descargaTransparenteShortcuts()
                progresoCargaInicial.postValue(70)
                descargaTransparentePills()
                descargaTransparenteESCConfig()
                progresoCargaInicial.postValue(90)
                cargaInicial.postValue(ResourceVirtual.Success(true))
            } catch (e: ErrorResponseBackendException) {
                e.printStackTrace()
                cargaInicial.postValue(ResourceVirtual.Error(e.respuesta))
            } catch (e: UserBannedException) {
                e.printStackTrace()
                cargaInicial.postValue(ResourceVirtual.Error(e.error))
            } catch (e: WarningChangeDeviceException) {
                e.printStackTrace()
                cargaInicial.postValue(ResourceVirtual.Error(e.error))
            } catch (e: UserPrincipalNotFoundException) {
                e.printStackTrace()
                cargaInicial.postValue(ResourceVirtual.Error(e.error))
            } catch (e: Exception) {
                e.printStackTrace()
                cargaInicial.postValue(ResourceVirtual.Error(ErrorResponse(e)))
            }
        }
    }

    /**
     * With stored cards, their saved validity decides what happens next. With none, a full
     * download runs with update forced. For example, on a first start with 0 cards it calls
     * descargaTarjetasCompleta(true, forzarDescarga).
     */
    fun descargaPrincipalOActualizacionEnSegundoPlano(forzarDescarga: Boolean) {
        lecturaCompletaObservable.value = (ResourceVirtual.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            if (cardRepository.cardCount() != 0) {
                comprobarValidezTarjetasPresentes(forzarDescarga)
            } else {
                descargaTarjetasCompleta(true, forzarDescarga)
            }
        }
    }

    // ###########################################
// Servicios de carga de tarjetas, pills, shortcuts y configuración de ESC


    fun descargaTarjetasCompleto() {
        // Forces both update and download, whatever the stored state.
        lecturaCompletaObservable.value = (ResourceVirtual.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            descargaTarjetasCompleta(true, true)
        }
    }

    /**
     * Downloads only cards and ESC config. Shortcuts and pills are left untouched, and a null card
     * list is published as an empty Success.
     */
    fun descargaTarjetasYESCConfig() {
        tuiCardsObservable.value = (Evento(ResourceVirtual.Loading()))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val listaTarjetas = doGetCardsSync(true, true)
                descargaTransparenteESCConfig()
                tuiCardsObservable.postValue(
                    Evento(ResourceVirtual.Success(listaTarjetas ?: emptyList()))
                )
            } catch (e: ErrorResponseBackendException) {
                tuiCardsObservable.postValue(
                    Evento(ResourceVirtual.Error(e.respuesta))
                )
            } catch (e: Exception) {
                e.printStackTrace()
                tuiCardsObservable.postValue(
                    Evento(ResourceVirtual.Error(ErrorResponse(e)))
                )
            }
        }
    }

    /**
     * DELETE runs a full download with update true and UPDATE with update false. Any other action
     * renews first. If validity is in range the renewal is quiet and the stored data is then read.
     * Otherwise doRenewalSync downloads everything itself and this function returns early.
     */
    private suspend fun comprobarValidezTarjetasPresentes(mForceDownload: Boolean) {
        Timber.d("Hay tarjetas ya descargadas. Se comprueba su estado")

        readValidity().let {
            when {
                it.isAction(Validity.Action.DELETE) -> descargaTarjetasCompleta(true, mForceDownload)
                it.isAction(Validity.Action.UPDATE) -> descargaTarjetasCompleta(false, mForceDownload)

                else -> {
                    Timber.d("Se comprueba la validez de las tarjetas")
                    val validityInRange = it.inRange()

                    doRenewalSync(validityInRange) // Proceso de renovación

                    if (!validityInRange) return

                    leerTarjetasCompletoDeBaseDeDatos()
                }
            }
        }
    }

    /**
     * Reads the validity that updateCards, doGetCardsSync or doRenewalSync last saved in
     * tuiSettings.
     */
    private fun readValidity(): Validity {
        return CardConfigHelper.Builder()
            .settings(tuiSettings)
            .build()
            .readValidity()
    }

    /**
     * A null device or a failed renewal raises inside the try and is only logged, which leaves the
     * saved validity unchanged. When quiet is false, a full download follows in either case.
     */
    private suspend fun doRenewalSync(quiet: Boolean) {
        Timber.d("Se procede a renovar las tarjetas")

        val device = DeviceFactory.crearDevice(application.applicationContext)
        try {
            val renewedValidity = virtualRepo.solicitarRenovacionABackend(
                device = device!!,
                validity = readValidity()
            )
            writeValidity(renewedValidity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (quiet) return
        descargaTarjetasCompleta(false, false)
    }

    /**
     * A null validity is ignored, so the previously saved one stays in effect.
     */
    private fun writeValidity(validity: Validity?) {
        validity?.let {
            CardConfigHelper.Builder()
                .settings(tuiSettings)
                .build()
                .writeValidity(it)
        }
    }

    /**
     * Reads cards, shortcuts and pills from the database, keeping null lists as null, and posts
     * them as one Success bundle. Any read failure posts an Error instead.
     */
    private suspend fun leerTarjetasCompletoDeBaseDeDatos() {
        Timber.d("Se lee el contenido de las tarjetas almacenado")
        try {

            val cardsUI = UtilMappers().fromCardsEntityToCardsUI(cardRepository.getAllCards())
            val shortcutsUI = cardRepository.getAllShortcuts()?.let {
                UtilMappers().fromListShortcutEntityToListShortcutUI(
                    it
                )
            }
            val pillsUI = cardRepository.getAllPills()?.let {
                UtilMappers().fromListPillEntityToListPillUI(
                    it
                )
            }
            lecturaCompletaObservable.postValue(
                ResourceVirtual.Success(
                    TarjetaVirtualCompleta(cardsUI, shortcutsUI, pillsUI)
                )
            )

            // Se comprueba despues de la descarga completa si se muestra el aviso para la activación de la ESC
            if (!descargaSegundoAcceso) comprobarInicioESC(cardsUI)

        } catch (e: Exception) {
            e.printStackTrace()
            lecturaCompletaObservable.postValue(
                ResourceVirtual.Error(ErrorResponse(e))
            )
        }
    }

    /**
     * Sets descargaSegundoAcceso back to true before testing, so the assistant check runs once for
     * each time the flag is cleared. The event needs a stored config, a pending card, an active
     * service and the assistant flag all together.
     */
    private fun comprobarInicioESC(cards: List<CardUI>) {
        Timber.d("Se comprueba si se inicia la configuración de la ESC")
        val escConfig = escRepo.config
        descargaSegundoAcceso = true
        if (escConfig != null && poseeESCPending(cards) && escConfig.isServiceActive && escConfig.isShowAssistant) {
            Timber.d("Se inicia la configuración del ESC")
            eventoNavegacionESC.postValue(Evento(true))
        }
    }

    /**
     * True as soon as one card has exactly that role description and PENDING status.
     */
    private fun poseeESCPending(cards: List<CardUI>): Boolean {
        return cards.any {
            it.roleDescription == "EUROPEAN CARD" && it.status == Enums.CardStatusEnum.PENDING
        }
    }

// ###########################################
// Servicios de descarga de tarjetas, pills, shortcuts y configuración de ESC

    private suspend fun descargaTransparenteESCConfig() {
        // Failures are only logged. Since guardarConfigESC is never reached on failure, escRepo
        // keeps whatever config it held before.
        try {
            doGetESCConfigSync()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private suspend fun doGetESCConfigSync() {
        // Stores the backend result directly, with no null check here.
        Timber.d("Solicitud de descarga de la configuración del ESC")
        escRepo.guardarConfigESC(virtualRepo.solicitarConfigESC())
    }

    private suspend fun doGetCardsSync(
        mForceUpdate: Boolean,
        mForceDownload: Boolean
    ): List<CardUI>? {
        // A null card list returns null before anything is saved, so validity and settings stay as
        // they were.
        Timber.d("Solicitud de descarga de tarjetas al backend")
        val responseCards = virtualRepo.solicitarTarjetasABackend(
            device = DeviceFactory.crearDevice(application.applicationContext),
            params = GetCardsRequest.Params(mForceUpdate, mForceDownload)
        )
        // Si cards es nula, se retorna null y se evita el mapeo
        val cardsResponse = responseCards.cards ?: return null

        val cardsEntity = ArrayList<CardEntity>()
        for (response in cardsResponse) {
            cardsEntity.add(response.toCardEntity())
        }
        // Duplicates are removed before both the UI mapping and the insert, so the returned list
        // matches what gets stored.
        val cardsSinDuplicados = UtilHelper().comprobarDuplicidadDeId(cardsEntity) as ArrayList<CardEntity>
        val cardsUI = UtilMappers().fromCardsEntityToCardsUI(cardsSinDuplicados)

        try {
            // Uses a new CardRepository instance rather than the cardRepository field.
            CardRepository(application.applicationContext).insertCards(cardsSinDuplicados)
        } catch (e: Exception) {
            Timber.e(e)
            // If the insert fails, the mapped cards are still returned, but validity, powered-by
            // flag and benefits are not written.
            return cardsUI
        }

        // A failure while writing the settings is logged, and the cards are still returned.
        try {
            writeValidity(responseCards.validity)

            val showPoweredBy = responseCards.showPoweredBy
            writeShowPoweredBy(showPoweredBy)

            val benefits = responseCards.benefits
            writeBenefits(benefits)
        } catch (e: Exception) {
            Timber.e(e)
        }

        return cardsUI
    }

    /**
     * Stores the benefits through a new helper over the shared tuiSettings; readBenefits reads
     * them back.
     */
    private fun writeBenefits(benefits: Benefits) {
        CardConfigHelper.Builder()
            .settings(tuiSettings)
            .build()
            .writeBenefits(benefits)
    }

    /**
     * Turns any pills failure into null, so callers continue without pills.
     */
    private suspend fun descargaTransparentePills(): List<PillUI>? {
        return try {
            doGetPillsSync()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }


//##########################################

    private fun transformShortcuts(shortcutsResponse: List<ShortcutResponse>): List<ShortcutEntity> {
        // Converts each response with toShortcutDao and returns a new read-only list in the same
        // order.
        val returnList = ArrayList<ShortcutEntity>()
        for (shortcut in shortcutsResponse.iterator()) {
            returnList.add(shortcut.toShortcutDao())
        }
        return returnList.toList()
    }

    /**
     * Converts each response with toPillDao and keeps the input order.
     */
    private fun transformPills(pillResponse: List<PillResponse>): List<PillEntity> {
        val returnList = ArrayList<PillEntity>()
        for (pill in pillResponse.iterator()) {
            returnList.add(pill.toPillDao())
        }

        return returnList.toList()
    }
// ###########################################
// Push CODE  - QRDINAMICO Y DATOS DINAMICOS

    fun requestDynamicQR() {
        // Sets Loading at once, then waits 100 ms on the main dispatcher before building the task.
        // A null selectedShortcut id, or any build or execute failure, is reported as an Error.
        dynamicQrObservable.value = (Evento(ResourceVirtual.Loading()))
        viewModelScope.launch {
            delay(100)
            try {
                val task = CodeTask.Builder()
                    .context(application.applicationContext)
                    .allowUntrustedServer(allowUntrustedServer)
                    .idTarjeta(defaultCardId())
                    .idService(selectedShortcut.id!!.toInt())
                    .listener(newCodeTaskListener())
                    .build()
                mLoggedTask = task

                task.execute()
            } catch (e: Exception) {
                dynamicQrObservable.value = (Evento(ResourceVirtual.Error(ErrorResponse(e))))
            }
        }
    }

    /**
     * Reads the stored default card id through a new TuiSettings each time. removeCards resets it.
     */
    fun defaultCardId(): Int {
        return TuiSettings(application.applicationContext).readDefaultCardId()
    }

    private fun newCodeTaskListener() = object : CodeTask.Listener {
        override fun onError(error: ErrorResponse) {
            dynamicQrObservable.value = (Evento(ResourceVirtual.Error(error)))
        }

        // A position of "BOTTOM" is changed to "CENTER", and every other value is kept. A null
        // positionY makes the !! throw, which is reported as an Error. The size is converted to
        // Float.
        override fun onOtpCompleted(otp: Code) {
            try {
                var position = otp.positionY
                if (position == "BOTTOM") {
                    position = "CENTER"
                }

                dynamicCode = DynamicCodeData(
                    otp.code,
                    otp.size.toFloat(),
                    otp.positionX, position!!, true,
                    otp.validFrom, otp.validTo
                )
                val codeGenerated = dynamicCode!!
                dynamicQrObservable.value = (Evento(ResourceVirtual.Success(codeGenerated)))

            } catch (e: Exception) {
                dynamicQrObservable.value = (Evento(ResourceVirtual.Error(ErrorResponse(e))))
            }
        }
    }
// ###########################################
// Comportamientos simples de los ViewModel

    public override fun onCleared() {
        // Cancels only the task held in mLoggedTask, which is the one built most recently.
        // Coroutines launched in viewModelScope are cancelled by the ViewModel framework.
        super.onCleared()
        try {
            mLoggedTask?.let {
                it.cancel()
                mLoggedTask = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the benefits that were last written after a card download.
     */
    fun readBenefits(): Benefits {
        return CardConfigHelper.Builder()
            .settings(tuiSettings)
            .build()
            .readBenefits()
    }

    /**
     * Returns the powered-by flag that was last written after a card download.
     */
    fun readShowPoweredBy(): Boolean {
        return CardConfigHelper.Builder()
            .settings(tuiSettings)
            .build()
            .readShowPoweredBy()
    }

    /**
     * Uses the caller's context instead of the Application. Each name is checked as "<name>.svg"
     * in the external Downloads folder and downloaded again if it is missing or cannot be parsed.
     */
    fun descargarIconos(arrayListIconos: ArrayList<String>, context: Context) {
        arrayListIconos.forEach {
            try {
                //Obtiene la imagen descargada del almacenamiento
                val file = File(
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    "$it.svg"
                )
                Timber.d(file.path)
                val svg = FileInputStream(file).use { SVG.getFromInputStream(it) }
                PictureDrawable(svg.renderToPicture())
            } catch (e: FileNotFoundException) {
                val mensaje = e.message ?: "FileNotFoundException"
                Timber.e("ShortcutViewHolderFileNotFoundException: %s", mensaje)
                SvgDownloader.downloadSvg(context, it)
            } catch (e: SVGParseException) {
                Timber.e(e)
                SvgDownloader.downloadSvg(context, it)
            }
        }
    }

// ###########################################
// Manejo de las tareas enviadas para su descarga

    private var mLoggedTask: LoggedTask? = null


}
