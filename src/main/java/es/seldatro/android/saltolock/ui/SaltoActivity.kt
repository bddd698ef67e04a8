/*
 * Hosts the Salto screens. It checks that the shared login, commons and auth services exist, and
 * finishes immediately if they do not. It then picks the navigation start destination, wires the
 * toolbar to the navigation controller, and creates the view model. The lifecycle callbacks keep
 * the "DebeMostrarse" preference false while the activity is resumed and true otherwise.
 * SaltoNotificationManager reads that flag to decide whether to post a notification. A stored user
 * id drops the saved key whenever a different user opens the module.
 */
package es.seldatro.android.saltolock.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.core.interfaces.ILoginProvider
import es.seldatro.android.commons.network.auth.CommonsAuth
import es.seldatro.android.commonui.util.AppSeldatroToolBar
import es.seldatro.android.commonui.util.CommonDioidActivity
import es.seldatro.android.saltolock.R
import es.seldatro.android.saltolock.ui.ble.EstadoBLESettings

class SaltoActivity : CommonDioidActivity() {
    var origenActivity: Boolean = false

    companion object {
        private const val TAG = "SaltoActivity"

        const val ORIGEN_ACCESO = "AccesoExternoWidget"
        const val ENTRY_SCREEN = "entryScreen"

        const val NOMBRE_MODULO = "Salto"
    }
    lateinit var viewModel: SaltoViewModel

    private lateinit var barraSuperior: View
    private lateinit var actionToolBar: AppSeldatroToolBar

    var tituloModulo = "Inicio"

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved bundle is not handed to super, so after recreation the framework restores no
        // previous fragment or view state and the activity starts fresh.
        super.onCreate(null)
        setContentView(R.layout.activity_salto)

        // This runs before any lateinit field is set. On failure, onCreate returns early and only
        // onDestroy follows, which touches no lateinit field.
        if (!esSistemaInicializadoCorrectamente()) {
            finish()
            return
        }

        // The start destination is chosen and the graph is set before the toolbar is bound to the
        // same navigation controller.
        configurarPrimerFragmentoAMostrar()

        // NOMBRE_MODULO is both the extra key and the fallback, so without the extra the title
        // becomes "Salto" instead of the initial "Inicio".
        tituloModulo = intent.getStringExtra(NOMBRE_MODULO) ?: NOMBRE_MODULO
        configurarBarraSuperior()
        cambiarTituloFragmento()

        // This is true only when the launching intent carries ORIGEN_ACCESO set to true.
        origenActivity = intent.getBooleanExtra(ORIGEN_ACCESO, false)

        window.statusBarColor = getColor(es.seldatro.android.commonui.R.color.primary)
        val sharedPref = applicationContext.getSharedPreferences(
            "ComportamientoNotificacion", Context.MODE_PRIVATE)
        sharedPref.edit().putBoolean("DebeMostrarse", false).apply()

        // This must come before borrarLlaveGuardada, which calls into this view model.
        viewModel = ViewModelProvider(this, SaltoViewModelFactory(application)).get(SaltoViewModel::class.java)

        // borrado llave disco si cambia usuario
        val loginProvider: ILoginProvider = CommonsBase.getLoginProvider()
        val sharedPreferences = getSharedPreferences("SaltoUserId", MODE_PRIVATE)
        val user = loginProvider.userId
        // Example: nothing stored yet and userId "A" means they differ, so "A" is saved and the
        // key is deleted. The next launch as "A" matches and keeps the key. A null userId with
        // nothing stored also matches, so nothing is deleted.
        if (user != sharedPreferences.getString("user_id", null)) {
            val editor = sharedPreferences.edit()
            editor.putString("user_id", user)
            editor.apply()
            borrarLlaveGuardada()
        }
    }

    private fun borrarLlaveGuardada() {
        viewModel.borrarLlaveAlmacenada()
    }

    // salimos de salto
    override fun onDestroy() {
        super.onDestroy()

        val sharedPref = applicationContext.getSharedPreferences(
            "ComportamientoNotificacion", Context.MODE_PRIVATE)
        sharedPref.edit().putBoolean("DebeMostrarse", true).apply()
    }

    // salimos de salto
    override fun onPause() {
        super.onPause()

        val sharedPref = applicationContext.getSharedPreferences(
            "ComportamientoNotificacion", Context.MODE_PRIVATE)
        sharedPref.edit().putBoolean("DebeMostrarse", true).apply()
    }

    // entramos en salto
    override fun onResume() {
        super.onResume()

        val sharedPref = applicationContext.getSharedPreferences(
            "ComportamientoNotificacion", Context.MODE_PRIVATE)
        sharedPref.edit().putBoolean("DebeMostrarse", false).apply()
    }

    /**
     * Up navigation is routed through back handling, and false is returned to the caller.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return false
    }

    private fun configurarBarraSuperior() {
        barraSuperior = findViewById(R.id.toolbar_salto)
        actionToolBar =
            barraSuperior.findViewById(es.seldatro.android.commonui.R.id.toolbar_appdatio_ppal)
        val navController = Navigation.findNavController(this, R.id.nav_salto_fragment)
        actionToolBar.setRotuloRaiz(tituloModulo)
        actionToolBar.setActivity(this)
        actionToolBar.setupWithNavController(navController)
    }

    /**
     * The graph is inflated here instead of from the layout so that the start destination can be
     * chosen at runtime.
     */
    private fun configurarPrimerFragmentoAMostrar() {
        val navController = Navigation.findNavController(this, R.id.nav_salto_fragment)
        val entryScreen = intent.getBooleanExtra(ENTRY_SCREEN, false)
        val inflater = navController.navInflater
        val graph =
            inflater.inflate(R.navigation.nav_salto)

        val estadoBLESettings = EstadoBLESettings(this)
        // "firstRun" defaults to true when never written. The entrance screen is used only if it
        // is still true and the intent asks for it. With ENTRY_SCREEN absent, saltoFragment is
        // always the start.
        if (estadoBLESettings.preferences.getBoolean("firstRun", true) && entryScreen) {
            graph.setStartDestination(R.id.saltoEntradaFragment)
        } else {
            graph.setStartDestination(R.id.saltoFragment)
        }
        navController.graph = graph
    }

    private fun esSistemaInicializadoCorrectamente(): Boolean {
        // Short-circuit evaluation: the first missing service stops the remaining checks.
        return isLoginProviderInitialized()
            && isCommonsInitialized()
            && isCommonsAuthInitialized()
    }

    private fun isCommonsAuthInitialized(): Boolean {
        return CommonsAuth.getAuthTask() != null
    }

    private fun isCommonsInitialized(): Boolean {
        return CommonsBase.getResourcesManager() != null
            && CommonsBase.getTypeFaceProvider() != null
    }

    private fun isLoginProviderInitialized(): Boolean {
        return CommonsBase.getLoginProvider() != null
    }

    /**
     * This is public so that fragments can reapply the module title to the toolbar section text,
     * as SaltoEntradaFragment does.
     */
    fun cambiarTituloFragmento() {
        actionToolBar.setTextSeccion(tituloModulo)
    }

    fun showDialogoAyuda() {
        val dialogo: DialogFragment = HelpFragment().newInstance()
        // Back presses and outside touches do not dismiss the dialog, so only the dialog's own
        // controls close it.
        dialogo.isCancelable = false
        dialogo.show(this.supportFragmentManager, "fragment_edit_name")
    }
}
