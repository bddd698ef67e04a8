/*
 * Backs the promotions RecyclerView with up to two header rows before the promotions: the super
 * promo at position 0 when it is set, then the NPS survey web view when its url is set. headers()
 * counts the headers present, and every position, view type and index into mPromotions is derived
 * from it. So the header fields and the list are changed only inside this class, each change
 * followed by a notify call. Pages are appended with addPromotions, and closing a header clears
 * its field and removes its row. Taps go back to the PromotionsClickListener given in the
 * constructor.
 */
package net.cyritro.features.promotions.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.databinding.Appstyle2PromoItemBinding
import net.cyritro.databinding.PromosNpsItemBinding
import net.cyritro.databinding.PromosSuperpromoItemBinding
import net.cyritro.global.models.Promotion
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener

/**
 * The promotions list's rows: the highlighted promotion (super promo) first, then the NPS survey,
 * each while it is given and not closed, then the promotions of the pages received so far.
 */
class PromotionsAdapter(private val listener: PromotionsClickListener) :
    RecyclerView.Adapter<PromotionsAdapter.PromotionHolder>() {

    interface PromotionsClickListener {
        fun onPromotionClicked(promotion: Promotion)
        fun onSuperPromoClicked(superPromo: Promotion)
        fun onSuperPromoClosed(superPromo: Promotion)
    }

    /**
     * One holder serves all three row types; onBindViewHolder tells them apart by the binding's
     * class.
     */
    class PromotionHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var mSuperPromo: Promotion? = null
    private var mNpsSurveyUrl: String? = null
    private val mPromotions = ArrayList<Promotion>()

    /**
     * Example: with both headers set this gives 2, so list position 2 binds mPromotions[0]. With
     * only the NPS url it gives 1, and position 0 is the survey.
     */
    private fun headers(): Int = (if (mSuperPromo != null) 1 else 0) + (if (mNpsSurveyUrl != null) 1 else 0)

    /** The first page's super promo and NPS survey (an empty url shows none). */
    fun setHeaders(superPromo: Promotion?, npsSurveyUrl: String?) {
        mSuperPromo = superPromo
        // An empty url counts as no survey, so it adds no header row.
        mNpsSurveyUrl = if (npsSurveyUrl.isNullOrEmpty()) null else npsSurveyUrl
        notifyDataSetChanged()
    }

    fun addPromotions(promotions: List<Promotion>?) {
        // Pages are only appended, never replaced; a null page still notifies.
        if (promotions != null) mPromotions.addAll(promotions)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = headers() + mPromotions.size

    /**
     * Position 0 is the super promo only while it is set. Any other position below the header
     * count can only be the NPS row: with the super promo present that is position 1, and without
     * it position 0.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 && mSuperPromo != null -> TYPE_SUPER_PROMO
        position < headers() -> TYPE_NPS
        else -> TYPE_PROMO
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PromotionHolder(
            when (viewType) {
                TYPE_SUPER_PROMO -> PromosSuperpromoItemBinding.inflate(inflater, parent, false)
                TYPE_NPS -> PromosNpsItemBinding.inflate(inflater, parent, false)
                else -> Appstyle2PromoItemBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: PromotionHolder, position: Int) {
        when (val binding = holder.binding) {
            is PromosSuperpromoItemBinding -> mSuperPromo?.let { superPromo ->
                binding.tvPromoTitle.text = superPromo.title
                binding.pvSuperPromo.visibility = View.GONE
                loadImage(superPromo.image, binding.ivSuperPromoBackground)
                binding.cvSuperPromo.setOnClickListener(object : OnSafeClickListener() {
                    override fun onSafeClick(v: View?) {
                        listener.onSuperPromoClicked(superPromo)
                    }
                })
                binding.flSuperPromoClose.setOnClickListener {
                    // Clearing the field before notifyItemRemoved(0) makes the item count and view
                    // types already exclude the row when the removal is processed; the listener
                    // hears of the close afterwards.
                    mSuperPromo = null
                    notifyItemRemoved(0)
                    listener.onSuperPromoClosed(superPromo)
                }
            }

            is PromosNpsItemBinding -> {
                mNpsSurveyUrl?.let { binding.wvNpsPromo.loadUrl(it) }
                binding.flNpsPromoClose.setOnClickListener {
                    mNpsSurveyUrl = null
                    // The survey row's position is read from the holder because it is 0 or 1,
                    // depending on whether the super promo is still shown.
                    notifyItemRemoved(holder.bindingAdapterPosition)
                }
            }

            is Appstyle2PromoItemBinding -> {
                // The index is the position minus the header rows; for example, position 3 with
                // two headers binds mPromotions[1].
                val promotion = mPromotions[position - headers()]
                binding.tvPromoTitle.text = promotion.title
                binding.tvDaysLeft.visibility = View.GONE
                loadImage(promotion.image, binding.ivTopPromoImage)
                binding.itemPromoContent.setOnClickListener(object : OnSafeClickListener() {
                    override fun onSafeClick(v: View?) {
                        listener.onPromotionClicked(promotion)
                    }
                })
            }
        }
    }

    private fun loadImage(url: String?, view: android.widget.ImageView) {
        // A null or empty image url leaves the view as it is.
        if (!url.isNullOrEmpty()) {
            BitmapsUtils.GlideLoadImage(view.context, url, null, view, null, null, true, true, null)
        }
    }

    companion object {
        const val TYPE_SUPER_PROMO = 0
        const val TYPE_NPS = 1
        const val TYPE_PROMO = 2
    }
}
