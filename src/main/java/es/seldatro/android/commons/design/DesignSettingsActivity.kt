/*
 * Shows the colors and dark-mode flags in the shared CommonsBase.colorProvider, falling back to
 * library color resources for any unset value. From this screen the user can open a picker for
 * each color role, toggle the two flags, or clear everything. configureButtons runs on every
 * resume, so values changed while another activity was in front show on return. Checkbox listeners
 * create a provider if none exists and write it back to CommonsBase.
 */
package es.seldatro.android.commons.design

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.core.interfaces.ColorProvider
import es.seldatro.android.commons.design.colorselector.ColorType
import es.seldatro.android.commons.design.colorselector.UniversityColorActivity
import es.seldatro.android.commons.utils.R
import es.seldatro.android.commons.utils.databinding.ActivityDesignSettingsBinding

class DesignSettingsActivity : AppCompatActivity() {

    /**
     * Set in onCreate, which runs before onResume uses it in configureButtons.
     */
    private lateinit var binding: ActivityDesignSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDesignSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun onResume() {
        super.onResume()

        // This runs on each resume rather than once in onCreate, so the buttons reread the shared
        // provider after the color picker closes.
        configureButtons()

    }

    private fun configureButtons() {
        val colorProvider = CommonsBase.colorProvider

        // A null provider or a null field falls back to the resource color. For example, a
        // provider with only colorPrimary set colours the primary button with it and the other
        // buttons with resource defaults.
        val primaryColor = colorProvider?.colorPrimary ?: ContextCompat.getColor(this, R.color.dioid_base_primary)
        val accentColor = colorProvider?.colorSecondary ?: ContextCompat.getColor(this, R.color.dioid_base_secundary)
        val backgroundColor = colorProvider?.colorTertiary ?: ContextCompat.getColor(this, R.color.dioid_base_tertiary)
        val headerColor = colorProvider?.textColorOnPrimary ?: ContextCompat.getColor(this, R.color.dioid_text_on_primary)
        val bannerColor = colorProvider?.textColorOnSecondary ?: ContextCompat.getColor(this, R.color.dioid_text_on_secundary)
        val darkModeBaseColor = colorProvider?.darkModeBaseColor ?: ContextCompat.getColor(this, R.color.aqua)

        binding.primaryColorButton.setBackgroundColor(primaryColor)
        binding.secondaryColorButton.setBackgroundColor(accentColor)
        binding.tertiaryColorButton.setBackgroundColor(backgroundColor)
        binding.textColorOnPrimaryButton.setBackgroundColor(headerColor)
        binding.textColorOnSecondaryButton.setBackgroundColor(bannerColor)
        binding.darkModeColorButton.setBackgroundColor(darkModeBaseColor)

        // On repeat calls from resume or reset, the listeners set below are already attached, so a
        // changed value here triggers them.
        binding.darkModeCheckBox.isChecked = colorProvider?.isDarkModeEnabled ?: false
        binding.forceDarModeCheckBox.isChecked = colorProvider?.isForceDarkMode ?: false

        // If the "flavor" extra is missing, the text view shows an empty string.
        binding.flavorNameTextView.text = intent.getStringExtra("flavor") ?: ""

        binding.primaryColorButton.setOnClickListener {
            launchColorActivity(ColorType.PRIMARY)
        }

        binding.secondaryColorButton.setOnClickListener {
            launchColorActivity(ColorType.SECONDARY)
        }

        binding.tertiaryColorButton.setOnClickListener {
            launchColorActivity(ColorType.TERTIARY)
        }

        binding.textColorOnPrimaryButton.setOnClickListener {
            launchColorActivity(ColorType.TEXT_ON_PRIMARY)
        }

        binding.textColorOnSecondaryButton.setOnClickListener {
            launchColorActivity(ColorType.TEXT_ON_SECONDARY)
        }

        binding.darkModeColorButton.setOnClickListener {
            launchColorActivity(ColorType.DARK_MODE)
        }

        binding.darkModeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            val colorProvider = CommonsBase.colorProvider ?: ColorProvider()
            colorProvider.isDarkModeEnabled = isChecked
            CommonsBase.colorProvider = colorProvider
        }

        binding.forceDarModeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            val colorProvider = CommonsBase.colorProvider ?: ColorProvider()
            colorProvider.isForceDarkMode = isChecked
            CommonsBase.colorProvider = colorProvider
        }

        binding.resetButton.setOnClickListener {
            // Drops every custom color and flag; calling configureButtons again redraws the
            // defaults and attaches the listeners again.
            CommonsBase.colorProvider = null
            configureButtons()
        }
    }

    private fun launchColorActivity(colorType: ColorType) {
        // The role is passed as the enum's key under "color_type", and no result is awaited, so
        // any updates appear through onResume.
        val intent = Intent(this, UniversityColorActivity::class.java)
        intent.putExtra("color_type", colorType.key)
        startActivity(intent)
    }
}
