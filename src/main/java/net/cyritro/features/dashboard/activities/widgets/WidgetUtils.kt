/*
 * Helpers for the dashboard widget lists: they merge the widgets sent by the service with the
 * order and grouping saved in stored preferences, drop app widgets that have no package, and style
 * list rows. getActiveAndLockedWidgets drives processAllWidgets, which handles the Highlighted,
 * Sortable and Footer classes in that order. For each class it reads a stored JSON list and keeps
 * the service widgets whose ids match, or else takes the service widgets of exactly that class.
 * getAllSaved instead rebuilds a Widgets object straight from the stored JSON. The remaining
 * methods convert dp values to pixel margins and pick unique, top, middle or bottom row drawables
 * by position and app style.
 */
package net.cyritro.features.dashboard.activities.widgets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import app.crypto.util.SecurityUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sigma.core.util.setMargins
import net.cyritro.global.models.Widgets
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.Footer
import net.cyritro.libuniversiacore.Highlighted
import net.cyritro.libuniversiacore.Param
import net.cyritro.libuniversiacore.Sortable
import net.cyritro.us.R
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

class WidgetUtils {

    companion object {
        private var mInstance: WidgetUtils? = null

        val instance: WidgetUtils?
            get() {
                // The instance is created on first access and the same object is returned
                // afterwards.
                if (mInstance == null) mInstance = WidgetUtils()
                return mInstance
            }

        /**
         * Filters the list in place through its iterator, so the caller's list is changed and
         * returned. An item is removed only when destinyType is "app" and packageApp is null or
         * empty, which is the same rule mustHideAppWidget applies to a single item.
         */
        fun removeUnavailableApps(items: MutableList<BaseItem>): MutableList<BaseItem> {
            items.iterator().let {
                while (it.hasNext()) {
                    it.next().run iterator@ {
                        if (destinyType == "app" &&
                            (packageApp == null || packageApp.isEmpty())) it.remove()
                    }
                }
            }
            return items
        }

        const val TAG = "WidgetUtils"
    }

    /**
     * The result follows the saved order, not the service order. For example, saved ids [3, 1]
     * against service ids [1, 2, 3] append the service widgets 3 and then 1. Saved entries with a
     * null id, or with no match, add nothing. A service list holding the same id twice adds that
     * widget twice.
     */
    private fun addExistingWidgets(list: List<BaseItem>, widgetsFromService: List<BaseItem>, savedWidgets: MutableList<BaseItem>)
    {
        val existingWidgets = ArrayList<BaseItem>()

        list.forEach { item ->
            widgetsFromService.forEach { widget ->
                if (item.id != null && item.id == widget.id)(existingWidgets as ArrayList).add(widget)
            }
        }

        savedWidgets.addAll(existingWidgets)
    }

    /**
     * Compares runtime classes for exact equality, so a subclass of clazz is not picked up; the
     * service order is kept.
     */
    private fun addWidgets(clazz: Class<out BaseItem>, widgetsFromService: List<BaseItem>, savedWidgets: MutableList<BaseItem>)
    {
        val savedWidgetsList = ArrayList<BaseItem>()

        widgetsFromService.forEach { widget ->
            if (widget::class.java == clazz)(savedWidgetsList as ArrayList).add(widget)
        }

        savedWidgets.addAll(savedWidgetsList)
    }

    /**
     * With null params the intent comes back unchanged. Each param becomes a string extra, and
     * because extras are keyed by name, a later param with the same name overwrites an earlier
     * one. The same Intent object is returned.
     */
    fun addParamsToIntent(launchIntent: Intent, widget: BaseItem): Intent {
        val params = widget.params?.size

        params?.let {
            for (i in 0 until params) {
                launchIntent.putExtra(widget.params[i].name, widget.params[i].value)
            }
        }

        return launchIntent
    }

    /**
     * Any class other than the three listed gets no saved list, so processAllWidgets falls back to
     * addWidgets for it.
     */
    private fun getSuitableSerializedData(aClass: Class<out BaseItem>) : String {
        val crypted = AppCrueCryptedPrefs.getInstance()

        return when(aClass){
            Highlighted::class.java -> crypted.hightlightedWidgets
            Sortable::class.java -> crypted.activeWidgets
            Footer::class.java -> crypted.footerWidgets
            else -> ""
        }
    }

    /**
     * A stored string that Gson cannot parse is logged, and the unfiltered service list is
     * returned.
     */
    fun getActiveAndLockedWidgets(widgetsFromService: List<BaseItem>): List<BaseItem> {

        try {
            val widgetsList = processAllWidgets(widgetsFromService, Highlighted::class.java,
                                                                    Sortable::class.java,
                                                                    Footer::class.java)

            // An empty merge result, for example when no saved ids match, falls back to the
            // service list rather than showing nothing.
            return (if (widgetsList.isNotEmpty()) widgetsList else widgetsFromService)

        } catch (exception: JsonSyntaxException) {
            SecurityUtils.logAppError("JsonSyntaxException: ", exception.message, TAG)
        }

        return widgetsFromService
    }

