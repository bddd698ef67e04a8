/*
 * Asks again for the permissions that the shared EstadoBLEViewModel reports as needed, or opens
 * this app's page in system settings. When a result grants every requested permission, the view
 * model is told and this screen is popped.
 */
package es.seldatro.android.saltolock.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import es.seldatro.android.saltolock.R
import es.seldatro.android.saltolock.ui.ble.EstadoBLEViewModel

/**
 * Shown when the Bluetooth or location permissions were refused: asks for them again or opens the app's
 * settings; once granted, goes back to the lock.
 */
class PermisoRechazadoFragment : Fragment() {

    /**
     * Scoped to the activity, so seAceptaPermiso reaches the same instance that other fragments of
     * that activity get.
     */
    private val bleViewModel: EstadoBLEViewModel by activityViewModels()

    /**
     * Registered while the fragment is constructed, since registerForActivityResult must run
     * before the fragment is created; the cast is unchecked because of generic erasure.
     */
    private val solicitarPermisos = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        @Suppress("UNCHECKED_CAST") (PermisoRechazadoResultListener(this, 0) as ActivityResultCallback<Map<String, Boolean>>)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vista = inflater.inflate(R.layout.fragment_permiso_rechazado, container, false)
        vista.findViewById<View>(R.id.bt_reintentar_permisos).setOnClickListener(PermisoRechazadoClickListener(this, 0))
        vista.findViewById<View>(R.id.bt_abrir_ajustes).setOnClickListener(PermisoRechazadoClickListener(this, 1))
        return vista
    }

    companion object {
        @JvmStatic
        fun onPrimaryButtonClick(fragment: PermisoRechazadoFragment, view: View) {
            // Requests the list that the view model gives; the answer comes back to the callback
            // registered with solicitarPermisos.
            fragment.solicitarPermisos.launch(fragment.bleViewModel.obtenerPermisosNecesarios())
        }

        @JvmStatic
        fun onSecondaryButtonClick(fragment: PermisoRechazadoFragment, view: View) {
            // The package: URI opens this app's own details page; a grant made there is not
            // reported back to this call.
            fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", fragment.requireContext().packageName, null)))
        }

        @JvmStatic
        fun onPrimaryPermissionsResult(fragment: PermisoRechazadoFragment, permisos: Map<String, Boolean>) {
            // An empty map counts as refused; a map with one true and one false entry also gives
            // false, so nothing happens and the user stays here.
            if (permisos.isNotEmpty() && permisos.values.all { it }) {
                fragment.bleViewModel.seAceptaPermiso()
                fragment.findNavController().navigateUp()
            }
        }

        @JvmStatic
        fun onSecondaryPermissionsResult(fragment: PermisoRechazadoFragment, permisos: Map<String, Boolean>) =
            onPrimaryPermissionsResult(fragment, permisos)
    }
}
