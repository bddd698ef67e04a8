/*
 * Shows the available locales as a selectable list, marking the persisted locale and the last
 * tapped row as selected. onCreateViewHolder inflates a data-bound row. onBindViewHolder styles
 * each row in setUpView, wires its tap in setClick, and has WidgetUtils redraw the row background
 * from its position. A tap stores the row's position in selectedPosition, restyles only that row,
 * and passes the locale to the ILangsClickListener. setUpView reads the shared selectedPosition
 * and currentLocale to decide each row's look.
 */
package net.cyritro.features.settings.activities.languages

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.R
import net.cyritro.databinding.SettingsLanguagesItemBinding
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.models.Locale
import net.cyritro.libuniversiacore.LocaleHelper

/**
 * Languages lists adapter, used to display current available languages and to allow their selection
 */
class LanguagesAdapter(
    private val mActivity: Activity,
    private val iLangsClickListener: ILangsClickListener,
    private val appStyle: Int?,
    private val locales: List<Locale>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at NO_POSITION, so before any tap only the row matching currentLocale is shown as
     * selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Read once when the adapter is built and compared against each Locale.code in setUpView.
     */
    private var currentLocale: String = LocaleHelper.getInstance(mActivity).getPersistedData()

    class LanguagesItemHolder(val binding: SettingsLanguagesItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    override fun getItemCount(): Int {
        // A null list yields zero rows, so no binding happens.
        return locales?.size ?: 0
    }

    /**
     * The background call gets first and last flags: with 3 locales, position 0 sets first true
     * and position 2 sets last true.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With a null list, row setup is skipped, but the background is still redrawn below.
        locales?.get(holder.bindingAdapterPosition)?.let {
            val holderItem = holder as LanguagesItemHolder
            setUpView(holderItem, it)
            setClick(holderItem, it)
        }
        // set background
        WidgetUtils.instance?.redrawBackgrounds(
            appStyle,
            locales?.size,
            position == 0,
            locales?.size != null && position == locales.size - 1,
            (holder as LanguagesItemHolder).binding.rlLangContainer,
            mActivity
        )
    }

    private fun setUpView(holder: LanguagesItemHolder, lang: Locale) {
        // Get localized language name
        val langName =
            AppInfoDataModel.getInstance().getLanguageName(lang.code)
        // Apply selected text style and show selected view, otherwise the default style
        if (selectedPosition == holder.bindingAdapterPosition || currentLocale == lang.code) {
            // The accessibility text prefixes the language name with the selected label, so screen
            // readers announce the selected state.
            holder.binding.itemEditLangsTitle.contentDescription =
                mActivity.resources.getString(net.cyritro.us.R.string.ACCESSIBILITY_ITEM_SELECTED) + " " + langName
            holder.binding.itemEditLangsTitle.setTextAppearance(net.cyritro.us.R.style.AppCrueStyleEnlaceXLarge)
            holder.binding.itemEditLangsSelected.visibility = View.VISIBLE
        } else {
            holder.binding.itemEditLangsTitle.contentDescription = langName
            holder.binding.itemEditLangsTitle.setTextAppearance(net.cyritro.us.R.style.AppCrueStyleLabelInputFields)
            holder.binding.itemEditLangsSelected.visibility = View.GONE
        }
        holder.binding.itemEditLangsTitle.text = langName
    }

    private fun setClick(holder: LanguagesItemHolder, lang: Locale) {
        holder.binding.rlLangContainer.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The position is recorded before the listener runs, so a rebind during the
                    // resulting dialog still styles this row as selected.
                    selectedPosition = holder.bindingAdapterPosition
                    // Only this holder is restyled, and other rows keep their look until rebound.
                    markElementAsSelected(holder)
                    iLangsClickListener.selectLang(lang)
                }
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SettingsLanguagesItemBinding>(
            inflater, R.layout.settings_languages_item, parent, false
        )
        return LanguagesItemHolder(binding)
    }

    /**
     * Sets a text colour rather than the selected text appearance used in setUpView, so a later
     * bind replaces this colour with that style.
     */
    private fun markElementAsSelected(holder: LanguagesAdapter.LanguagesItemHolder) {
        // Apply selected text style and make selected view visible
        holder.binding.itemEditLangsTitle.setTextColor(
            mActivity.getColor(
                R.color.appCrueColorTertiary
            )
        )
        holder.binding.itemEditLangsSelected.visibility = View.VISIBLE
    }

}
