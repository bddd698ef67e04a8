/*
 * Contract for telling whether a list position holds the first widget or the last widget.
 */
package net.cyritro.features.dashboard.activities.helper

import net.cyritro.libuniversiacore.BaseItem

interface CombinedPositionHelper {
    fun isFirstWidget(position: Int): Boolean
    fun isLastWidget(widgetsList: List<BaseItem>?, position: Int): Boolean
}
