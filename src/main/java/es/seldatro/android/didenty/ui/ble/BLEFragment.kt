/*
 * Runs the screen that drives a Bluetooth Low Energy exchange with a device and mirrors each state
 * emitted by BLEViewModel into view visibility, labels and click handlers. Setup happens in
 * onViewCreated: the view model is built from the host activity's shortcut item, then the labels,
 * back handling and the services button are configured and the UI state is observed. While the
 * fragment is resumed, two broadcast receivers watch Bluetooth and location changes and refresh
 * the services indicator. Three activity-result launchers (enable Bluetooth, resolve location
 * settings, request permissions) are each paired with a BLEFragmentResultCallback built with this
 * fragment and a numeric code.
 */
package es.seldatro.android.didenty.ui.ble

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import es.seldatro.android.didenty.R
import es.seldatro.android.didenty.data.ShortcutItem
import es.seldatro.android.didenty.databinding.FragmentBleBinding
import es.seldatro.android.didenty.framework.receivers.BluetoothReceiver
import es.seldatro.android.didenty.framework.receivers.LocationReceiver
import es.seldatro.android.didenty.ui.DIDentyActivity
import es.seldatro.android.didenty.utils.ImageUtils
import es.seldatro.android.didenty.utils.showDisableBackDialog
import timber.log.Timber

@Suppress("UNCHECKED_CAST") // the result bridges take each launcher's result type
class BLEFragment : Fragment() {

    private var _binding: FragmentBleBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every path that touches views
     * must run while the view exists.
     */
    val binding: FragmentBleBinding get() = _binding!!


    /**
     * Read by the back handler. onDeviceNotReady sets it to whatever
     * areConditionsToStartCommunication returns, and onDeviceReady sets it back to false.
     */
    private var isBackDisable = false

    /**
     * Assigned in onViewCreated. onResume runs later in the lifecycle, so the receivers never read
     * it before it is set.
     */
    internal lateinit var viewModel: BLEViewModel
    private var shortcutItem: ShortcutItem? = null

    companion object {
        const val KEY_BUNDLE_SHORTCUT = "SHORTCUT_ITEM"
    }

    /**
     * Fires on location provider changes while registered. It recolours the services indicator and
     * reattaches the services click listener.
     */
    private val locationReceiver = LocationReceiver {
        Timber.d("onLocationChange")
        onServicesChanged()
        configureButton()
    }

    /**
     * Same refresh as the location receiver, triggered by Bluetooth adapter state changes.
     */
    private val bleBluetoothReceiver = BluetoothReceiver {
        Timber.d("onBleChange: $it")
        onServicesChanged()
        configureButton()

    }

    private fun configureButton() {
        // Built with code 0; onDeviceReady uses code 1 for the device image.
        binding.imageServices.setOnClickListener(BLEFragmentClickListener(this, 0))
    }

    /**
     * The two checks are independent, so when both services are off, both the Bluetooth prompt and
     * the location prompt are launched, Bluetooth first.
     */
    fun onServicesClick() {
        if (!viewModel.isBluetoothEnabled()) {
            requestBle()
        }
        if (!viewModel.isLocationEnabled()) {
            requestLocation()
        }
    }

