/*
 * Lists the color slots a picked color can fill, each tied to a string key. fromString maps an
 * intent extra back to its slot.
 */
package es.seldatro.android.commons.design.colorselector

enum class ColorType(val key: String) {
    PRIMARY("simulador_color_primary"),
    SECONDARY("simulador_color_secondary"),
    TERTIARY("simulador_color_tertiary"),
    TEXT_ON_PRIMARY("simulador_color_text_on_primary"),
    TEXT_ON_SECONDARY("simulador_color_text_on_secondary"),
    DARK_MODE("simulador_dark_mode_color");

    companion object {

        const val BUNDLE_COLOR_TYPE_KEY = "color_type"
        const val BUNDLE_FLAVOR = "flavor"

        /**
         * Returns null for a null or unmatched key.
         */
        fun fromString(value: String?): ColorType? {
            return entries.find { it.key == value }
        }
    }
}
