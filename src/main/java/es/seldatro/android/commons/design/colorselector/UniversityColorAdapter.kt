/*
 * Binds each University to a row that shows its name and a swatch of its color. When a row is
 * tapped, it passes that color as an int to the click callback given by the owner.
 */
package es.seldatro.android.commons.design.colorselector

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.seldatro.android.commons.utils.databinding.ItemUniversityColorBinding

class UniversityColorAdapter(
    private val universities: List<University>,
    private val onItemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<UniversityColorAdapter.UniversityViewHolder>() {

    inner class UniversityViewHolder(private val binding: ItemUniversityColorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(university: University) {
            binding.universityName.text = university.name

            // Null or empty colors fall back to Color.GRAY. Any other string must be accepted by
            // Color.parseColor, such as a #RRGGBB value, or it throws IllegalArgumentException.
            val colorInt = if (university.primaryColor.isNullOrEmpty()) {
                Color.GRAY
            } else {
                Color.parseColor(university.primaryColor)
            }
            binding.universityPrimaryColor.setBackgroundColor(colorInt)
            // The listener is set again on every bind, so a recycled row reports the color of its
            // current entry.
            binding.root.setOnClickListener { onItemClickListener(colorInt) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversityViewHolder {
        val binding = ItemUniversityColorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return UniversityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UniversityViewHolder, position: Int) {
        holder.bind(universities[position])
    }

    override fun getItemCount(): Int {
        return universities.size
    }
}
