/*
 * Base activity that turns errors into modal dialogs and shows or hides a loading spinner for its
 * subclasses. The show methods map a Throwable to one of three dialogs: no connection for
 * UnknownHostException, connection failure for ConnectException, and a generic dialog with the
 * exception's message otherwise. Each family of methods differs only in what the close button
 * does: dismiss the dialog, finish the activity, or dispatch a back press. Every dialog is built
 * through DioidDialogBuilder from a title, message and drawable, and none of them closes on a
 * touch outside it.
 */
package es.seldatro.android.commonui.util

import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import es.seldatro.android.commonui.R

import java.net.ConnectException
import java.net.UnknownHostException

open class CommonDioidActivity : AppCompatActivity() {

    /**
     * Set only by the String overload of mostrarMensajeErrorGenerico, because the Throwable-based
     * methods keep their dialog in a local, so cerrarMensajeDeError cancels only the last dialog
     * shown from a String.
     */
    private var dialog: AlertDialog? = null
    /**
     * Replaced by a new SpinnerGiratorio on every mostrarSpinner or ocultarSpinner call.
     */
    private var spinnerGiratorio: SpinnerGiratorio? = null

    fun mostrarMensajeErrorGenerico(mensaje: String?) {
        // A null message shows nothing and leaves the previously stored dialog in place.
        mensaje ?: return
        dialog = crearDialogErrorGenerico(mensaje)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    fun mostrarMensajeErrorGenerico(throwable: Throwable) {
        // For example, an UnknownHostException picks the no-connection dialog, while an
        // IllegalStateException with a null message falls to the else branch and shows
        // R.string.error_desconocido as its text.
        val dialog = when (throwable) {
            is UnknownHostException -> crearDialogSinConexion()
            is ConnectException -> crearDialogErrorConexion()
            else -> {
                (throwable.message ?: getString(R.string.error_desconocido))
                    .let(::crearDialogErrorGenerico)
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Chaining works because create dispatches to DioidDialogBuilder's override even though the
     * setters return AlertDialog.Builder; with no listener set, the close button keeps its default
     * dismiss.
     */
    private fun crearDialog(title: String, mensaje: String, iconoError: Int): AlertDialog {
        return DioidDialogBuilder(this)
            .setMessage(mensaje)
            .setTitle(title)
            .setIcon(iconoError)
            .create()
    }

    private fun crearDialogCerrarActivity(title: String, mensaje: String, iconoError: Int): AlertDialog {
        val builder = DioidDialogBuilder(this)
        // The builder is kept in a val because setMessage returns AlertDialog.Builder, which does
        // not declare setOnClickButton.
        builder.setMessage(mensaje)
            .setTitle(title)
            .setIcon(iconoError)
        // The listener replaces the close button's dismiss, so pressing it finishes the activity
        // rather than only closing the dialog.
        builder.setOnClickButton { finish() }
        return builder.create()
    }

    private fun crearDialogErrorConexion(): AlertDialog {
        return crearDialog(
            title = getString(R.string.lo_sentimos),
            mensaje = getString(R.string.no_hemos_podido),
            iconoError = R.drawable.ic_conexion_perdida
        )
    }

    private fun crearDialogErrorConexionCerrarActivity(): AlertDialog {
        return crearDialogCerrarActivity(
            title = getString(R.string.lo_sentimos),
            mensaje = getString(R.string.no_hemos_podido),
            iconoError = R.drawable.ic_conexion_perdida
        )
    }

    private fun crearDialogErrorConexionParaVolverAtras(): AlertDialog {
        return crearDialogParaVolverAtras(
            title = getString(R.string.lo_sentimos),
            mensaje = getString(R.string.no_hemos_podido),
            iconoError = R.drawable.ic_conexion_perdida
        )
    }

    private fun crearDialogErrorGenerico(error: String): AlertDialog {
        return crearDialog(
            title = getString(R.string.error),
            mensaje = error,
            iconoError = R.drawable.ic_warning_relleno
        )
    }

    private fun crearDialogErrorGenericoCerrarActivity(error: String): AlertDialog {
        return crearDialogCerrarActivity(
            title = getString(R.string.error),
            mensaje = error,
            iconoError = R.drawable.ic_warning_relleno
        )
    }

    private fun crearDialogErrorGenericoParaVolverAtras(error: String): AlertDialog {
        return crearDialogParaVolverAtras(
            title = getString(R.string.error),
            mensaje = error,
            iconoError = R.drawable.ic_warning_relleno
        )
    }

    private fun crearDialogParaVolverAtras(title: String, mensaje: String, iconoError: Int): AlertDialog {
        val builder = DioidDialogBuilder(this)
        builder.setMessage(mensaje)
            .setTitle(title)
            .setIcon(iconoError)
        // Routes through the dispatcher so that registered OnBackPressedCallbacks run before the
        // activity's default back handling.
        builder.setOnClickButton { onBackPressedDispatcher.onBackPressed() }
        return builder.create()
    }

    private fun crearDialogSinConexion(): AlertDialog {
        return crearDialog(
            title = getString(R.string.sin_conexion),
            mensaje = getString(R.string.comprueba_wifi),
            iconoError = R.drawable.ic_wifi_lost
        )
    }

    private fun crearDialogSinConexionCerrarActivity(): AlertDialog {
        return crearDialogCerrarActivity(
            title = getString(R.string.sin_conexion),
            mensaje = getString(R.string.comprueba_wifi),
            iconoError = R.drawable.ic_wifi_lost
        )
    }

    private fun crearDialogSinConexionParaVolverAtras(): AlertDialog {
        return crearDialogParaVolverAtras(
            title = getString(R.string.sin_conexion),
            mensaje = getString(R.string.comprueba_wifi),
            iconoError = R.drawable.ic_wifi_lost
        )
    }

    /**
     * Does nothing if no dialog has yet been shown from a String message.
     */
    fun cerrarMensajeDeError() {
        dialog?.cancel()
    }

    fun mostrarMensajeErrorGenericoCerrarActivity(throwable: Throwable) {
        val dialog = when (throwable) {
            is UnknownHostException -> crearDialogSinConexionCerrarActivity()
            is ConnectException -> crearDialogErrorConexionCerrarActivity()
            else -> {
                (throwable.message ?: getString(R.string.error_desconocido))
                    .let(::crearDialogErrorGenericoCerrarActivity)
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    fun mostrarMensajeErrorGenericoVolverAtras(throwable: Throwable) {
        val dialog = when (throwable) {
            is UnknownHostException -> crearDialogSinConexionParaVolverAtras()
            is ConnectException -> crearDialogErrorConexionParaVolverAtras()
            else -> {
                (throwable.message ?: getString(R.string.error_desconocido))
                    .let(::crearDialogErrorGenericoParaVolverAtras)
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    fun mostrarSpinner() {
        // The root is looked up in the current content view on each call, so it is found only when
        // the installed layout contains frameCardSpinnerGiratorio.
        val root = findViewById<View>(R.id.frameCardSpinnerGiratorio)
        spinnerGiratorio = SpinnerGiratorio(root).apply {
            mostrarSpinner()
        }
    }

    fun ocultarSpinner() {
        // Builds another wrapper rather than reusing the spinnerGiratorio created in
        // mostrarSpinner.
        val root = findViewById<View>(R.id.frameCardSpinnerGiratorio)
        spinnerGiratorio = SpinnerGiratorio(root).apply {
            ocultarSpinner()
        }
    }
}
