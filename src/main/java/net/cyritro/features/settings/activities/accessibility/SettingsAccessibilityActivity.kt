/*
 * Shows the accessibility statement screen. onCreate inflates one of two layouts chosen by the app
 * style, then fills in the toolbar title, renders the statement text as HTML with tappable links,
 * wires the close button and logs a screen-open event. Every later step reads views bound in
 * mapAppStyleViews, so that method must run first; the lateinit fields throw if read before they
 * are set. The toolbar back area, the close button and the home menu item all go through
 * onBackPressedDispatcher, so they act like the system back action.
 */
package net.cyritro.features.settings.activities.accessibility

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondary
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.texts.HtmlParser

class SettingsAccessibilityActivity: BaseActivity() {
    private lateinit var tbSettingsAccessibility: LinearLayout
    private lateinit var rlSettingsAccessibilityLayout: RelativeLayout
    private lateinit var tvAccessibilitySubtitle: AppCompatTextView
    private lateinit var btnCloseAccessibility: CustomButtonSecondary
    private var mAppStyle: Int? = null

    companion object{
        const val TAG = "SettingsAccessibilityActivity"
    }

    /**
     * Any style other than STYLE_1, including a null style, falls through to the style 2 layout.
     * The lookups below run for either layout, so both layouts are expected to define the same
     * view ids.
     */
    private fun mapAppStyleViews() {
        mAppStyle = AppCrueApplication.getAppInstance().appStyle

        if (mAppStyle != null && mAppStyle == Configuration.AppStyles.STYLE_1.value)
            setContentView(R.layout.appstyle1_settings_accessibility_activity)
        else
            setContentView(R.layout.appstyle2_settings_accessibility_activity)

        tbSettingsAccessibility = findViewById(R.id.tbSettingsAccessibility)
        rlSettingsAccessibilityLayout = findViewById(R.id.rlSettingsAccessibilityLayout)
        // The subtitle and close button are searched for inside rlSettingsAccessibilityLayout, not
        // across the whole window.
        tvAccessibilitySubtitle = rlSettingsAccessibilityLayout.findViewById(R.id.tvAccessibilitySubtitle)
        btnCloseAccessibility = rlSettingsAccessibilityLayout.findViewById(R.id.btnCloseAccessibility)

    }

    private fun setUpClicks() {
        btnCloseAccessibility.setOnCustomClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    private fun setUpViews() {
        // The statement text comes from the app config singleton, and the first two TextViewParams
        // arguments are passed as null.
        val lParams = HtmlParser.TextViewParams(null, null, AppInfoDataModel.getInstance().appConfig.accessibilityStatement.textField)
        tvAccessibilitySubtitle.text = HtmlParser.setTextViewHTML(lParams, this, true)
        // Without LinkMovementMethod, link spans in the parsed HTML would still show but would not
        // respond to taps.
        tvAccessibilitySubtitle.movementMethod = LinkMovementMethod.getInstance();
    }

    private fun setupAccessibilityToolbar(){
        tbSettingsAccessibility.findViewById<AppCompatTextView>(R.id.tvCustomToolbarTitle)
            .text = resources.getString(net.cyritro.us.R.string.SETTINGS_ACCESSIBILITY_TITLE)
        tbSettingsAccessibility.findViewById<FrameLayout>(R.id.flCustomToolbarBack)
            .setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    onBackPressedDispatcher.onBackPressed()
                }
            })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapAppStyleViews()
        setupAccessibilityToolbar()
        setUpViews()
        setUpClicks()
        setupAnalytics()
    }

    /**
     * The action bar home button gets the same back behaviour as the custom toolbar and close
     * button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun setupAnalytics(){
        logAnalytics(bundleOf("screen_name" to "accessibility"), "openScreen")
    }
}
