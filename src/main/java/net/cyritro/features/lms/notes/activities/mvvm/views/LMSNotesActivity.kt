/*
 * Hosts the notes screen by inflating its view binding, taking the notes view model from the
 * application-wide factory and setting up the toolbar. onCreate must assign the binding before
 * setupViews runs, because the toolbar calls read the binding through null-safe calls and would
 * silently do nothing if it were still null.
 */
package net.cyritro.features.lms.notes.activities.mvvm.views

import android.os.Bundle
import net.cyritro.AppCrueApplication
import net.cyritro.databinding.LmsNotesActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.lms.notes.activities.mvvm.viewmodel.LMSNotesViewModel
import net.cyritro.utils.global.BaseAnalytics

class LMSNotesActivity : BaseActivity() {

    private var binding: LmsNotesActivityBinding? = null

    var viewModel: LMSNotesViewModel? = null
        private set

    companion object {
        const val TAG = "LMSNotesActivity"
    }

    private fun setupViews() {
        val viewNotAs = binding?.tbLmsNotes?.ivCustomToolbarBack
        viewNotAs?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        setToolbarText()
    }

    /**
     * Always logs a single "openScreen" event with the given parameters; the events vararg is
     * ignored.
     */
    override fun logAnalytics(parameters: Bundle, vararg events: String) {
        val baseAnalytics = BaseAnalytics.getInstance(this)
        baseAnalytics?.logEvent("openScreen", parameters)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LmsNotesActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        viewModel = AppCrueApplication.appInstance.appViewModelFactory.lmsNotesViewModel
        setupViews()
    }

    /**
     * A null title, which is the default, falls back to the fixed screen title, so the title can
     * be reset by calling this with no argument.
     */
    fun setToolbarText(title: String? = null) {
        binding?.tbLmsNotes?.tvCustomToolbarTitle
            ?.text = if (title != null) title else "Mis notas"
    }
}
