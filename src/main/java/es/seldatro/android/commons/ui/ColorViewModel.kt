package es.seldatro.android.commons.ui

import android.app.Application
import android.content.res.Configuration
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.utils.R
import timber.log.Timber

/**
 * ViewModel for managing color-related data in the application.
 *
 * This ViewModel is responsible for providing a [ColorPalette] that can be used
 * throughout the UI. The palette is built for the current theme mode (light or dark)
 * each time [updateColors] runs.
 *
 * Colors come from [es.seldatro.android.commons.core.CommonsBase.colorProvider]
 * if available; otherwise this class falls back to the `dioid_` prefixed [R] color resources.
 */
class ColorViewModel(
    private val application: Application
) : AndroidViewModel(application) {

    /**
     * Only updateColors writes this. It holds no value until the first build, and the init block
     * runs that build.
     */
    private val _colorPalette = MutableLiveData<ColorPalette>()

    /**
     * Exposes the [ColorPalette] to be used throughout the UI
     * This is read-only and updates whenever [updateColors] runs.
     *
     *
     * @return The current [ColorPalette].
     */
    val colorPalette: LiveData<ColorPalette> get() = _colorPalette

    /**
     * Initializes the [ColorViewModel] by building the palette for the current dark mode setting.
     */
    init {
        // Build once at construction so observers that attach later get a palette right away from
        // LiveData's latest value.
        updateColors()
    }

    /**
     * Determines if the application is currently in dark mode.
     *
     * Dark mode applies when the color provider forces it, or when the application's
     * configuration is set to night mode and the color provider enables dark mode.
     *
     *
     * @return `true` if the application is in dark mode, `false` otherwise.
     */
    fun isDarkMode(): Boolean {
        // && binds tighter than ||, so forced dark mode wins regardless of the system. System
        // night mode alone is not enough unless the provider also enables dark mode.
        return isForceDarkMode() ||
            (application.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                && isDarkModeEnabled()
    }

    /**
     * Rebuilds the color palette for the current theme mode and publishes it.
     */
    fun updateColors() {
        // Read once so every branch below uses the same mode. getColor still calls isDarkMode()
        // again on each lookup.
        val isDarkMode = isDarkMode()
        Timber.d("isDarkMode: ${isDarkMode}}")

        // Dark mode takes the provider's darkModeBaseColor, light mode its colorPrimary. Either
        // falls back to dioid_base_color, resolved for the matching day or night configuration.
        val baseColor = if (isDarkMode) {
            overrideWithDarkModeColor(R.color.dioid_base_color)
        } else {
            overrideWithPrimaryColor(R.color.dioid_base_color)
        }

        val brand = if (isDarkMode) {
            baseColor
        } else {
            overrideWithPrimaryColor(R.color.dioid_brand)
        }
        // Lightening returns an opaque color. For brand rgb(20,100,160), each channel gains 30% of
        // its distance to 255: 20+70.5, 100+46.5 and 160+28.5, truncated to rgb(90,146,188).
        val backgroundNavUnselected = lightenColor(brand)

        val primary = if (isDarkMode) {
            baseColor
        } else {
            overrideWithPrimaryColor(R.color.dioid_base_primary)
        }

        // In dark mode, secondary is baseColor lightened, because brand equals baseColor there.
        val secondary = if (isDarkMode) {
            backgroundNavUnselected
        } else {
            overrideWithPrimaryColor(R.color.dioid_brand)
        }
        val tertiary = if (isDarkMode) {
            getColor(R.color.dioid_base_tertiary)
        } else {
            overrideWithTertiaryColor(R.color.dioid_base_tertiary)
        }

        // Darkening keeps the RGB and only scales alpha to 70%. With alpha 255, base gets alpha
        // 178 and shows whatever lies behind it.
        val base = if (isDarkMode) {
            darkenColor(baseColor)
        } else {
            backgroundNavUnselected
        }
        val actionNavigationSelected = if (isDarkMode) {
            baseColor
        } else {
            overrideWithPrimaryColor(R.color.dioid_action_nav_selected)
        }
        val actionNavigationUnselected = getColor(R.color.dioid_action_nav_unselected)
        val actionToolbarTitle = lightenColor(brand)
        // R.color.white is resolved through the night configuration here, so a night-qualified
        // value applies.
        val actionToolbar = getColor(if (isDarkMode) R.color.white else R.color.dioid_action_toolbar)
        val actionMain = if (isDarkMode) {
            baseColor
        } else {
            overrideWithPrimaryColor(R.color.dioid_action_main)
        }
        val actionDisabled = getColor(R.color.dioid_action_disabled)
        val actionAlternativeOpen = getColor(R.color.actionAlternativeOpen)
        val actionSecondaryMain = if (isDarkMode) {
            baseColor
        } else {
            overrideWithSecondaryColor(R.color.dioid_button_main)
        }
        val actionAlternativeDefault = getColor(R.color.dioid_action_alternative_default)


        val white = getColor(R.color.dioid_white)
        val lightGrey3 = getColor(R.color.dioid_light_grey_3)
        val prefixedGrey = getColor(R.color.dioid_medium_grey)
        val brightGrey = getColor(R.color.dioid_darker_grey)
        val error = getColor(R.color.dioid_darker_error)
        val success = getColor(R.color.dioid_darker_success)

        val textToolbar =
            getColor(if (isDarkMode) R.color.white else R.color.dioid_text_toolbar)
        val textOnPrimary = if (isDarkMode) {
            getColor(R.color.dioid_text_on_primary)
        } else {
            overrideWithTextOnPrimaryColor(R.color.dioid_text_on_primary)
        }
        val textOnSecondary = if (isDarkMode) {
            getColor(R.color.dioid_text_on_secundary)
        } else {
            overrideWithTextOnSecondaryColor(R.color.dioid_text_on_secundary)
        }
        val textOnPrimaryDefault = getColor(R.color.dioid_text_on_primary)
        val textOnSecondaryDefault = getColor(R.color.dioid_text_on_secundary)
        val textPrimary = getColor(R.color.dioid_text_default)
        val textSecondary = getColor(R.color.dioid_text_alternative)
        val textDisabled = getColor(R.color.dioid_text_disabled)
        val textOnDisabled = getColor(R.color.dioid_text_on_disabled)
        val lightGrey4 = getColor(R.color.dioid_text_soft)
        val alternativeBackground = getColor(R.color.dioid_text_on_background_secundary)
        val tintMain = getColor(R.color.textSoftButton)
        val tintTitle = getColor(R.color.dioid_text_on_button)
        val textError = getColor(R.color.dioid_text_error)

        val toggleTextSelected = if (isDarkMode) {
            baseColor
        } else {
            overrideWithPrimaryColor(R.color.dioid_text_nav_selected)
        }
        val toggleTextDefault = getColor(R.color.dioid_text_nav_unselected)
        val toolbar = if (isDarkMode) {
            getColor(R.color.dioid_background_toolbar)
        } else {
            overrideWithPrimaryColor(R.color.dioid_background_toolbar)
        }
        val backgroundBrand = getColor(R.color.dioid_background_brand)
        val backgroundTertiary = getColor(R.color.dioid_background_secundary)
        val backgroundDefault = getColor(R.color.dioid_background_tertiary)
        val backgroundCalendar = getColor(R.color.dioid_background_default)
        val backgroundCleverTap = getColor(R.color.dioid_background_calendar)
        val backgroundModal = getColor(R.color.dioid_background_overlay)
        val backgroundHeavy = getColor(R.color.dioid_background_header)
        val borderDefault = getColor(R.color.dioid_border_default)
        val borderSoft = getColor(R.color.dioid_border_alternative)
        val borderSelected = if (isDarkMode) {
            baseColor
        } else {
            overrideWithPrimaryColor(R.color.dioid_border_selected)
        }
        val borderSuccess = getColor(R.color.dioid_border_success)


        val iconSweet = getColor(R.color.dioid_icon_default)
        val iconSoft = getColor(R.color.dioid_icon_soft)
        val iconMain = if (isDarkMode) {
            baseColor
        } else {
            overrideWithPrimaryColor(R.color.dioid_icon_error)
        }
        val iconDisabled = if (isDarkMode) {
            baseColor
        } else {
            overrideWithPrimaryColor(R.color.dioid_icon_info)
        }
        val iconSurfaceTransparent = getColor(R.color.dioid_icon_disabled)
        val actionInvite = getColor(R.color.dioid_icon_brand)
        val actionFreeStandard = getColor(R.color.dioid_icon_success)

        // Arguments are named, so this mapping decides which palette field gets which local value.
        // Read it rather than relying on the local names.
        val palette = ColorPalette(
            brand = brand,
            basePrimary = primary,
            basePrimaryGradient = base,
            baseSecondary = secondary,
            baseTertiary = tertiary,
            actionNavSelected = actionNavigationSelected,
            actionNavUnselected = actionNavigationUnselected,
            actionToolbar = actionToolbar,
            actionMain = actionMain,
            actionAlternative = actionToolbarTitle,
            actionDisabled = actionDisabled,
            actionAlternativeOpen = actionAlternativeOpen,
            actionButtonMain = actionSecondaryMain,
            actionAlternativeDefault = actionAlternativeDefault,
            white = white,
            regularGrey = lightGrey3,
            mediumGrey = prefixedGrey,
            darkerGrey = brightGrey,
            darkerError = error,
            darkerSuccess = success,
            textOnPrimary = textOnPrimary,
            textOnSecondary = textOnSecondary,
            textNavSelected = toggleTextSelected,
            textNavUnselected = toggleTextDefault,
            textToolbar = textToolbar,
            textOnMain = textOnPrimaryDefault,
            textInverted = textOnSecondaryDefault,
            textDefault = textPrimary,
            textAlternative = textSecondary,
            textDisabled = textDisabled,
            textOnDisabled = textOnDisabled,
            textSoft = lightGrey4,
            textOnBackgroundSecondary = alternativeBackground,
            textSoftButton = tintMain,
            textOnButton = tintTitle,
            iconDefault = iconSweet,
            iconSoft = iconSoft,
            iconError = iconMain,
            iconInfo = iconDisabled,
            iconDisabled = iconSurfaceTransparent,
            iconBrand = actionInvite,
            iconSuccess = actionFreeStandard,
            borderDefault = borderDefault,
            borderAlternative = borderSoft,
            borderSelected = borderSelected,
            borderSuccess = borderSuccess,
            backgroundToolbar = toolbar,
            backgroundBrand = backgroundBrand,
            backgroundTertiary = backgroundDefault,
            backgroundDefault = backgroundCalendar,
            backgroundCalendar = backgroundCleverTap,
            backgroundSecondary = backgroundTertiary,
            backgroundOverlay = backgroundModal,
            backgroundHeader = backgroundHeavy,
            textError = textError,
        )

        // Setting value must happen on the main thread; active observers are notified during this
        // call.
        _colorPalette.value = palette

    }

    /**
     * Darkens the given color.
     *
     * @param color The color to darken.
     * @return The darkened color.
     */
    private fun darkenColor(color: Int): Int = adjustColorBrightness(color, false)

    /**
     * Lightens the given color.
     *
     * @param color The color to lighten.
     * @return The lightened color.
     */
    private fun lightenColor(color: Int): Int = adjustColorBrightness(color, true)

    /**
     * Adjusts the brightness of a given color by lightening or darkening it.
     * Lightening moves each channel 30% towards white; darkening lowers the alpha by 30%.
     * @param color The original color as an integer.
     * @param lighten A boolean indicating whether to lighten the color (true) or darken it (false).
     * @return The adjusted color as an integer.
     */
    private fun adjustColorBrightness(color: Int, lighten: Boolean): Int {
        // Both branches clamp each channel to 0..255 before building the color.
        return if (lighten) {
            val red = (Color.red(color) + ((255 - Color.red(color)) * 0.3f)).toInt()
            val green = (Color.green(color) + ((255 - Color.green(color)) * 0.3f)).toInt()
            val blue = (Color.blue(color) + ((255 - Color.blue(color)) * 0.3f)).toInt()
            Color.rgb(
                maxOf(0, minOf(255, red)),
                maxOf(0, minOf(255, green)),
                maxOf(0, minOf(255, blue))
            )
        } else {
            // Truncation: 255 becomes 178 and 0 stays 0. Applying this repeatedly compounds, for
            // example 255 to 178 to 124.
            val alpha = (Color.alpha(color) * 0.7f).toInt()
            Color.argb(
                maxOf(0, minOf(255, alpha)),
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
        }
    }

    /**
     * Retrieves the color based on the current theme mode (light or dark).
     * @param colorResId The resource ID of the color.
     * @return The color as an integer.
     */
    private fun getColor(@ColorRes colorResId: Int): Int {
        // Resources are resolved in a configuration forced to match isDarkMode(), not the
        // system's. Forced dark mode therefore gets night-qualified colors even while the system
        // is in day mode.
        return if (isDarkMode()) {
            getColorForNightMode(colorResId)
        } else {
            getColorForDayMode(colorResId)
        }
    }

    /**
     * Retrieves the color for day mode based on the resource ID.
     * @param colorResId The resource ID of the color.
     * @return The color as an integer for day mode.
     */
    private fun getColorForDayMode(@ColorRes colorResId: Int): Int {
        // The configuration is copied so the application's own configuration is left unchanged.
        // `and` and `or` apply left to right, so the night bits are cleared first and then set to
        // NIGHT_NO.
        val configuration = Configuration(application.resources.configuration)
        configuration.uiMode =
            configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or Configuration.UI_MODE_NIGHT_NO
        // Each lookup creates a fresh configuration context, so one palette build creates dozens
        // of them.
        return androidx.core.content.ContextCompat.getColor(
            application.createConfigurationContext(configuration), colorResId
        )
    }

    /**
     * Retrieves the color for night mode based on the resource ID.
     * @param colorResId The resource ID of the color.
     * @return The color as an integer for night mode.
     */
    private fun getColorForNightMode(@ColorRes colorResId: Int): Int {
        // Same as the day variant, except the night bits are set to NIGHT_YES.
        val configuration = Configuration(application.resources.configuration)
        configuration.uiMode =
            configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or Configuration.UI_MODE_NIGHT_YES
        return androidx.core.content.ContextCompat.getColor(
            application.createConfigurationContext(configuration), colorResId
        )
    }

    /**
     * A non-null provided color is used as-is in both modes. Only a null one falls back to the
     * resource for the current mode.
     */
    private fun overrideWithCustomColor(
        baseColorResId: Int,
        colorProvided: Int?,
    ): Int {
        return colorProvided ?: getColor(baseColorResId)
    }

    /**
     * colorProvider is read on every call, so provider changes take effect on the next
     * updateColors.
     */
    private fun overrideWithPrimaryColor(
        baseColorResId: Int,
    ): Int {
        return overrideWithCustomColor(
            baseColorResId = baseColorResId,
            colorProvided = CommonsBase.colorProvider?.colorPrimary
        )
    }

    /**
     * Only used for the dark-mode base color; light mode goes through colorPrimary instead.
     */
    private fun overrideWithDarkModeColor(
        baseColorResId: Int,
    ): Int {
        return overrideWithCustomColor(
            baseColorResId = baseColorResId,
            colorProvided = CommonsBase.colorProvider?.darkModeBaseColor
        )
    }

    private fun overrideWithSecondaryColor(
        baseColorResId: Int,
    ): Int {
        return overrideWithCustomColor(
            baseColorResId = baseColorResId,
            colorProvided = CommonsBase.colorProvider?.colorSecondary
        )
    }

    private fun overrideWithTertiaryColor(
        baseColorResId: Int,
    ): Int {
        return overrideWithCustomColor(
            baseColorResId = baseColorResId,
            colorProvided = CommonsBase.colorProvider?.colorTertiary
        )
    }

    /**
     * Applied only in light mode; dark mode always uses the resource.
     */
    private fun overrideWithTextOnPrimaryColor(
        baseColorResId: Int,
    ): Int {
        return overrideWithCustomColor(
            baseColorResId = baseColorResId,
            colorProvided = CommonsBase.colorProvider?.textColorOnPrimary
        )
    }

    private fun overrideWithTextOnSecondaryColor(
        baseColorResId: Int,
    ): Int {
        return overrideWithCustomColor(
            baseColorResId = baseColorResId,
            colorProvided = CommonsBase.colorProvider?.textColorOnSecondary
        )
    }
}

/**
 * Determines if force dark mode is enabled based on the provided color provider.
 * @return A boolean indicating whether force dark mode is enabled.
 */
fun isForceDarkMode() =
    CommonsBase.colorProvider?.isForceDarkMode ?: false

/**
 * Determines if dark mode is enabled based on the provided color provider.
 * @return A boolean indicating whether dark mode is enabled.
 */
fun isDarkModeEnabled() =
    CommonsBase.colorProvider?.isDarkModeEnabled ?: false