    private fun configureBackButton() {
        // Registered with enabled set to true, so it always takes over back presses. While
        // isBackDisable is set, a back press shows a dialog instead of closing the activity.
        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isBackDisable) {
                        context?.let { it.showDisableBackDialog() }
                    } else {
                        activity?.finish()
                    }
                }
            }
        // Tied to viewLifecycleOwner so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
    }

    private fun onServicesChanged() {
        Timber.d("onServicesChanged: isLocationEnabled: ${viewModel.isLocationEnabled()} isBleEnabled: ${viewModel.isBluetoothEnabled()}")
        // areServicesEnabled chooses between background_on and background_off. The
        // start-communication state is then recomputed, because it can depend on the same
        // services.
        val drawable = if (viewModel.areServicesEnabled()) {
            R.drawable.background_on
        } else {
            R.drawable.background_off
        }
        binding.imageServices.setBackgroundDrawable(
            ResourcesCompat.getDrawable(resources, drawable, null)
        )
        enableOrDisableStartCommunication()
    }

    private fun observeState() {
        viewModel.uiState.observe(viewLifecycleOwner) {
            Timber.d("observeState: $it")
            // Each state hides or shows view groups and sets whether the device image can be
            // tapped. The error states fill labels from shortcutItem.
            when (it) {
                is BLEUIState.InitBLELocationStates -> {
                    initBLELocationStates(it)
                }

                // After a successful exchange the device image becomes tappable again and back
                // presses close the activity.
                BLEUIState.FINISH_COMMUNICATION_SUCCESS -> {
                    onDeviceReady()
                }

                BLEUIState.INIT_DATA_TRANSMISSION -> {
                    onInitTransmission()
                }

                BLEUIState.DATA_TRANSMISSION_WARNING -> {
                    onDataTransmissionWarning()
                }

                BLEUIState.INIT_SERVER_ERROR -> {
                    onInitServerError()
                }

                BLEUIState.DEVICE_FOUND -> {
                    onDeviceFound()
                }

                BLEUIState.DEVICE_NOT_FOUND -> {
                    onDeviceNotFound()
                }

                BLEUIState.SEND_IDENTIFIER_ERROR -> {
                    onSendIdentifierError()
                }

                BLEUIState.SEND_IDENTIFIER_SUCCESS -> {
                    onSendIdentifierSuccess()
                }

                BLEUIState.INVALID_BLE_PARAMS -> {
                    onInvalidParamsError()
                }
            }
        }
    }

    private fun onDataTransmissionWarning() {
        binding.groupBottomViews.visibility = View.GONE
        onDeviceNotReady()
        // A label replaces the layout's text only when it is non-blank. If shortcutItem is null,
        // the layout default stays. The same rule applies to every label set in this class.
        shortcutItem?.let {
            if (!it.commWarningLabel.isNullOrBlank()) {
                binding.smallErrorTextView.text = it.commWarningLabel
            }
        }
        binding.smallErrorTextView.visibility = View.VISIBLE
        binding.phoneImageView.visibility = View.VISIBLE
    }

    private fun onDeviceFound() {
        onDeviceNotReady()
        binding.groupBottomViews.visibility = View.GONE
        binding.groupBle.visibility = View.VISIBLE
        // Glide loads the drawable into the image view and stays tied to this fragment's
        // lifecycle.
        Glide.with(this).load(R.drawable.bleconected2x).into(binding.bleImageView)
    }

    private fun onDeviceNotFound() {
        // Marks the device ready so the user can tap it again to retry after the error.
        onDeviceReady()
        binding.groupBottomViews.visibility = View.GONE
        binding.groupBigError.visibility = View.VISIBLE
        shortcutItem?.let {
            if (!it.notFoundErrorLabel.isNullOrBlank()) {
                binding.errorBigTitleText.text = it.notFoundErrorLabel
            }
            if (!it.secundaryNotFoundErrorLabel.isNullOrBlank()) {
                binding.errorBigSubtitleText.text = it.secundaryNotFoundErrorLabel
            }
        }
    }

    private fun onDeviceNotReady() {
        // Back is blocked whenever the conditions to start communicating hold, which includes
        // while a transmission is in progress.
        isBackDisable = viewModel.areConditionsToStartCommunication()
        binding.groupPrintActive.visibility = View.INVISIBLE
        // Dimmed to half opacity and made unclickable, so taps do nothing until onDeviceReady runs
        // again.
        binding.deviceImageView.alpha = 0.5f
        binding.deviceImageView.setOnClickListener(null)
    }

    private fun onDeviceReady() {
        isBackDisable = false
        binding.groupBottomViews.visibility = View.GONE
        binding.groupPrintActive.visibility = View.VISIBLE
        binding.deviceImageView.alpha = 1.0f
        // Code 1 distinguishes this listener from the services button's code 0.
        binding.deviceImageView.setOnClickListener(BLEFragmentClickListener(this, 1))
    }

    fun onDeviceClick() {
        viewModel.startCommunication()
    }

    /**
     * Shows the same comm error labels as onSendIdentifierError and also makes the device tappable
     * again.
     */
    private fun onInitServerError() {
        binding.groupBottomViews.visibility = View.GONE
        onDeviceReady()
        binding.groupBigError.visibility = View.VISIBLE
        shortcutItem?.let {
            if (!it.commErrorLabel.isNullOrBlank()) {
                binding.errorBigTitleText.text = it.commErrorLabel
            }
            if (!it.secundaryCommErrorLabel.isNullOrBlank()) {
                binding.errorBigSubtitleText.text = it.secundaryCommErrorLabel
            }
        }
    }

    private fun onInitTransmission() {
        binding.groupBottomViews.visibility = View.GONE
        onDeviceNotReady()
        binding.groupBle.visibility = View.VISIBLE
        Glide.with(this).load(R.drawable.bluetooth_animation).into(binding.bleImageView)
    }

    private fun onInvalidParamsError() {
        onDeviceNotReady()
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.error_didenty))
        builder.setMessage(getString(R.string.parametros_incorrectos_didenty))
        // Not cancelable and only one button, so the only way out is accepting, which finishes the
        // activity.
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.aceptar_didenty) { dialog, _ -> onInvalidParamsAccepted(dialog) }

        val dialog = builder.create()
        dialog.show()
    }

    fun onInvalidParamsAccepted(dialog: DialogInterface) {
        dialog.dismiss()
        activity?.finish()
    }

    private fun onSendIdentifierError() {
        binding.groupBottomViews.visibility = View.GONE
        onDeviceReady()
        binding.groupBigError.visibility = View.VISIBLE
        shortcutItem?.let {
            if (!it.commErrorLabel.isNullOrBlank()) {
                binding.errorBigTitleText.text = it.commErrorLabel
            }
            if (!it.secundaryCommErrorLabel.isNullOrBlank()) {
                binding.errorBigSubtitleText.text = it.secundaryCommErrorLabel
            }
        }
    }

    /**
     * Leaves the device disabled and shows only the success image.
     */
    private fun onSendIdentifierSuccess() {
        binding.groupBottomViews.visibility = View.GONE
        onDeviceNotReady()
        binding.imageSuccess.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBleBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clearing the binding after super releases view references. Any later read of binding throws.
     */
    override fun onDestroyView() {
        Timber.d("onDestroyView")
        super.onDestroyView()
        _binding = null
    }

    /**
     * Pairs with onResume so the receivers are active only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(bleBluetoothReceiver)
        activity?.unregisterReceiver(locationReceiver)
    }

    override fun onResume() {
        super.onResume()
        registerBLEReceiver()
        registerLocationReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null when the host is not a DIDentyActivity. In that case null params reach the
        // factory and every label keeps its layout default.
        shortcutItem = (activity as? DIDentyActivity)?.shortcutItem
        Timber.d("shortcutItem: $shortcutItem")
        val params = shortcutItem?.bleParams
        val factory = BLEViewModelFactory(requireActivity().application, params)
        // Scoped to this fragment. The factory, and so these params, is used only when the view
        // model is first created; later calls return the existing instance.
        viewModel = ViewModelProvider(this, factory)[BLEViewModel::class.java]

        configureInitialView()
        configureBackButton()
        configureButton()
        // Observation starts last, so any emitted state finds the view model, labels and back
        // handler already set up.
        observeState()
    }

    private fun configureInitialView() {
        shortcutItem?.let {
            if (!it.mainActionLabel.isNullOrBlank()) {
                binding.mainActionLabelTextview.text = it.mainActionLabel
            }
            if (!it.secundaryActionLabel.isNullOrBlank()) {
                binding.secundaryActionLabelTextview.text = it.secundaryActionLabel
            }
            if (!it.deviceImage.isNullOrBlank()) {
                // deviceImage holds Base64 image data that ImageUtils decodes into the view.
                ImageUtils.setImageFromBase64(binding.deviceImageView, it.deviceImage)
            }
        }
    }

    /**
     * Created as a property initializer, since launchers must be registered before the fragment
     * reaches the created state.
     */
    private val bluetoothEnableLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        BLEFragmentResultCallback(this, 1) as ActivityResultCallback<ActivityResult>
    )

    fun onBluetoothEnableResult(result: ActivityResult) {
        when (result.resultCode) {
            // Both results trigger the same refresh, because the adapter state is read again
            // rather than taken from the result.
            Activity.RESULT_OK -> onServicesChanged()
            Activity.RESULT_CANCELED -> onServicesChanged()
            else -> {
                Timber.e("Resultado inesperado al intentar activar Bluetooth")
            }
        }
    }

    private fun requestBle() {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        bluetoothEnableLauncher.launch(enableBtIntent)
    }

    private val resolutionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        BLEFragmentResultCallback(this, 0) as ActivityResultCallback<ActivityResult>
    )

    /**
     * Refreshes no matter what the result code is, since the actual location state is queried
     * again.
     */
    fun onResolutionResult(result: ActivityResult) {
        Timber.d("OnLocationChange: $result")
        onServicesChanged() // Llamada a un método para actualizar según el estado de los servicios
    }

    private fun requestLocation() {
        if (activity != null) {
            requestLocationActivation()
        }
    }

    private val requestPermissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            BLEFragmentResultCallback(this, 2) as ActivityResultCallback<Map<String, Boolean>>
        )

    fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // all returns true on an empty map, so an empty result is treated as fully granted.
        if (permissions.values.all { it }) {  // Todos los permisos fueron concedidos
            Timber.d("onPermissionGranted")
            enableOrDisableStartCommunication()
            askForEnableServicesIfNeeded()
        } else {
            view?.let {
                Navigation.findNavController(it)
                    .navigate(R.id.action_navigate_to_notGrantedPermissionFragment)
            }
        }
    }

    private fun requestLocationActivation() {
        // Asks for high accuracy with a 10000 ms interval and a 5000 ms minimum. This request only
        // serves the settings check and does not start location updates.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000)
            .setMinUpdateIntervalMillis(5000)
            .build()
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)

        val settingsClient = activity?.let { LocationServices.getSettingsClient(it) }
        // Only failure is handled. A successful check means location settings already satisfy the
        // request, so there is nothing to do.
        settingsClient?.checkLocationSettings(builder.build())
            ?.addOnFailureListener(BLEFragmentResultCallback(this, 0))
    }

    fun onLocationSettingsFailure(exception: Exception) {
        // Only a resolvable failure can show the system dialog. Its PendingIntent is wrapped into
        // an IntentSenderRequest, and the outcome returns to onResolutionResult through
        // resolutionLauncher.
        if (exception is ResolvableApiException) {
            try {
                val pendingIntent = exception.resolution
                val request = IntentSenderRequest.Builder(pendingIntent).build()
                resolutionLauncher.launch(request)
            } catch (e: IntentSender.SendIntentException) {
                Timber.e("Error al lanzar el diálogo: ${e.message}")
            }
        } else {
            Timber.e("No se pudo habilitar la ubicación")
        }
    }

    private fun registerBLEReceiver() : Intent? {
        activity?.let {
            val intentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            // RECEIVER_NOT_EXPORTED stops other apps from sending to this receiver. System state
            // broadcasts still arrive.
            return ContextCompat.registerReceiver(it, bleBluetoothReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        return null
    }

    private fun registerLocationReceiver() {
        activity?.let {
            val intentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            ContextCompat.registerReceiver(
                it, locationReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    /**
     * Chooses between ready and not ready from the view model's conditions, then always hides the
     * bottom group.
     */
    private fun enableOrDisableStartCommunication() {
        if  (viewModel.areConditionsToStartCommunication()) {
            onDeviceReady()
        } else {
            onDeviceNotReady()
        }
        binding.groupBottomViews.visibility = View.GONE
    }

    private fun initBLELocationStates(state: BLEUIState.InitBLELocationStates) {
        // Refreshes the indicator first so it is correct even when permissions are still missing.
        onServicesChanged()
        if (!state.arePermissionsGranted) {
            val permissionRationale = viewModel.shouldShowRequestRationale(activity)
            // When a rationale should be shown, the fragment goes straight to the not-granted
            // screen instead of asking again.
            if (permissionRationale) {
                view?.let { Navigation.findNavController(it).navigate(R.id.action_navigate_to_notGrantedPermissionFragment) }
            } else {
                viewModel.requestPermission(requestPermissionsLauncher)
            }
        } else {
            enableOrDisableStartCommunication()
            askForEnableServicesIfNeeded()
        }
    }

    /**
     * Checks location before Bluetooth, the reverse of onServicesClick. If both are off, both
     * prompts are launched back to back.
     */
    private fun askForEnableServicesIfNeeded() {
        if (!viewModel.isLocationEnabled()) {
            requestLocation()
        }
        if (!viewModel.isBluetoothEnabled()) {
            requestBle()
        }
    }
}
