/*
 * Toolbar whose colours and action icon come from XML attributes, whose title follows the
 * navigation destination, and whose action button goes back. The host calls setRotuloRaiz for the
 * start label, setActivity for the fallback and setupWithNavController for the title updates.
 * Without an activity, pressing the action at the graph's start does nothing.
 */
package es.seldatro.android.commonui.util

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import es.seldatro.android.commonui.R

/**
 * The modules' toolbar (layout toolbar_dioid): the section title and an action that goes back, up
 * the navigation graph or, at its start, out of the activity.
 */
class AppSeldatroToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Toolbar(context, attrs) {

    private var rotuloRaiz: String? = null
    private var activity: Activity? = null
    private var navController: NavController? = null
    private val colorBarra: Int
    private val textoSeccionColor: Int
    private val iconoAccionImagen: Int

    /**
     * Attributes that are not set read as 0, which means the default is kept; a colour set to
     * fully transparent 0 is treated the same way.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AppSeldatroToolBar)
        colorBarra = a.getColor(R.styleable.AppSeldatroToolBar_colorBarra, 0)
        textoSeccionColor = a.getColor(R.styleable.AppSeldatroToolBar_textoSeccionColor, 0)
        iconoAccionImagen = a.getResourceId(R.styleable.AppSeldatroToolBar_iconoAccionImagen, 0)
        a.recycle()
        if (colorBarra != 0) setBackgroundColor(colorBarra)
    }

    /**
     * The title and icon views are children of the inflated layout, so they are looked up here,
     * once they exist, and not in init.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (textoSeccionColor != 0) findViewById<TextView>(R.id.tv_seccion_toolbar)?.setTextColor(textoSeccionColor)
        if (iconoAccionImagen != 0) findViewById<ImageView>(R.id.iv_accion_toolbar)?.setImageResource(iconoAccionImagen)
        findViewById<ImageView>(R.id.iv_accion_toolbar)?.setOnClickListener { volver() }
    }

    fun setRotuloRaiz(rotulo: String?) {
        rotuloRaiz = rotulo
        setTextSeccion(rotulo)
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun setTextSeccion(texto: String?) {
        findViewById<TextView>(R.id.tv_seccion_toolbar)?.text = texto
    }

    /**
     * The section shows the root label at the graph's start and each destination's label after it.
     */
    fun setupWithNavController(navController: NavController) {
        this.navController = navController
        navController.addOnDestinationChangedListener { controller, destination, _ ->
            val enRaiz = destination.id == controller.graph.startDestinationId
            // A destination without a label falls back to the root label. At the start destination
            // the root label shows even if that destination has a label of its own.
            setTextSeccion(if (enRaiz) rotuloRaiz else destination.label?.toString() ?: rotuloRaiz)
        }
    }

    private fun volver() {
        // navigateUp returns false at the start destination, and with no NavController the
        // comparison with true also fails, so both cases finish the activity.
        if (navController?.navigateUp() != true) {
            activity?.finish()
        }
    }
}