    /**
     * Widgets accumulate into one list in the order of types, so all highlighted widgets come
     * before sortable ones, and sortable ones before footer ones. Gson errors are not caught here
     * and reach the caller.
     */
    private fun processAllWidgets(widgetsFromService: List<BaseItem>, vararg types: Class<out BaseItem>) : List<BaseItem> {
        val savedWidgets = ArrayList<BaseItem>()

        types.forEach { aClass ->

            val widgetsList = getSuitableSerializedData(aClass)

            when {
                widgetsList.isNotEmpty() -> {

                    // Only the id of each parsed entry is used later; the widget objects
                    // themselves come from widgetsFromService.
                    val list: List<BaseItem> = Gson().fromJson(widgetsList, object : TypeToken<List<BaseItem>>() {}.type)
                    addExistingWidgets(list, widgetsFromService, savedWidgets)
                }

                else -> addWidgets(aClass, widgetsFromService, savedWidgets)
            }
        }

        return savedWidgets
    }

    /**
     * Mutates the given Widgets and returns it. Each group is replaced only when its stored string
     * is non-empty; otherwise the incoming entries stay. Parse errors propagate because nothing
     * here catches JsonSyntaxException.
     */
    fun getAllSaved(widgetsList: Widgets) : Widgets {
        val crypted = AppCrueCryptedPrefs.getInstance()
        val hightlighted = crypted.hightlightedWidgets
        val sortable = crypted.activeWidgets
        val deactivated = crypted.deactivatedWidgets
        val footer = crypted.footerWidgets

        if (hightlighted?.isNotEmpty() == true) {
            widgetsList.highlighted.clear()
            widgetsList.highlighted
                    .addAll(Gson().fromJson(hightlighted, object : TypeToken<List<BaseItem>>() {}.type))
        }

        if (sortable?.isNotEmpty() == true) {
            widgetsList.sortable.clear()
            widgetsList.sortable.addAll(Gson().fromJson(sortable, object : TypeToken<List<BaseItem>>() {}.type))
        }

        // Deactivated widgets are appended after the sortable group, which may already have been
        // replaced, so they end up at the tail of sortable.
        if (deactivated?.isNotEmpty() == true)
            widgetsList.sortable.addAll(Gson().fromJson(deactivated, object : TypeToken<List<BaseItem>>() {}.type))

        if (footer?.isNotEmpty() == true) {
            widgetsList.footer.clear()
            widgetsList.footer
                    .addAll(Gson().fromJson(footer, object : TypeToken<List<BaseItem>>() {}.type))
        }

        return widgetsList
    }

    
    /**
     * The width comes from the full system display, not the context, and is then scaled. For
     * example, 1080 px times 0.45 gives 486 px. At density 3, position 0 gets an 8 dp (24 px) left
     * margin and every other position gets 2 dp (6 px), so only the first item is inset from the
     * edge.
     */
    fun getWidgetItemWidthAndMargins(context: Context, position: Int, widthScale: Double): FrameLayout.LayoutParams{
        //defining layout margins compatible to any device dpi.

        val width = (Resources.getSystem().displayMetrics.widthPixels * widthScale).toInt()

        val layoutParam = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        val metrics = context.resources.displayMetrics

        val left = if (position != 0)
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, metrics).toInt()
        else
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics).toInt()

        val right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics).toInt()
        val top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, metrics).toInt()
        val bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, metrics).toInt()

        layoutParam.setMargins(left, top, right, bottom)

        return layoutParam
    }

    /**
     * This suits a two-column grid: even positions get 10 dp on the left and 5 dp on the right,
     * and odd positions get the reverse. Two neighbouring cells therefore leave 10 dp between them
     * and 10 dp at the outer edges. For example, pos 3 is odd, so its margins are left 5 dp and
     * right 10 dp.
     */
    fun getLayoutMargins(context: Context, pos: Int): ViewGroup.LayoutParams{
        //defining layout margins compatible to any device dpi.
        val isEven = pos % 2 == 0

        val metrics = context.resources.displayMetrics

        val left = if (isEven)
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, metrics).toInt()
        else
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, metrics).toInt()

        val right = if (isEven)
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, metrics).toInt()
        else
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, metrics).toInt()

        val top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, metrics).toInt()
        val bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, metrics).toInt()

        val layoutParam = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        layoutParam.setMargins(left, top, right, bottom)


        return layoutParam
    }

    fun mustHideAppWidget(publicInfoItem: BaseItem?): Boolean {

        val hasPackage = publicInfoItem?.packageApp != null
                && !publicInfoItem.packageApp.isEmpty()

        return publicInfoItem?.destinyType == "app" && !hasPackage
    }

    /**
     * The order of the when branches decides the case. A single-item list always uses the unique
     * background even though it is also first. With a null appStyle, the unique, top and bottom
     * branches set nothing and do not fall through to the middle style.
     */
    fun redrawBackgrounds(appStyle: Int?, itemsListSize: Int?, isFirst: Boolean?, isLast: Boolean?, itemView: View, context: Context?) {

        // restore margins
        if (isFirst == true) setMargins(itemView, 0, 0, 0, 0)

        when {
            itemsListSize == 1 ->
                appStyle?.let {
                    // A null context sets both the background and the foreground to null, in this
                    // branch and in every other setUp method.
                    setUpUniqueBackground(appStyle, itemView, context)
                }
            isFirst == true ->
                appStyle?.let {
                    setUpTopBackground(appStyle, itemView, context)
                }
            isLast == true ->
                appStyle?.let {
                    setUpBottomBackground(appStyle, itemView, context)
                }
            else -> setUpMiddleBackground(itemView, context)
        }
    }

    private fun setUpUniqueBackground(mAppStyle: Int, itemView: View, context: Context?) {

        val bgResId = when {
            // Only STYLE_2 selects the style2 drawables; every other style value uses style1.
            mAppStyle == Configuration.AppStyles.STYLE_2.value ->
                R.drawable.core_appstyle2_item_unique_bg

            else -> R.drawable.core_appstyle1_item_unique_bg
        }

        val fgResId = when {
            mAppStyle == Configuration.AppStyles.STYLE_2.value ->
                R.drawable.core_appstyle2_item_unique_fg

            else -> R.drawable.core_appstyle1_item_unique_fg
        }

        itemView.background =
                context?.let { AppCompatResources.getDrawable(it, bgResId) }

        itemView.foreground =
                context?.let { AppCompatResources.getDrawable(it, fgResId) }
    }

    private fun setUpTopBackground(mAppStyle: Int, itemView: View, context: Context?) {

        val bgResId = when {
            mAppStyle == Configuration.AppStyles.STYLE_2.value ->
                R.drawable.core_appstyle2_item_top_bg

            else -> R.drawable.core_appstyle1_item_top_bg
        }

        val fgResId = when {
            mAppStyle == Configuration.AppStyles.STYLE_2.value ->
                R.drawable.core_appstyle2_item_top_fg

            else -> R.drawable.core_appstyle1_item_top_fg
        }

        itemView.background =
                context?.let { AppCompatResources.getDrawable(it, bgResId) }

        itemView.foreground =
                context?.let { AppCompatResources.getDrawable(it, fgResId) }

    }

    /**
     * Middle rows do not depend on the app style, so every style shares one pair of drawables.
     */
    private fun setUpMiddleBackground(itemView: View, context: Context?) {

        itemView.background =
                context?.let {
                AppCompatResources.getDrawable(
                        it,
                        R.drawable.core_appstylecommon_item_middle_bg)
        }

        itemView.foreground =
                context?.let {
                AppCompatResources.getDrawable(
                        it,
                        R.drawable.core_appstylecommon_item_middle_fg)
        }
    }

    private fun setUpBottomBackground(mAppStyle: Int, itemView: View, context: Context?) {

        val bgResId = when {
            mAppStyle == Configuration.AppStyles.STYLE_2.value ->
                R.drawable.core_appstyle2_item_bottom_bg

            else -> R.drawable.core_appstyle1_item_bottom_bg
        }

        val fgResId = when {
            mAppStyle == Configuration.AppStyles.STYLE_2.value ->
                R.drawable.core_appstyle2_item_bottom_fg

            else -> R.drawable.core_appstyle1_item_bottom_fg
        }

        itemView.background =
                context?.let { AppCompatResources.getDrawable(it, bgResId) }

        itemView.foreground =
                context?.let { AppCompatResources.getDrawable(it, fgResId) }
    }

    /**
     * The first parameter whose name matches decides the result, and later entries with the same
     * name are ignored. A null value means "name present", so it returns true on any name match. A
     * null or empty list returns false.
     */
    fun searchParamsNameValue(parameters: List<Param>?, name: String?, value: String?): Boolean {

        if (!parameters.isNullOrEmpty()) {
            for (item in parameters) {
                if (item.name == name) {
                    return if (value != null)
                        item.value == value
                    else
                        true
                }
            }
        }

        return false
    }

    /**
     * Each dp value is converted to pixels with the activity's display metrics. For example, 16 dp
     * at density 2.0 gives 32 px.
     */
    fun setMarginsDp(activity: Activity, itemContent: ViewGroup, marginTopDp: Int, marginBottomDp: Int,
                    marginStartDp: Int, marginEndDp: Int) {

        val metrics = activity.resources.displayMetrics

        val marginTop
                = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginTopDp.toFloat(), metrics).toInt()

        val marginBottom
                = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginBottomDp.toFloat(), metrics).toInt()

        val marginStart
                = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginStartDp.toFloat(), metrics).toInt()

        val marginEnd
                = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginEndDp.toFloat(), metrics).toInt()

        (itemContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The start and end values are passed as the left and right margins.
            setMargins(marginStart, marginTop, marginEnd, marginBottom)
            // The params are assigned back to the view so that the view requests a new layout. The
            // cast above throws if the view's layout params are not MarginLayoutParams.
            itemContent.layoutParams = this
        }
    }
}
