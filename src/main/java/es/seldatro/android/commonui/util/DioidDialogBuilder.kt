/*
 * Builds AlertDialogs whose title, message and icon are drawn in the custom dialog_error layout
 * instead of the standard dialog areas. The setters only record values. create inflates the
 * layout, fills it and attaches it, then wires the close button to dismiss the dialog or, if
 * setOnClickButton was called, to run the given listener instead.
 */
package es.seldatro.android.commonui.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog

import es.seldatro.android.commonui.R

class DioidDialogBuilder(context: Context) : AlertDialog.Builder(context) {

    private var titulo: CharSequence? = null
    private var mensaje: CharSequence? = null
    @DrawableRes
    private var iconoId: Int = 0

    /**
     * Decides in create between the default dismiss and onClickButton, so the no-op default is
     * never attached.
     */
    private var tieneListener = false
    private var onClickButton: View.OnClickListener = View.OnClickListener { }

    private fun configurarBotonCierreDialogo(view: View, dialogo: AlertDialog) {
        val botonCerrar = view.findViewById<ImageButton>(R.id.ib_cerrar_dialogo_error)
        botonCerrar.setOnClickListener {
            dialogo.dismiss()
        }
    }

    @SuppressLint("InflateParams")
    private fun establecerVistaPersonalizada(): View {
        val inflater = LayoutInflater.from(context)
        // No parent exists before the dialog is built, hence the null root and the suppressed lint
        // warning; the layout_ attributes on the layout's root are therefore not applied.
        val view = inflater.inflate(R.layout.dialog_error, null)
        view.findViewById<TextView>(R.id.tv_titulo_error).text = titulo
        view.findViewById<TextView>(R.id.tv_detalle_error).text = mensaje
        // If setIcon is never called, the id stays 0, which clears the background and leaves the
        // exclamation hidden.
        view.findViewById<ImageView>(R.id.iv_logo_error).setBackgroundResource(iconoId)
        // The exclamation is shown only over ic_warning_relleno; INVISIBLE keeps its space in the
        // layout for the other icons.
        if (iconoId == R.drawable.ic_warning_relleno) {
            view.findViewById<TextView>(R.id.tv_exclamation).visibility = View.VISIBLE
        } else {
            view.findViewById<TextView>(R.id.tv_exclamation).visibility = View.INVISIBLE
        }
        return view
    }

    override fun create(): AlertDialog {
        val view = establecerVistaPersonalizada()
        // The view is set before super.create so that the created dialog contains it.
        setView(view)
        val dialog = super.create()
        if (tieneListener.not()) {
            configurarBotonCierreDialogo(view, dialog)
        } else {
            view.findViewById<ImageButton>(R.id.ib_cerrar_dialogo_error).setOnClickListener(onClickButton)
        }
        return dialog
    }

    override fun setIcon(@DrawableRes iconId: Int): AlertDialog.Builder {
        // The value is stored rather than passed to the base builder, so the standard icon area
        // stays empty; setMessage and setTitle do the same.
        iconoId = iconId
        return this
    }

    override fun setMessage(message: CharSequence?): AlertDialog.Builder {
        mensaje = message
        return this
    }

    fun setOnClickButton(onClickListener: View.OnClickListener): AlertDialog.Builder {
        tieneListener = true
        onClickButton = onClickListener
        return this
    }

    override fun setTitle(title: CharSequence?): AlertDialog.Builder {
        titulo = title
        return this
    }
}
