package es.seldatro.android.commons.ui

/**
 * Color palette containing all the color roles to be applied into the application
 */
data class ColorPalette(
    // Base
    val brand: Int,
    val basePrimary: Int,
    val basePrimaryGradient: Int,
    val baseSecondary: Int,
    val baseTertiary: Int,

    // Actions
    val actionNavSelected: Int,
    val actionNavUnselected: Int,
    val actionToolbar: Int,
    val actionMain: Int,
    val actionAlternative: Int,
    val actionDisabled: Int,
    val actionAlternativeOpen: Int,
    val actionButtonMain: Int,
    val actionAlternativeDefault: Int,

    // Color system
    val white: Int,
    val regularGrey: Int,
    val mediumGrey: Int,
    val darkerGrey: Int,
    val darkerError: Int,
    val darkerSuccess: Int,

    // Texts
    val textOnPrimary: Int,
    val textOnSecondary: Int,
    val textNavSelected: Int,
    val textNavUnselected: Int,
    val textToolbar: Int,
    val textOnMain: Int,
    val textInverted: Int,
    val textDefault: Int,
    val textAlternative: Int,
    val textDisabled: Int,
    val textOnDisabled: Int,
    val textSoft: Int,
    val textOnBackgroundSecondary: Int,
    val textSoftButton: Int,
    val textOnButton: Int,
    val textError: Int,

    // Backgrounds
    var backgroundToolbar: Int,
    val backgroundBrand: Int,
    val backgroundTertiary: Int,
    val backgroundDefault: Int,
    val backgroundCalendar: Int,
    val backgroundSecondary: Int,
    val backgroundOverlay: Int,
    val backgroundHeader: Int,

    // Borders
    val borderDefault: Int,
    val borderAlternative: Int,
    val borderSelected: Int,
    val borderSuccess: Int,

    // Icons
    val iconSoft: Int,
    val iconDefault: Int,
    val iconError: Int,
    val iconInfo: Int,
    val iconDisabled: Int,
    val iconBrand: Int,
    val iconSuccess: Int,
)
