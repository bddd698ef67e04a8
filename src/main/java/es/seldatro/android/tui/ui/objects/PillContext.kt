/*
 * Pill categories, each paired with the exact string PillUI matches to pick it.
 */
package es.seldatro.android.tui.ui.objects

enum class PillContext(val valor: String) {

    GENERIC("GENERAL_DOUBTS"),
    ESC("ESC_GENERAL_DOUBTS"),
    CONFIGESC("ESC_CONFIGURATION_DOUBTS"),
    CONFIG("CONFIGURATION_DOUBTS"),
    NONE("NONE");

}
