/*
 * Binds one shortcut to a card row of a RecyclerView, showing its title and an SVG icon read from
 * the app's external Downloads folder, and decides what a tap does. setShortcut stores the
 * shortcut and then loads its data. The click listener installed in init reads that stored field
 * only when the card is tapped. Barcode, QR and secure-code types put the shortcut in the
 * activity's view model and navigate to a fragment, and every other type goes to
 * shortcutClickListener. A missing or unparsable icon starts a download and one reread, and falls
 * back to a placeholder image.
 */
package es.seldatro.android.tui.ui.shortcuts

import android.content.Context
import android.graphics.Matrix
import android.graphics.Picture
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.os.Environment
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

import es.seldatro.android.tui.R
import es.seldatro.android.tui.databinding.ViewShortcutTuiBinding
import es.seldatro.android.tui.network.svg.SvgDownloader
import es.seldatro.android.tui.ui.MainVtuiActivity
import es.seldatro.android.tui.ui.objects.Shortcut

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Locale

import timber.log.Timber

/**
 * context is used only for the SvgDownloader calls; activity supplies the download directory, the
 * view model, the title and the tap report.
 */
class ShortcutViewHolder(
    val context: Context,
    itemBinding: ViewShortcutTuiBinding,
    private val activity: MainVtuiActivity
) : RecyclerView.ViewHolder(itemBinding.root) {

    private val imageViewIcono: ImageView = itemBinding.ivShortcut
    private val textViewTexto: TextView = itemBinding.tvShortcut
    private val contenedorShortcut: CardView = itemBinding.containerShortcutView

    /**
     * Written by setShortcut and read both while binding and at tap time, so the card acts on
     * whatever shortcut was bound last.
     */
    private var shortcut: Shortcut? = null
    var shortcutClickListener: OnShortcutClickListener? = null

    init {
        // The lambda reads the field when the tap happens, not when the holder is built, so a
        // recycled holder acts on its current shortcut.
        contenedorShortcut.setOnClickListener { doAction(shortcut) }
    }

    private fun doAction(shortcut: Shortcut?) {
        try {
            // The tap is reported with the title before the type check, so it is reported even
            // when the type later leads nowhere.
            activity.eventoMenuClick(shortcut?.title ?: "", "principal")
            // The type is matched upper-cased, so "qrCode" and "QRCODE" both navigate to the QR
            // screen; a null type falls to the listener branch, and a null shortcut throws at the
            // !! and ends in the catch.
            when (shortcut!!.type?.uppercase(Locale.getDefault())) {
                "QRCODE" -> {
                    navegacionQR(shortcut)
                }
                "BARCODE" -> {
                    navegacionBarcode(shortcut)
                }
                "SECURECODEJWE" -> {
                    // The three secure-code variants open the same dynamic QR destination.
                    navegacionQRDinamico(shortcut)
                }
                "SECURECODEJWT" -> {
                    navegacionQRDinamico(shortcut)
                }
                "SECURECODE" -> {
                    navegacionQRDinamico(shortcut)
                }
                else -> shortcutClickListener?.onClick(shortcut)
            }
        } catch (e: Exception) {
            // Any failure here is logged and swallowed, so a bad tap leaves the screen unchanged:
            // a null shortcut, a navigate call made from the wrong destination, or a listener
            // exception.
            Timber.e(e)
        }
    }

    private fun loadData() {
        // Needs a non-null shortcut: the !! throws here, before anything is shown, and nothing in
        // this method catches it.
        val pictureDrawable = loadIcon(shortcut!!)
        pictureDrawable?.let { drawable ->
            val resizedDrawable = resizePictureDrawable(drawable)
            // A loaded icon is redrawn at 48 by 48 before display.
            imageViewIcono.setImageDrawable(resizedDrawable)
        } ?: run {
            // Shown when the shortcut has no icon name or when both read attempts fail.
            imageViewIcono.setImageResource(R.drawable.ic_shortcut_placeholder)
        }
        shortcut?.let {
            textViewTexto.text = it.title
            contenedorShortcut.contentDescription = it.title
        }
    }

    /**
     * The icon name maps to "<icon>.svg" in the app-specific external Downloads directory. A
     * missing file or a parse error asks SvgDownloader for the file, then tries the read exactly
     * once more. That retry only succeeds if the file is readable by the time it runs. A null icon
     * name returns null without touching the disk.
     */
    private fun loadIcon(shortcut: Shortcut): PictureDrawable? {
        val shortcutIcon = shortcut.icon
        shortcutIcon?.let {
            try {
                val dir = File(
                    activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    "$shortcutIcon.svg"
                )
                Timber.d(dir.path)
                // use closes the stream even when parsing throws.
                val svg = FileInputStream(dir).use { SVG.getFromInputStream(it) }
                return PictureDrawable(svg.renderToPicture())
            } catch (e: FileNotFoundException) {
                Timber.e("ShortcutViewHolderFileNotFoundException: %s", e.message ?: "FileNotFoundException")
                SvgDownloader.downloadSvg(context, shortcutIcon)
                return reintentoIcono(shortcutIcon)
            } catch (e: SVGParseException) {
                Timber.e(e)
                SvgDownloader.downloadSvg(context, shortcutIcon)
                return reintentoIcono(shortcutIcon)
            }
        } ?: return null
    }

    private fun navegacionBarcode(shortcut: Shortcut) {
        // The shortcut is stored in the shared view model before navigating; the three navegacion
        // methods differ only in the action id.
        activity.viewModel.selectedShortcut = shortcut
        activity.setTitulo(shortcut.title)
        // The action ids start at tuiPrincipalFragment, so navigate throws
        // IllegalArgumentException if the current destination is another one; doAction catches it.
        this.itemView.findNavController()
            .navigate(
                R.id.action_tuiPrincipalFragment_to_barcodeIndependentFragment
            )
    }

    private fun navegacionQR(shortcut: Shortcut) {
        activity.viewModel.selectedShortcut = shortcut
        activity.setTitulo(shortcut.title)
        this.itemView.findNavController()
            .navigate(
                R.id.action_tuiPrincipalFragment_to_qrIndependentFragment
            )
    }

    private fun navegacionQRDinamico(shortcut: Shortcut) {
        activity.viewModel.selectedShortcut = shortcut
        activity.setTitulo(shortcut.title)
        this.itemView.findNavController()
            .navigate(
                R.id.action_tuiPrincipalFragment_to_tuiDynamicQrFragment
            )
    }

    /**
     * Repeats the read from loadIcon but logs failures and returns null instead of downloading
     * again, so a card triggers at most one download per bind.
     */
    private fun reintentoIcono(shortcutIcon: String): PictureDrawable? {
        var pictureDrawable: PictureDrawable? = null
        try {
            val dir = File(
                activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "$shortcutIcon.svg"
            )
            Timber.d("ShortcutViewHolder", dir.path)
            val svg = FileInputStream(dir).use { SVG.getFromInputStream(it) }
            pictureDrawable = PictureDrawable(svg.renderToPicture())
        } catch (e: FileNotFoundException) {
            Timber.e("ShortcutViewHolderFileNotFoundException2: %s", e.message ?: "FileNotFoundException")
        } catch (e: SVGParseException) {
            Timber.e("ShortcutViewHolderSVGParseException2: %s", e.message ?: "SVGParseException")
        }
        return pictureDrawable
    }

    private fun resizePictureDrawable(pictureDrawable: PictureDrawable): Drawable {
        val originalPicture = pictureDrawable.picture
        val desiredWidth = 48f
        val desiredHeight = 48f
        // The axes are scaled independently, so the aspect ratio is not kept: a 96 by 48 picture
        // gets scaleX 0.5 and scaleY 1, and a 24 by 24 one gets 2 and 2.
        val scaleX = desiredWidth / originalPicture.width
        val scaleY = desiredHeight / originalPicture.height
        val matrix = Matrix()
        matrix.setScale(scaleX, scaleY)
        val resizedPicture = Picture()
        // The new picture records at 48 by 48, which becomes the drawable's intrinsic size in
        // pixels.
        val canvas = resizedPicture.beginRecording(desiredWidth.toInt(), desiredHeight.toInt())
        canvas.concat(matrix)
        originalPicture.draw(canvas)
        resizedPicture.endRecording()
        return PictureDrawable(resizedPicture)
    }

    fun setShortcut(shortcut: Shortcut?) {
        // The field must be set before loadData, which reads it rather than taking a parameter.
        this.shortcut = shortcut
        loadData()
    }
}
