/*
 * Binds a list of ConfigView items to RecyclerView rows, each a card with an icon, a label and a
 * switch. onCreateViewHolder inflates the row layout and onBindViewHolder fills it from the item
 * at that position. configurarSwitch then styles the switch and wires user toggles to the item's
 * funcionChecked or funcionUnchecked callback, reporting each toggle to the activity's analytics.
 * Rows are recycled, so each bind resets every visual property and listener it touches.
 */
package es.seldatro.android.tui.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.switchmaterial.SwitchMaterial

import es.seldatro.android.tui.R
import es.seldatro.android.tui.ui.MainVtuiActivity

class CustomConfigAdapter(
    val context: Context,
    private val buttonList: List<ConfigView>,
    private val activity: MainVtuiActivity)
    : RecyclerView.Adapter<CustomConfigAdapter.ViewHolder>() {

    private val inflater: LayoutInflater

    init {
        // The inflater is built once from the adapter's context and reused for every row created
        // in onCreateViewHolder.
        this.inflater = LayoutInflater.from(context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The background is set on every bind so a recycled row never keeps styling from another
        // item.
        holder.configView.findViewById<CardView>(R.id.container_config_view).setBackgroundResource(R.drawable.custom_background_config_unique)
        holder.configView.findViewById<ImageView>(R.id.iv_config_view).background = buttonList[position].icon
        holder.configView.findViewById<TextView>(R.id.tv_config_view).text = buttonList[position].text
        configurarSwitch(holder, buttonList[position])
    }

    private fun configurarSwitch(holder: ViewHolder, configView: ConfigView) {
        val switchConfigView = holder.configView.findViewById<SwitchMaterial>(R.id.switch_config_view)
        switchConfigView.thumbTintList =
            context.getColorStateList(R.color.colorBackgroundDefault)
        switchConfigView.trackDrawable = context.resources.getDrawable(R.drawable.custom_switch_track, context.theme)
        // A recycled row still carries the listener from its previous item; clearing it keeps that
        // item's callbacks from running on this bind.
        switchConfigView.setOnCheckedChangeListener(null)
        switchConfigView.isChecked = configView.sliderChecked
        // The track tint follows sliderChecked here, matching the colour the listener would apply,
        // so a freshly bound row looks the same as one the user toggled.
        switchConfigView.trackTintList = context.getColorStateList(
            if (configView.sliderChecked) R.color.colorActionAlternativeSelected else R.color.colorBackgroundStrong)
        // Each user toggle recolours the track at once, logs an analytics event and then runs the
        // item's callback; toggling twice runs both callbacks, one after the other.
        switchConfigView.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                activity.eventoCardInteractionAnalytics("carnet predeterminado-si")

                switchConfigView.trackTintList =
                    context.getColorStateList(R.color.colorActionAlternativeSelected)
                configView.funcionChecked.invoke()

            } else {
                activity.eventoCardInteractionAnalytics("carnet predeterminado-no")
                switchConfigView.trackTintList =
                    context.getColorStateList(R.color.colorBackgroundStrong)
                configView.funcionUnchecked.invoke()
            }

        }
        // The checked state is set before the listener is attached, so binding fires no callbacks.
        // Disabling stops user toggles only.
        switchConfigView.isEnabled = !configView.switchBloqueado
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.view_config_tui, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return buttonList.size
    }

    /**
     * Only the config_view container is cached; its child views are looked up by id on each bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var configView: View = itemView.findViewById(R.id.config_view)

    }
}
