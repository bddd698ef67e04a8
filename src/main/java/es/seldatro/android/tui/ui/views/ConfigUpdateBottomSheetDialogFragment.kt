/*
 * A bottom sheet that asks the user to confirm a data update. It shares TuiPrincipalViewModel with
 * its activity. Continuing dismisses the sheet and asks the view model to download the cards and
 * configuration. If the checkbox is ticked, it first stores a per-user "don't ask again" flag in
 * shared preferences. The close icon and cancel button use ConfigUpdateClickDispatcher with codes
 * 0 and 1. The hosting activity must be a MainVtuiActivity, because onResume casts to it.
 */
package es.seldatro.android.tui.ui.views

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.seldatro.android.tui.R
import es.seldatro.android.tui.VirtualViewModelFactory
import es.seldatro.android.tui.preferences.TuiSettings
import es.seldatro.android.tui.ui.MainVtuiActivity
import es.seldatro.android.tui.ui.TuiPrincipalViewModel

class ConfigUpdateBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so the view model and its state outlive this sheet.
     */
    private val viewModel by activityViewModels<TuiPrincipalViewModel> {
        VirtualViewModelFactory(requireActivity().application)
    }

    companion object {
        /**
         * Both handlers ignore the view and only dismiss the sheet.
         */
        @JvmStatic
        fun onCloseClick(fragment: ConfigUpdateBottomSheetDialogFragment, view: View) {
            fragment.dismiss()
        }

        @JvmStatic
        fun onCancelClick(fragment: ConfigUpdateBottomSheetDialogFragment, view: View) {
            fragment.dismiss()
        }

        /**
         * Serves both as the preferences file name and as the prefix of each key.
         */
        private  const val NO_PREGUNTAR = "NoPreguntar"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.dialog_config_update_bottom_sheet_fragment, container, false)
        return v
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as MainVtuiActivity
        // Logs a screen view each time the sheet resumes, not only the first time.
        activity.eventoScreenViewAnalytics("/carnet-universitario/inicio/actualizacion-datos", "carnet-universitario")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.iv_cerrar_dialog).setOnClickListener(ConfigUpdateClickDispatcher(this, 0))

        val cbNoMostrarAviso = view.findViewById<CheckBox>(R.id.cb_no_mostrar_aviso)
        view.findViewById<Button>(R.id.bt_actualizacion_continuar).setOnClickListener {
            // The flag is written only when the box is checked. Leaving it unchecked never clears
            // an earlier flag.
            if(cbNoMostrarAviso.isChecked){
                guardarNoVolverAPreguntar()
            }
            dismiss()
            viewModel.descargaTarjetasYESCConfig()
        }

        view.findViewById<Button>(R.id.bt_actualizacion_cancelar).setOnClickListener(ConfigUpdateClickDispatcher(this, 1))
    }

    private fun guardarNoVolverAPreguntar() {
        val loginIss = TuiSettings(requireContext()).readLoginProviderUserId()
        // The key joins the prefix and the login provider user id. For example, id "abc" gives
        // "NoPreguntarabc", so each user keeps a separate flag in the same file.
        val userId = NO_PREGUNTAR + loginIss
        val sharedPref: SharedPreferences = requireContext().getSharedPreferences(
            NO_PREGUNTAR, Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putBoolean(userId, true)
            // apply saves in the background without blocking the UI thread.
            apply()
        }
    }
}
