/*
 * Mutable pill model holding its pages; the context string is mapped once, at construction, to the
 * PillContext whose valor matches exactly, so "ESC_GENERAL_DOUBTS" gives ESC while null or unknown
 * strings give NONE.
 */
package es.seldatro.android.tui.ui.objects

import java.util.ArrayList

class PillUI(
    var pillId: Int?, var title: String?, var icon: String?, var iconColor: String?,
    contextString: String?, var pillPageList: ArrayList<PillPageUI>?
) {

    val contextEnum: PillContext = contextString?.let { stringToEnum(it) } ?: PillContext.NONE

    private fun stringToEnum(contextString: String): PillContext {
        PillContext.values().forEach {
            if (it.valor == contextString)
                return it
        }
        return PillContext.NONE
    }
}
