/*
 * RecyclerView adapter that renders each PillPageUI as one page, decoding a Base64 image,
 * rendering HTML content, and forwarding the page's link to onPillClick when its button is
 * pressed. Binding writes only the fields that are present, then ocultarCamposVacios hides the
 * empty ones, so stale values left on recycled holders stay out of sight.
 */
package es.seldatro.android.tui.ui.objects

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import es.seldatro.android.tui.R

class PillPagerAdapter(
    private val pillPages: ArrayList<PillPageUI>,
    private val onPillClick: (String) -> Unit
) : RecyclerView.Adapter<PillPagerAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_pill_page)
        val title: TextView = itemView.findViewById(R.id.tv_pill_page_title)
        val text: TextView = itemView.findViewById(R.id.tv_pill_page_text)
        val button: Button = itemView.findViewById(R.id.bt_pill_page)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_pill_page, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int = pillPages.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val page = pillPages[position]

        // Runs for any non-null image, including an empty string, which decodes to a drawable with
        // no bitmap and is then hidden by ocultarCamposVacios.
        page.image?.let {
            holder.image.scaleType = ImageView.ScaleType.FIT_CENTER
            holder.image.setImageDrawable(transformStringIntoDrawable(holder.itemView.context, it))
            holder.image.scaleType = ImageView.ScaleType.FIT_CENTER
        }

        // Empty content leaves the previous holder's text in place; ocultarCamposVacios hides it.
        if (!page.content.isNullOrEmpty()) {
            holder.text.text = Html.fromHtml(page.content, Html.FROM_HTML_MODE_LEGACY)
        }

        holder.title.text = page.title

        holder.button.text = page.textLink

        if (!page.link.isNullOrEmpty()) {
            holder.button.setOnClickListener {
                onPillClick(page.link!!)
            }
        } else {
            // Clearing the listener keeps a recycled holder from opening the previous page's link.
            holder.button.setOnClickListener(null)
        }

        ocultarCamposVacios(holder, page)
    }

    private fun ocultarCamposVacios(holder: MyViewHolder, pillPage: PillPageUI) {
        holder.image.visibility = if (pillPage.image == null || pillPage.image == "") View.GONE else View.VISIBLE

        holder.title.visibility = if (pillPage.title == null || pillPage.title == "") View.GONE else View.VISIBLE

        holder.text.visibility = if (pillPage.content == null || pillPage.content == "") View.GONE else View.VISIBLE

        // Button visibility follows textLink, not link, so a page with a label but no link shows a
        // button that does nothing.
        holder.button.visibility = if (pillPage.textLink == null || pillPage.textLink == "") View.GONE else View.VISIBLE
    }

    private fun transformStringIntoDrawable(context: Context, base64: String): Drawable {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null for bytes that are not an image.
        val decompressBase64 = Base64.decode(base64, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(decompressBase64, 0, decompressBase64.size)
        return BitmapDrawable(context.resources, bitmap)
    }
}
