package es.seldatro.android.didenty.ui.permission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import es.seldatro.android.didenty.R
import es.seldatro.android.didenty.databinding.FragmentNotGrantedPermissionsBinding
import es.seldatro.android.didenty.framework.permissions.PermissionManagerImpl

import app.permission.PermissionClickListener
import timber.log.Timber

/**
 * Fragment to handle the situation where required permissions are not granted.
 * Provides UI elements to guide the user to grant the necessary permissions.
 */
internal class NotGrantedPermissionFragment : Fragment() {

    /**
     * Null outside the span from onCreateView to onDestroyView, where the binding getter throws.
     */
    private var _binding: FragmentNotGrantedPermissionsBinding? = null
    /**
     * Assigned in onViewCreated, which precedes onResume and every click handler that uses it.
     */
    private lateinit var permissionManager: PermissionManagerImpl


    /**
     * Launcher to request permissions using the new API for activity result.
     * Navigates to the BLE fragment when every requested permission is granted.
     */
    private val requestPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.isNotEmpty() && permissions.all { it.value }) {
                // A denial of any permission, or an empty result map, keeps the user on this
                // screen.
                navigateToBleFragment()
            }
        }


    /**
     * Gets the binding instance tied to this fragment's view.
     */
    private val binding get() = _binding!!


    /**
     * Checks if the app has the required Bluetooth permissions.
     * If not, redirects the user to the settings page or requests permissions.
     */
    private fun checkPermissions() {
        Timber.d("checkPermissions")

        // Order matters. Granted permissions skip any prompt. Without a rationale from the system,
        // the user goes to app settings; otherwise the permission dialog is shown.
        when {
            permissionManager.hasBLEPermissions() -> {
                navigateToBleFragment()
            }

            !shouldShowPermissionRationale() -> {
                navigateToSettings()
            }

            else -> {
                requestPermissionsLauncher.launch(permissionManager.bluetoothPermissions)
            }
        }

    }

    /**
     * Overrides the back button so that it finishes the activity.
     */
    private fun configurarBotonAtras() {

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // does not pile up when it is recreated. Back closes the activity instead of popping the
        // back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Navigates to the BLE fragment.
     */
    private fun navigateToBleFragment() {
        val navController = Navigation.findNavController(requireView())
        navController.navigate(R.id.notGrantedPermissionFragment_to_bleFragment)
    }

    /**
     * Opens the app settings to allow the user to grant permissions manually.
     */
    private fun navigateToSettings() {
        Timber.d("navigateToSettings")

        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // Points the settings screen at this app's own details page.
            data = Uri.fromParts("package", activity?.packageName, null)
            startActivity(this)
        }
    }

    /**
     * Checks if the system should show a rationale for requesting permissions.
     */
    private fun shouldShowPermissionRationale() =
        permissionManager.shouldShowRequestPermissionRationale(activity)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotGrantedPermissionsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
        // Covers the return from app settings: permissions granted there lead straight to the BLE
        // screen.
        if (permissionManager.hasBLEPermissions()) {
            navigateToBleFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        permissionManager = PermissionManagerImpl(requireContext())

        configurarBotonAtras()

        binding.allowPermissionsText.setOnClickListener(PermissionClickListener(this, 0))

        binding.configurationText.setOnClickListener(PermissionClickListener(this, 1))

        // Update text based on SDK version for permission messaging
        binding.notGrantedPermissionsText.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) getString(R.string.no_aceptado_permiso_sdk_31_didenty) else getString(
                R.string.no_aceptado_permisos_didenty
            )

    }

    /** The two buttons' handlers, reached through PermissionClickListener. */
    companion object {
        @JvmStatic
        fun onAllowPermissionsClick(fragment: NotGrantedPermissionFragment, view: View) {
            fragment.checkPermissions()
        }

        @JvmStatic
        fun onConfigurationClick(fragment: NotGrantedPermissionFragment, view: View) {
            fragment.navigateToSettings()
        }
    }
}
