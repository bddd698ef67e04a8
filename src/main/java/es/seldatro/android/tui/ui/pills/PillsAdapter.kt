/*
 * Lists pills as cards showing a title and an SVG icon, and forwards card taps to an optional
 * listener. An icon is read from rutaIconos as "<icon>.svg". When the pill has an iconColor, the
 * "currentColor" text is replaced before parsing. The SVG is rendered with AndroidSVG into a
 * Picture, rescaled to 64×64 and tinted with the brand colour. If the file is missing or fails to
 * parse, SvgDownloader is asked for it and the file is read once more; if that also fails, a
 * placeholder image is shown. All of this runs synchronously inside onBindViewHolder on every
 * bind.
 */
package es.seldatro.android.tui.ui.pills

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Picture
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import es.seldatro.android.tui.R
import es.seldatro.android.tui.network.svg.SvgDownloader
import es.seldatro.android.tui.ui.objects.PillUI
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * Rows map one-to-one onto pillsUI by position.
 */
internal class PillsAdapter(
    private val context: Context,
    private val pillsUI: ArrayList<PillUI>,
    private val rutaIconos: File?,
    private val onViewClickListener: OnPillClickListener?
) : RecyclerView.Adapter<PillsAdapter.MyViewHolder>() {

    /**
     * Plain text replaced anywhere in the SVG source, not only in fill attributes.
     */
    private val FILL_COLOR_SVG = "currentColor"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(context)

        return MyViewHolder(
            inflater.inflate(
                R.layout.view_faq_button,
                parent, false
            )
        )
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val pill = pillsUI[position]
        holder.title.text = pill.title

        // The listener captures the pill bound at this moment; rebinding the holder replaces it.
        holder.card.setOnClickListener { onPillItemClick(this, pill, it) }
        // Null when the pill has no icon or both load attempts fail.
        val pictureDrawable = loadIcon(pill)

        if (pictureDrawable != null) {
            val resizedDrawable = resizePictureDrawable(pictureDrawable)
            resizedDrawable.setTint(context.getColor(R.color.colorIconBrand))
            holder.image.setImageDrawable(resizedDrawable)
        } else {
            holder.image.setImageResource(R.drawable.ic_pill_placeholder)
        }

    }

    companion object {
        /**
         * on view item in pills carousel clicked
         * @param pillsAdapter reference to the adapter
         * @param pill UI info associated to current view
         * @param it reference to click view
         */
        private fun onPillItemClick(
            pillsAdapter: PillsAdapter,
            pill: PillUI,
            it: View?
        ) {
            // A null listener makes taps do nothing.
            pillsAdapter.onViewClickListener?.onClick(pill)
        }
    }

    override fun getItemCount(): Int {
        return pillsUI.size
    }

    private fun loadIcon(pill: PillUI): PictureDrawable? {
        if (pill.icon == null) return null
        try {
            // Example: icon "home" resolves to rutaIconos/home.svg; with a null rutaIconos,
            // java.io.File treats the name as a path relative to the working directory.
            val file = File(rutaIconos, "${pill.icon!!}.svg")
            Timber.d(file.path)

            // A missing file throws FileNotFoundException here, which leads to the download path.
            val inputStream = FileInputStream(file)

            // Si hay color personalizado, modificar el SVG antes de renderizar
            if (pill.iconColor != null) {
                try {
                    // Reads the whole file as text and closes the stream.
                    val svgString = inputStream.bufferedReader().use { it.readText() }
                    // Example: iconColor "FF0000" turns each "currentColor" into "#FF0000", so the
                    // colour is expected without a leading '#'.
                    val modifiedSvgString = svgString.replace(
                        FILL_COLOR_SVG,
                        "#${pill.iconColor}"
                    )

                    val svg = SVG.getFromString(modifiedSvgString)
                    return PictureDrawable(svg.renderToPicture())
                } catch (e: Exception) {
                    Timber.e(e, "Error al procesar SVG con color personalizado")
                    // Fallback al svg sin modificar
                    val svg = FileInputStream(file).use { SVG.getFromInputStream(it) }
                    return PictureDrawable(svg.renderToPicture())
                }
            } else {
                // Sin color personalizado, usar directamente
                val svg = inputStream.use { SVG.getFromInputStream(it) }
                return PictureDrawable(svg.renderToPicture())
            }
        } catch (e: FileNotFoundException) {
            Timber.e(e)
            // The retry right after the download request succeeds only if the file exists and
            // parses by the time reintentoIcono reads it.
            SvgDownloader.downloadSvg(context, pill.icon!!)
            return reintentoIcono(pill.icon!!)
        } catch (e: SVGParseException) {
            Timber.e(e)
            SvgDownloader.downloadSvg(context, pill.icon!!)
            return reintentoIcono(pill.icon!!)
        }
    }

    /**
     * Makes one further attempt without requesting a download, and returns null on failure so the
     * caller shows the placeholder.
     */
    private fun reintentoIcono(pillIcon: String): PictureDrawable? {
        try {
            val file = File(rutaIconos, "$pillIcon.svg")
            Timber.d("PillsAdapter", file.path)
            val svg = FileInputStream(file).use { SVG.getFromInputStream(it) }

            return PictureDrawable(svg.renderToPicture())
        } catch (e: FileNotFoundException) {
            Timber.e(e)
        } catch (e: SVGParseException) {
            Timber.e(e)
        }
        return null
    }

    /**
     * These view ids come from the view_faq_button layout inflated in onCreateViewHolder.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_icon_faq_button)
        val title: TextView = itemView.findViewById(R.id.tv_text_faq_button)
        val card: CardView = itemView.findViewById(R.id.container_faq_button)
    }

    private fun resizePictureDrawable(pictureDrawable: PictureDrawable): Drawable {
        val picture = pictureDrawable.picture
        // Each axis is scaled separately: a 24×24 picture gets about 2.667 on both axes, while a
        // 32×16 picture gets 2 and 4 and is stretched to fill the square.
        val scaleWidth = 64f / picture.width
        val scaleHeight = 64f / picture.height
        val matrix = Matrix()
        matrix.setScale(scaleWidth, scaleHeight)
        val resizedPicture = Picture()
        // The matrix maps the original picture bounds onto this 64×64 recording canvas.
        val canvas = resizedPicture.beginRecording(64, 64)
        canvas.concat(matrix)
        picture.draw(canvas)
        resizedPicture.endRecording()
        return PictureDrawable(resizedPicture)
    }

}
