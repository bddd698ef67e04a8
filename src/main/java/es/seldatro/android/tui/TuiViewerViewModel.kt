package es.seldatro.android.tui

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.commons.utils.livedata.Evento
import es.seldatro.android.commons.utils.livedata.ResourceEx
import es.seldatro.android.tui.network.objects.response.ShortcutResponse
import es.seldatro.android.tui.network.task.GetShortcutsTask
import es.seldatro.android.tui.preferences.TuiSettings
import es.seldatro.android.tui.room.objects.CardEntity
import es.seldatro.android.tui.room.objects.ShortcutEntity
import es.seldatro.android.tui.room.repository.CardRepository
import es.seldatro.android.tui.store.helpers.CardHceHelper
import es.seldatro.android.tui.store.helpers.CardRenderHelper
import es.seldatro.android.tui.store.objects.Card
import es.seldatro.android.tui.ui.objects.CardUI
import es.seldatro.android.tui.ui.objects.Shortcut
import es.seldatro.android.tui.ui.state.ResourceVirtual
import es.seldatro.android.tui.utils.UtilMappers

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class TuiViewerViewModel(context: Context) : ViewModel() {

    // Modelo
    private val cardRepository = CardRepository(context)

    // Cards
    val cardsObservable = MutableLiveData<ResourceEx<List<Card>>>()

    // Shortcuts
    val shortcutsObservable = MutableLiveData<Evento<ResourceVirtual<List<Shortcut>>>>()

    /**
     * Get list of cards from room datbase.
     */
    private suspend fun consultaCards() {
        try {
            withContext(Dispatchers.IO) {
                val list = cardRepository.getAllCards()
                val cards = UtilMappers().toCards(list!!)
                // postValue is required here because this block runs on the IO dispatcher.
                cardsObservable.postValue(ResourceEx.Success(cards))
            }
        } catch (e: Exception) {
            Timber.e(e.toString())
            cardsObservable.postValue(ResourceEx.Error(e))
        }
    }

    /**
     * Filtra los shortcuts para devolver solo los campos codigos visuales.
     * @param shortcuts: es la lista de todos los shortcuts.
     * @return List<ShortcutSeldatro>: la lista de codigos visuales
     */
    internal fun filtrarShortcutsCodigosVisuales(shortcuts:List<ShortcutSeldatro>):List<ShortcutSeldatro>{
        val listaShortcutsCodigosVisuales:MutableList<ShortcutSeldatro> = mutableListOf<ShortcutSeldatro>()
        for (shortcut:ShortcutSeldatro in shortcuts){
            var type: String? = shortcut.type
            if (type != null) {
                // Types are compared after upper-casing, so "qrcode" and "QRCODE" both match;
                // shortcuts with a null type are dropped.
                type = type.uppercase(Locale.getDefault())
                // Only these five visual-code types are kept, in input order; any other type is
                // skipped.
                when (type) {
                    "QRCODE",
                    "BARCODE",
                    "SECURECODEJWE",
                    "SECURECODEJWT",
                    "SECURECODE" ->{
                        listaShortcutsCodigosVisuales.add(shortcut)
                    }
                }
            }
        }
        return listaShortcutsCodigosVisuales
    }

    /**
     * Listener para obtener los shortcuts del servidor.
     */
    private fun newGetShortcutsTaskListener(): GetShortcutsTask.Listener {
      return object: GetShortcutsTask.Listener{
            override fun onError(error: ErrorResponse) {
                Timber.e("Error. No se han descargado los shortcut de forma correcta.")
                // setValue must run on the main thread, unlike postValue used for the cards.
                shortcutsObservable.value = Evento(ResourceVirtual.Error(error))
            }

            override fun onGetShortcutsCompleted(shortcuts: List<ShortcutResponse>?) {
                Timber.d("Se han descargado los shortcut de forma correcta.")
                // A null list publishes nothing, so observers keep the Loading state set by
                // recuperarDIdentyShortcuts.
                shortcuts?.let {
                    val listaShortcuts: MutableList<Shortcut> = UtilMappers().fromListShortcutResponseToListShortcutUI(shortcuts).toMutableList()
                    shortcutsObservable.value = Evento(ResourceVirtual.Success(filtrarShortcutsDIdenty(listaShortcuts)))
                }
            }
        }
    }

    /**
     * Filtra los shortcuts y devuelve una lista de shortcuts de tipo directIdenty.
     * @param listaShortcuts: Lista de shortcuts
     * @return List<Shortcut>
     */
    private fun filtrarShortcutsDIdenty(listaShortcuts: MutableList<Shortcut>): List<Shortcut>{
        val listaShortcutsDIdenty: MutableList<Shortcut> = mutableListOf<Shortcut>()
        for (shortcut: Shortcut in listaShortcuts){
            var type: String? = shortcut.type
            type?.let {
                var tipo = type.uppercase(Locale.ROOT)
                // Keeps only GENERICBLE and ELATEC shortcuts, case-insensitively; a null type is
                // skipped.
                if(tipo == "GENERICBLE" || tipo == "ELATEC"){
                    listaShortcutsDIdenty.add(shortcut)
                }
            }
        }
        return listaShortcutsDIdenty
    }

    /**
     * Método para borrar todas las cards.
     */
    fun borrarCards(context: Context) {
		// borrado en room
        viewModelScope.launch(Dispatchers.IO) {
            // borrado de cards en file
			try {
				// borrado en file
                CardRenderHelper.cleanAllBlobs(context)
                CardHceHelper.removeJsonFile(context)

				// resetear default card id
				context.let {
					// Clearing the default card id keeps it from pointing at a card that no longer
					// exists once the database is emptied.
					val settings = TuiSettings(it)
					settings.resetDefaultCardId()
				}
			}
			catch (ex : Exception) {
                ex.printStackTrace()
			}

            // Runs after the file cleanup and also when that cleanup throws, since the exception
            // is caught and only printed.
            cardRepository.borrarCards()
        }
    }
    
    /**
     * Método para borrar todos los shortcuts.
     */
    fun borrarShortcuts() {
        // Fire-and-forget: the caller gets no notice when the deletion finishes or fails.
        viewModelScope.launch(Dispatchers.IO) {
            cardRepository.borrarShortcuts()
        }
    }

    /**
     * Método para obtener todas las cards.
     */
    fun getAllCards() {
        // Set synchronously on the caller's thread, so Loading always precedes the Success or
        // Error posted by the query.
        cardsObservable.value = ResourceEx.Loading()
        viewModelScope.launch {
            consultaCards()
        }
    }

    /**
     * Inserta lista de cards en la tabla de la base de datos.
     */
    fun insertCards(listaCardEntity: ArrayList<CardEntity>) {
        // Fire-and-forget: the caller gets no notice when the insert finishes or fails.
        viewModelScope.launch(Dispatchers.IO) {
            cardRepository.insertCards(listaCardEntity)
        }
    }

    /**
     * Recupera las cards y le pasa una CallBack con dichas cards.
     * @param repository Repositorio de datos
     * @param callback CallBack con las cards
     */
    fun recuperarCards(repository: CardRepository, callback: ReturnCardsCallback<ArrayList<CardUI>?>) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The query runs on IO; the callback below is invoked back on Main.
                val listaCardEntity: List<CardEntity>? = withContext(Dispatchers.IO) { repository.getAllCards()  }
                listaCardEntity?.let {
                    val listaCardUI: ArrayList<CardUI> = UtilMappers().fromCardsEntityToCardsUI(it)
                    callback.onReturnCardsSuccess(listaCardUI)
                }?: run{
                    // A null result from the repository is reported as success with null, not as
                    // an error.
                    callback.onReturnCardsSuccess(null)
                }
            }
            catch (ex: Exception){
                callback.onReturnCardsError(ex)
            }
        }
    }

    /**
     * Recupera los Shortcuts del servidor y los publica en shortcutsObservable.
     * @param application: necesario para obtener el contexto de la aplicación.
     */
    fun recuperarDIdentyShortcuts(application: Application) {
        // Loading is set synchronously, before the task starts, so observers see it before any
        // result or error.
        shortcutsObservable.value = Evento(ResourceVirtual.Loading())
        viewModelScope.launch(Dispatchers.Main) {

            // build() may return null; then no request runs and shortcutsObservable stays in
            // Loading.
            GetShortcutsTask.Builder()
                .context(application.applicationContext)
                .allowUntrustedServer(false)
                .listener(newGetShortcutsTaskListener())
                .build()
                ?.execute()
        }
    }

    /**
     * Recupera el numero de cards y le pasa dicho numero a una CallBack.
     * @param repository Repositorio de datos
     * @param callback CallBack con el numero de cards
     */
    fun recuperarNumeroDeCards(repository: CardRepository, callback: ReturnCardsCallback<Int>) {
        viewModelScope.launch(Dispatchers.Main) {
            run {
                try {
                    val listaCardEntity: List<CardEntity>? = withContext(Dispatchers.IO) { repository.getAllCards()  }
                    listaCardEntity?.let {
                        callback.onReturnCardsSuccess(it.size)
                    }?: run{
                        // A null result from the repository is reported as zero cards.
                        callback.onReturnCardsSuccess(0)
                    }
                }
                catch (ex: Exception){
                    callback.onReturnCardsError(ex)
                }
            }
        }
    }

    /**
     * Recupera los shortcuts de BBDD y le pasa un CallBack con dichos shortcuts.
     * @param repository Repositorio de datos
     * @param callback CallBack con los shortcuts
     */
    fun recuperarShortcuts(repository: CardRepository, callback: ReturnShortcutsCallback<List<ShortcutSeldatro>?>) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val listaShortcutsRoom: List<ShortcutEntity>? = withContext(Dispatchers.IO){ repository.getAllShortcuts()}
                listaShortcutsRoom?.let {
                    val listaShortcutsUI = UtilMappers().toUIShortcut(listaShortcutsRoom)
                    // The mapped shortcuts are narrowed to visual-code types before reaching the
                    // callback.
                    callback.onReturnShortcutsSuccess(filtrarShortcutsCodigosVisuales(listaShortcutsUI!!))
                }?: run {
                    // A null result from the repository is reported as success with null, not as
                    // an error.
                    callback.onReturnShortcutsSuccess(null)
                }
            } catch (ex: Exception){
                callback .onReturnShortcutsError(ex)
            }
        }
    }
}
