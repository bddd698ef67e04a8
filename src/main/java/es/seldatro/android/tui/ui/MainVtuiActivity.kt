/*
 * Hosts the nav_tui navigation container and picks the graph's start destination before attaching
 * it to the NavController. onCreate sets up Firebase Analytics, auth and TuiPrincipalViewModel,
 * then reads an optional serialized "shortcut" extra. With a shortcut, the start destination comes
 * from the shortcut type. Without one, a loading overlay is shown and the cards LiveData is
 * observed to start at emptyFragment when cards exist or loadingFragment otherwise. The
 * destination listener and toolbar setup run only after the graph is assigned, and the listener
 * keeps isFirstFragment, isConfigFragment and mostrarMenuSettings in step for the Up handling and
 * the options menu.
 */
package es.seldatro.android.tui.ui

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.utils.livedata.ResourceEx
import es.seldatro.android.tui.R
import es.seldatro.android.tui.ShortcutSeldatro
import es.seldatro.android.tui.TuiAuthInitialization
import es.seldatro.android.tui.VirtualViewModelFactory
import es.seldatro.android.tui.preferences.TuiSettings
import es.seldatro.android.tui.room.viewmodel.ESCConfigViewModel
import es.seldatro.android.tui.utils.GlideManager

import java.util.Locale

import timber.log.Timber

/**
 * Proporciona la pantalla principal de interacción con el usuario.
 */
class MainVtuiActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before configurarPrimerFragmentoAMostrar runs, so every start path
     * below can read it.
     */
    lateinit var viewModel: TuiPrincipalViewModel
    /**
     * Read only in onCreateOptionsMenu to set the item's initial visibility. The destination
     * listener sets it to true on detail/config screens and to false on tuiPrincipalFragment.
     */
    var mostrarMenuSettings = false
    /**
     * Null until onCreateOptionsMenu runs. The show/hide helpers use safe calls, so calling them
     * before the menu exists does nothing.
     */
    private var menuSettings: MenuItem? = null
    /**
     * Created only in the Success branch of accesoNormal.
     */
    private var mESCConfigViewModel: ESCConfigViewModel? = null

    // Firebase
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    // Navigation controller de nav_tui
    private lateinit var navController: NavController

    /**
     * Makes Up close the activity. It is recomputed by the destination listener and forced to true
     * after a shortcut start.
     */
    private var isFirstFragment = false
    /**
     * Makes Up navigate explicitly back to tuiPrincipalFragment instead of popping the back stack.
     */
    private var isConfigFragment = false



    /**
     * Only changes the graph's start destination; the caller must assign the graph to
     * navController afterwards. It also clears the second-access flag and resets the stored
     * default card id to 0.
     */
    private fun accesoLoading(graph: NavGraph) {
        viewModel.descargaSegundoAcceso = false
        graph.setStartDestination(R.id.loadingFragment)
        TuiSettings(applicationContext).writeDefaultCardId(0)
    }

    /**
     * Se hace una consulta a la base de datos local.
     */
    private fun accesoNormal(graph: NavGraph) {
        // If the commons are not initialized, the activity is already finishing and no graph is
        // ever assigned.
        if (!isCommonsInitialized()) return
        ocultarBarraNavegacion()
        // The toolbar is hidden and the overlay is shown with empty text until the first Success
        // or error result arrives.
        mostrarPantallaCarga("")
        val cardsObservable = viewModel.cardsObservable
        cardsObservable.observe(
            this
        ) { cardResourceEx ->
            if (cardResourceEx is ResourceEx.Success) {
                mostrarBarraNavegacion()
                ocultarPantallaCarga()
                val cardList = cardResourceEx.data
                // A null or empty list takes the first-load path. For example, two stored cards
                // start at emptyFragment with descargaSegundoAcceso set to true.
                if (!cardList.isNullOrEmpty()) {
                    viewModel.descargaSegundoAcceso = true
                    graph.setStartDestination(R.id.emptyFragment)
                } else {
                    accesoLoading(graph)
                }
                Timber.d("MainVtuiActivity", "Se va a asignar el navGraph")
                navController.graph = graph
                setNavListener()
                // The factory from createFor returns this exact ESCConfigViewModel instance rather
                // than constructing one by reflection.
                mESCConfigViewModel = ViewModelProvider(this,
                    createFor(
                        ESCConfigViewModel(application)
                    )
                )
                    .get(ESCConfigViewModel::class.java)
                TuiAuthInitialization.initAuthCommons(applicationContext)
                initComponents()
            } else if (cardResourceEx is ResourceEx.Loading) {
                mostrarBarraNavegacion()
            } else {
                accesoLoading(graph)
                ocultarPantallaCarga()
                mostrarBarraNavegacion()
                navController.graph = graph
                setNavListener()
                initComponents()
            }
        }
        // The query is triggered after the observer is registered, so its result reaches the
        // branches above.
        viewModel.getAllCardsDatabase()
    }

    private fun accesoShortcut(shortcut: ShortcutSeldatro, graph: NavGraph) {
        viewModel.selectedShortcut = shortcut
        // The comparison is case-insensitive using the default locale. The three secure-code types
        // all share qrRequestFragment.
        when (shortcut.type?.uppercase(Locale.getDefault())) {
            "QRCODE" -> {
                graph.setStartDestination(R.id.qrIndependentFragment)
            }
            "BARCODE" -> {
                graph.setStartDestination(R.id.barcodeIndependentFragment)
            }
            "SECURECODE" -> {
                graph.setStartDestination(R.id.qrRequestFragment)
            }
            "SECURECODEJWT" -> {
                graph.setStartDestination(R.id.qrRequestFragment)
            }
            "SECURECODEJWE" -> {
                graph.setStartDestination(R.id.qrRequestFragment)
            }
            else -> {
                // A null or unknown type closes the activity. finish() only schedules the close,
                // so the steps below still run.
                finish()
            }
        }
        navController.graph = graph
        setNavListener()
        // Set after the listener is registered, because the listener can report the shortcut's
        // start destination and set this flag to false.
        isFirstFragment = true
        initComponents()
        mostrarBarraNavegacionEnPrincipal()
        // The Up arrow is shown even on the start screen because isFirstFragment makes Up finish
        // the activity.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = shortcut.title
    }

    private fun configurarBarraSuperior() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar_vtui)
        setSupportActionBar(toolbar)
        // The top-level destination is the graph's start destination, so this must run after
        // navController.graph is assigned, or reading the graph fails.
        val navController = Navigation.findNavController(this, R.id.fragmentContainerViewVtui)
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        supportActionBar?.setHomeActionContentDescription(R.string.buttonTextVolver)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorBackgroundBrand)
    }

    private fun configurarPrimerFragmentoAMostrar() {
        Timber.d("MainVtuiActivity", "Entra en configurarPrimerFragmentoAMostrar")

        // Stored in the field so the start-path methods and the listener share the same
        // controller.
        val navController = Navigation.findNavController(this, R.id.fragmentContainerViewVtui)
        this.navController = navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.nav_tui)

        Timber.d("MainVtuiActivity", "Se crea el navGraph")

        var shortcut: ShortcutSeldatro? = null
        // From API 33 the typed overload is used. Older versions use the untyped call plus a type
        // check, so an extra of another type is ignored and the normal path runs.
        if (Build.VERSION.SDK_INT >= 33) {
            shortcut = intent.getSerializableExtra("shortcut", ShortcutSeldatro::class.java)
        } else {
            val shortcutObject = intent.getSerializableExtra("shortcut")
            if (shortcutObject is ShortcutSeldatro) {
                shortcut = shortcutObject
            }
        }
        if (shortcut != null) {
            accesoShortcut(shortcut, graph)
        } else {
            accesoNormal(graph)
        }
    }

    /**
     * The factory can only hand out the one instance it was given. Requesting a class that model
     * is not assignable to throws IllegalArgumentException.
     */
    private fun <T : ViewModel> createFor(model: T): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(model.javaClass)) {
                    @Suppress("UNCHECKED_CAST")
                    return model as T
                }
                throw IllegalArgumentException("unexpected model class $modelClass")
            }
        }
    }

    private fun hideSettingsMenuItem() {
        menuSettings?.isVisible = false
    }

    private fun initComponents() {
        // FLAG_SECURE keeps the card screens out of screenshots and non-secure displays. It is set
        // on every start path before the toolbar is configured.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        configurarBarraSuperior()
    }

    /**
     * Comprueba si los commons están inicializados. En caso contrario cierra la activity.
     *
     * @return !finish
     */
    private fun isCommonsInitialized(): Boolean {
        // A null resources manager means the shared commons were not set up. The activity closes
        // and false is returned so callers stop.
        return if (CommonsBase.getResourcesManager() == null)
        {
            Timber.e("Commons no está inicializado, tal vez se haya cerrado la aplicación")
            finish()
            false
        } else
        {
           true
        }
    }

    /**
     * The settings item simply closes the activity and reports the click as handled.
     */
    private fun onSettingsClicked(): Boolean {
            finish()
        return true
    }

    private fun setNavListener() {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            Timber.d("onDestinationChanged: $destination")
            // Both flags are recomputed on every change, so at most one of them is true.
            isFirstFragment = destination.id == R.id.tuiPrincipalFragment
            isConfigFragment = destination.id == R.id.tuiCardConfigFragment
            // Destinations not listed here leave mostrarMenuSettings and the toolbar as they were.
            when (destination.id) {
                R.id.tuiPrincipalFragment -> {
                    mostrarMenuSettings = false
                }
                R.id.barcodeIndependentFragment, R.id.tuiCardZoomFragment, R.id.qrRequestFragment, R.id.qrIndependentFragment, R.id.qrIndependentFragment, R.id.tuiCardConfigFragment -> {
                    mostrarBarraNavegacion()
                    mostrarMenuSettings = true
                }
            }
        }
    }

    private fun showSettingsMenuItem() {
        menuSettings?.isVisible = true
    }

    // Firebase Analytics
    /** Evento screen_view.
     *
     */
    fun eventoScreenViewAnalytics(firstInput: String, secondInput: String) {
        // Logs a screen_view with the caller's screen name and class, plus a fixed environment and
        // scope and the default locale's language code.
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, firstInput)
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, secondInput)
        params.putString("environment", "produccion")
        params.putString("event_language", Locale.getDefault().language)
        params.putString("scope", "privada")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    /** eventoClick.
    *
    */
    fun eventoClickAnalytics(action: String) {
        val params = Bundle()
        params.putString("action", action)
        params.putString("scope", "privada")
        firebaseAnalytics.logEvent("event_click", params)
    }

    /** eventoCardInteraction.
     *
     */
    fun eventoCardInteractionAnalytics(action: String) {
        val params = Bundle()
        params.putString("action", action)
        params.putString("scope", "privada")
        firebaseAnalytics.logEvent("card_interaction", params)
    }

    /** evento_faqs_click.
     *
     */
    fun eventoFaqsClick(linkText: String) {
        val params = Bundle()
        params.putString("link_text", linkText)
        params.putString("scope", "privada")
        firebaseAnalytics.logEvent("faqs_click", params)
    }

    /** eventoMenuClick.
     *
     */
    fun eventoMenuClick(linkText: String, position: String) {
        val params = Bundle()
        params.putString("link_text", linkText)
        params.putString("position", position)
        params.putString("scope", "privada")
        firebaseAnalytics.logEvent("menu_click", params)
    }

    /** eventos personalizados.
     *
     */
    fun eventoPersonalizadoAnalytics(tipoEvento: String) {
        // The event name comes from the caller; only the scope parameter is attached.
        val params = Bundle()
        params.putString("scope", "privada")
        firebaseAnalytics.logEvent(tipoEvento, params)
    }

    /**
     * Muestra la barra de navegación y el ícono de settings.
     */
    fun mostrarBarraNavegacion() {
        // The settings item is only shown if the menu has already been inflated.
        showSettingsMenuItem()
        val view = findViewById<Toolbar>(R.id.toolbar_vtui)
        view?.visibility = View.VISIBLE
    }

    /**
     * On the main screen the toolbar is visible but the settings item is hidden.
     */
    fun mostrarBarraNavegacionEnPrincipal() {
        val view = findViewById<Toolbar>(R.id.toolbar_vtui)
        view?.visibility = View.VISIBLE
        hideSettingsMenuItem()
    }

    fun mostrarPantallaCarga(texto: String) {
        val view = findViewById<ConstraintLayout>(R.id.spinner_activity)!!
        val imageView = findViewById<ImageView>(R.id.iv_spinner_giratorio)
        val textView = findViewById<TextView>(R.id.tv_spinner_giratorio)

        // Text and animation are set only when the overlay is not already visible. For example,
        // calling with "" and then with "x" keeps the empty text.
        if (view.visibility != View.VISIBLE){
            view.visibility = View.VISIBLE
            textView.text = texto
            val glideManager = GlideManager()
            glideManager.glideLoadResultado(this, imageView!!, R.drawable.gif_spinner)
        }
    }

    fun ocultarBarraNavegacion() {
        val view = findViewById<Toolbar>(R.id.toolbar_vtui)
        view!!.visibility = View.GONE
    }

    fun ocultarPantallaCarga() {
        val view = findViewById<ConstraintLayout>(R.id.spinner_activity)
        view!!.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null discards saved state, so fragments are not restored and the start
        // destination is chosen again on every creation.
        super.onCreate(null)
        setContentView(R.layout.activity_main_vtui)
        // Inicializamos Firebase
        FirebaseApp.initializeApp(this)
        firebaseAnalytics = Firebase.analytics
        // Inicializamos el Auth
        TuiAuthInitialization.initAuthCommons(applicationContext)

        // The application is never null at this point, so let only wraps it in
        // VirtualViewModelFactory.
        val factory: ViewModelProvider.Factory = this.application.let { VirtualViewModelFactory(it) }
        viewModel = ViewModelProvider(this, factory)[TuiPrincipalViewModel::class.java]

        configurarPrimerFragmentoAMostrar()
    }

    /**
     * Absolutamente imprescindible para poder mostrar el botón de configuración.
     *
     * @param menu Con todo el menú
     * @return Si se pudo configurar bien.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        // Get the settings menuItem
        menuSettings = menu?.findItem(R.id.action_settings)
        // La visibilidad depende de mostrarMenuSettings.
        menuSettings?.isVisible = mostrarMenuSettings
        menuSettings?.setOnMenuItemClickListener {
            onSettingsClicked()
        }
        return true
    }

    /**
     * Controla la acción al pulsar en la flecha Back.
     *
     * @param item Opción seleccinada.
     * @return true
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While the loading overlay is visible, Up and any other item only log an analytics click
        // and are consumed without navigating.
        val progressBar = findViewById<ConstraintLayout>(R.id.spinner_activity)!!
        when (item.itemId) {
            android.R.id.home -> {
                if (progressBar.visibility == View.VISIBLE) {
                    eventoClickAnalytics("volver atras")
                } else {
                    // On the first screen Up closes the activity. On the config screen it follows
                    // the explicit action back to tuiPrincipalFragment. Elsewhere it pops one
                    // level.
                    if (isFirstFragment) finish()
                    else if (isConfigFragment) {
                        navController.navigate(R.id.action_tuiCardConfigFragment_to_tuiPrincipalFragment)
                    } else {
                        navController.navigateUp()
                    }
                    return true
                }
            }
            else -> eventoClickAnalytics("volver atras")
        }
        return true
    }

    /**
     * Necesitamos esta función para interceptar el botón Back de la barra de navegación.
     *
     * @return boolean Si se pudo navegar hacia arriba.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.fragmentContainerViewVtui)
        // If the controller cannot go up, the activity's default handling decides.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Asigna el título del toolbar.
     *
     * @param title Título a cargar en el toolbar
     */
    fun setTitulo(title: String?) {
        // Passing null clears the toolbar title.
        supportActionBar?.title = title
    }
}
