/*
 * Hosts the navigation graph and the toolbar for this screen. onCreate only sets the layout and
 * the status bar colour. The first resume reads a ShortcutItem from the launching intent's extras
 * and sets the graph on the nav host. It then builds the toolbar with the item's title, a white
 * background, black text and a tinted back arrow. Up navigation is routed to the back action.
 */
package es.seldatro.android.didenty.ui

import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController

import es.seldatro.android.didenty.R
import es.seldatro.android.didenty.data.ShortcutItem
import es.seldatro.android.didenty.utils.toShortcutItem

import timber.log.Timber

class DIDentyActivity : AppCompatActivity() {

    lateinit var toolbar: Toolbar

    var shortcutItem: ShortcutItem? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_didenty_main)
        window.statusBarColor = getColor(es.seldatro.android.commonui.R.color.primary)
    }

    public override fun onResume() {
        super.onResume()
        // Setup runs only while shortcutItem is null. Once the extras yield an item, later resumes
        // skip it, so the graph and toolbar are not set up again.
        if (shortcutItem == null){
            recuperarValoresIntent()
            configurarBarraSuperior()
        }
    }

    /**
     * Function para configurar la barra superior de la actividad
     */
    private fun configurarBarraSuperior() {
        // Must run after recuperarValoresIntent so that shortcutItem is already read; a null item
        // leaves the title null. The !! throws if the layout has no view with this id.
        toolbar = findViewById<Toolbar>(R.id.toolbar_didenty)!!
        val toolbarTitle = shortcutItem?.mainTitleLabel
        toolbar.title = toolbarTitle
        setSupportActionBar(toolbar)
        configFuentesBarraSuperior()
        configurarActionBar()
    }

    private fun configurarActionBar() {
        supportActionBar?.apply {
            // If the drawable fails to load, the default up indicator stays, but up is still
            // enabled below.
            AppCompatResources.getDrawable(this@DIDentyActivity, es.seldatro.android.commonui.R.drawable.ic_flecha_atras)
                ?.let { drawable ->
                    drawable.setTint(getColor(es.seldatro.android.commonui.R.color.primary))
                    setHomeAsUpIndicator(drawable)
                }
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Function para configurar los colores de la barra superior
     */
    private fun configFuentesBarraSuperior() {
        try {
            toolbar.apply {
                setBackgroundColor(Color.WHITE)
                setTitleTextColor(Color.BLACK)
            }
        } catch (ex: Exception) {
            // A failure while colouring is only printed, so configurarActionBar still runs
            // afterwards.
            ex.printStackTrace()
        }
    }

    /**
     * Funcion para extraer los datos de la actividad
     */
    private fun recuperarValoresIntent() {
        val extras = this.intent.extras
        // Stays null when the intent carries no extras.
        shortcutItem = extras?.toShortcutItem()
        Timber.d("shortcutItem: $shortcutItem")
        // Needs a NavHost with this id in the layout; setting the graph shows its start
        // destination.
        findNavController(R.id.nav_host_fragment)
            .setGraph(R.navigation.nav_graph_didenty)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves exactly like back, and returning true marks the up event as handled.
        onBackPressed()
        return true
    }
}
