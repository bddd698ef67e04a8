package net.cyritro.features.dashboard.activities.helper

import net.cyritro.libuniversiacore.BaseItem

/** Told of the new lists after a reorder, an activation or a deactivation. */
interface OnWidgetsListChangedListener {
    fun onActiveWidgetsListChanged(widgetList: MutableList<BaseItem>?)
    fun onActiveWidget(widgetsListActive: MutableList<BaseItem>?, widgetListDeactive: MutableList<BaseItem>?)
    fun onDeactiveWidget(widgetsListActive: MutableList<BaseItem>?, widgetListDeactive: MutableList<BaseItem>?)
}
