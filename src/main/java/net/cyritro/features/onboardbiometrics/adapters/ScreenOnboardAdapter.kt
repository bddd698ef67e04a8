/*
 * Pages the card photo candidates as fragments, one per file, and keeps the fragment list as the
 * adapter's data. addImage appends a fragment and notifies the pager. Because every item reports
 * POSITION_NONE, the pager rebuilds its pages on each change, so the new photo shows up.
 */
package net.cyritro.features.onboardbiometrics.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.network.responses.FilesResultResponse

/** The photos to choose the card's from: the gathered ones, then those the user adds. */
class ScreenOnboardAdapter(fm: FragmentManager, files: ArrayList<FilesResultResponse?>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Null files are kept and become pages without an image.
     */
    val fragments: MutableList<ImageFragment> = files.map { ImageFragment.of(it) }.toMutableList()

    override fun getItem(position: Int): ImageFragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * POSITION_NONE makes the pager drop and recreate every page after notifyDataSetChanged,
     * instead of keeping stale ones.
     */
    override fun getItemPosition(item: Any): Int = POSITION_NONE

    /** Adds a photo (Base64 JPEG) at the end. */
    fun addImage(base64Image: String) {
        fragments.add(ImageFragment.of(FilesResultResponse(null, base64Image)))
        notifyDataSetChanged()
    }

    /** One photo of the pager. */
    class ImageFragment : Fragment() {
        /**
         * Set by of() right after construction, before the fragment creates its view.
         */
        var imageDataBase64: FilesResultResponse? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val image = ImageView(inflater.context)
            // A missing file or missing content leaves an empty ImageView.
            imageDataBase64?.mContent?.let { image.setImageBitmap(BitmapsUtils.getBitmapFromBase64String(it)) }
            return image
        }

        companion object {
            fun of(file: FilesResultResponse?) = ImageFragment().apply { imageDataBase64 = file }
        }
    }
}
