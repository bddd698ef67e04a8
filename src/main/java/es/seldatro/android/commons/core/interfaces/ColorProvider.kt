/*
 * Holds optional theme color overrides and dark-mode flags; a null color field means no override
 * is set.
 */
package es.seldatro.android.commons.core.interfaces

data class ColorProvider(
    var colorPrimary: Int? = null,
    var colorSecondary: Int? = null,
    var colorTertiary: Int? = null,
    var textColorOnPrimary: Int? = null,
    var textColorOnSecondary: Int? = null,
    var darkModeBaseColor: Int? = null,
    var isDarkModeEnabled: Boolean = false,
    var isForceDarkMode: Boolean = false
)
