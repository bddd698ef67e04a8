/*
 * A screen that asks again for the permissions the BLE view model lists, or opens this app's
 * system settings page. A result arrives through the solicitarPermisos launcher. Only a grant of
 * every requested permission tells the view model and pops this fragment off the parent back
 * stack.
 */
package es.seldatro.android.iseolock.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import es.seldatro.android.iseolock.R
import es.seldatro.android.saltolock.ui.ble.EstadoBLEViewModel

/**
 * Shown when the Bluetooth or location permissions were refused: asks for them again or opens the app's
 * settings; once granted, goes back to the locks.
 */
class PermisoRechazadoFragment : Fragment() {

    companion object {
        const val TAG = "IseoPermisoRechazado"

        @JvmStatic
        fun onPrimaryClick(fragment: PermisoRechazadoFragment, view: View) {
            // Requests the set returned by obtenerPermisosNecesarios, so this screen asks for
            // exactly what the view model needs. The answer arrives in the solicitarPermisos
            // callback.
            fragment.solicitarPermisos.launch(fragment.bleViewModel.obtenerPermisosNecesarios())
        }

        @JvmStatic
        fun onSecondaryClick(fragment: PermisoRechazadoFragment, view: View) {
            // The URI built here has the form package:<this app's package name>, which makes the
            // system open this app's own details page, where denied permissions can be switched on
            // by hand.
            fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", fragment.requireContext().packageName, null)))
        }
    }

    private val bleViewModel: EstadoBLEViewModel by activityViewModels()

    /**
     * Registered as a property initializer, which runs while the fragment is being constructed,
     * before it is created, as the Activity Result API requires.
     */
    private val solicitarPermisos =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permisos ->
            if (permisos.isNotEmpty() && permisos.values.all { it }) {
                bleViewModel.seAceptaPermiso()
                parentFragmentManager.popBackStack()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vista = inflater.inflate(R.layout.fragment_permiso_rechazado, container, false)
        vista.findViewById<View>(R.id.bt_reintentar_permisos).setOnClickListener(PermisoRechazadoClickListener(this, 0))
        vista.findViewById<View>(R.id.bt_abrir_ajustes).setOnClickListener(PermisoRechazadoClickListener(this, 1))
        return vista
    }
}
