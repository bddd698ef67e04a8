/*
 * Drives the QR activation scan through a chain of callbacks. onViewCreated takes the
 * activity-scoped QRActivationViewModel and checks the camera permission. Once that permission is
 * granted, startCamera observes two things: the camera provider, which leads to binding preview
 * and analysis, and the location LiveData, which may lead to asking for location. Each analysed
 * frame goes through analyzeImage to the QR processor. Decoded text reaches onCodeFound, which
 * calls activar with the last known location. The view model's events come back to
 * onEventReceived, which unbinds the camera and navigates to the result screen. The static methods
 * take the fragment as their first argument and hold the handling for permission, settings,
 * dialog, frame and LiveData results.
 */
package es.seldatro.android.qractivation.scanner;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.ResourceEx;
import es.seldatro.android.qractivation.ActivationResultFragment;
import es.seldatro.android.qractivation.QRActivationActivity;
import es.seldatro.android.qractivation.QRActivationProvider;
import es.seldatro.android.qractivation.QRActivationViewModel;
import es.seldatro.android.qractivation.R;
import es.seldatro.android.qractivation.livedata.LocationLiveData;

import java.util.Map;

import scanner.callbacks.CameraDialogClickListener;
import scanner.callbacks.CameraXFragmentCallbacks;
import scanner.callbacks.CameraXFragmentObserver;

/**
 * Camera preview of the QR activation: asks for the camera (and, optionally, the location),
 * decodes the QR codes in the analysed frames and sends the first one found to the activation
 * service; the answer opens the activation result.
 */
public class CameraXLivePreviewFragment extends Fragment {

    /**
     * Each value names one button of one dialog. showDialog passes it to CameraDialogClickListener
     * so the click can be told apart.
     */
    private static final int DIALOG_CAMERA_RATIONALE_OK = 0;
    private static final int DIALOG_CAMERA_RATIONALE_CANCEL = 1;
    private static final int DIALOG_CAMERA_REQUIRED_SETTINGS = 2;
    private static final int DIALOG_CAMERA_REQUIRED_CANCEL = 3;
    private static final int DIALOG_LOCATION_RATIONALE_OK = 4;
    private static final int DIALOG_LOCATION_CANCEL = 5;
    private static final int DIALOG_LOCATION_ACTIVATION_OK = 6;
    private static final int DIALOG_LOCATION_REQUIRED_SETTINGS = 7;

    private PreviewView previewView;
    private GraphicOverlay graphicOverlay;
    private TextView textViewError;
    private ProcessCameraProvider cameraProvider;
    private Preview previewUseCase;
    private ImageAnalysis analysisUseCase;
    private VisionProcessorBase<?> imageProcessor;
    /**
     * Starts on the back camera; the facing switch changes it.
     */
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    private QRActivationViewModel viewModel;
    private LocationLiveData locationLiveData;
    /**
     * Stays null until a location fix arrives. Until then, codes are sent without coordinates.
     */
    private Location lastLocation;
    /**
     * Shared by the permission prompt and the location-off prompt in onLocationChanged. Whichever
     * runs first blocks the other for the rest of this fragment's life.
     */
    private boolean locationAsked;

    private ActivityResultLauncher<String> cameraPermissionLauncher;
    private ActivityResultLauncher<String[]> locationPermissionLauncher;
    private ActivityResultLauncher<Intent> settingsLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three launchers are registered in onCreate, before the fragment is started, as the
        // Activity Result API requires. They can be launched later from any dialog or callback.
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CameraXFragmentCallbacks(this, 0));
        locationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new CameraXFragmentCallbacks(this, 1));
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CameraXFragmentCallbacks(this, 2));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qr_fragment_camerax_live_preview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        previewView = view.findViewById(R.id.preview_view);
        graphicOverlay = view.findViewById(R.id.graphic_overlay);
        textViewError = view.findViewById(R.id.textViewError);
        CompoundButton facingSwitch = view.findViewById(R.id.facing_switch);
        facingSwitch.setOnCheckedChangeListener(this::onFacingChanged);

        viewModel = new ViewModelProvider(requireActivity()).get(QRActivationViewModel.class);
        // Clears the one-request guard each time the view is created, for example when returning
        // from the result screen, so a new code can be sent.
        viewModel.reiniciar();
        viewModel.getActivacion().observe(getViewLifecycleOwner(), new CameraXFragmentObserver(this, 2));
        locationLiveData = new LocationLiveData(requireContext());
        // A new processor is built for each view, because onDestroyView stops the previous one's
        // detector thread.
        imageProcessor = new QrCodeScannerProcessor(this::onCodeFound);
        ((QRActivationActivity) requireActivity()).configFuentesView(view);
        // The camera permission is checked first; location is only considered after startCamera
        // runs.
        checkCameraPermission();
    }

    private void onFacingChanged(CompoundButton button, boolean checked) {
        lensFacing = checked ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;
        // Rebinds right away. If the provider is not ready yet, the call returns without doing
        // anything, and the new lens is used when the provider arrives.
        bindAllCameraUseCases();
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void checkCameraPermission() {
        if (hasCameraPermission()) {
            startCamera();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showDialog(R.string.qr_activation_camera_permission_title, R.string.qr_activation_camera_permission_rationale,
                    DIALOG_CAMERA_RATIONALE_OK, R.string.ok, DIALOG_CAMERA_RATIONALE_CANCEL);
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    /** The location is asked for once the camera is granted, so that one permission request runs at a time. */
    private void startCamera() {
        // The null check prevents a second provider observer when startCamera runs again after
        // settings. onDestroyView resets the provider to null so that a new view observes again.
        if (cameraProvider == null) {
            viewModel.getProcessCameraProvider().observe(getViewLifecycleOwner(), new CameraXFragmentObserver(this, 1));
        }
        // Avoids adding a second location observer, for example after the user returns from
        // settings.
        if (!locationLiveData.hasObservers()) {
            locationLiveData.observe(getViewLifecycleOwner(), new CameraXFragmentObserver(this, 0));
        }
    }

    private void showDialog(int title, int message, int positiveKind, int positiveText, int negativeKind) {
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, new CameraDialogClickListener(this, positiveKind))
                .setNegativeButton(R.string.buttonTextCancelar, new CameraDialogClickListener(this, negativeKind))
                .show();
    }

    private void openAppSettings() {
        // Goes through settingsLauncher, so the return from settings is delivered as a result.
        settingsLauncher.launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().getPackageName(), null)));
    }

    private void bindAllCameraUseCases() {
        if (cameraProvider == null) {
            return;
        }
        // Existing use cases are removed first, so a lens change replaces the bound camera and
        // does not add to it.
        cameraProvider.unbindAll();
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
        previewUseCase = new Preview.Builder().build();
        previewUseCase.setSurfaceProvider(previewView.getSurfaceProvider());
        // KEEP_ONLY_LATEST drops frames that arrive while one is still being analysed, so decoding
        // never builds up a backlog.
        analysisUseCase = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
        // The analyzer runs on the main thread; the decoding itself runs on the processor's own
        // thread.
        analysisUseCase.setAnalyzer(ContextCompat.getMainExecutor(requireContext()), new CameraXFragmentCallbacks(this, 0));
        try {
            cameraProvider.bindToLifecycle(getViewLifecycleOwner(), cameraSelector, previewUseCase, analysisUseCase);
            textViewError.setVisibility(View.GONE);
        } catch (RuntimeException e) {
            textViewError.setText(R.string.qr_error_mostrar_imagen);
            textViewError.setVisibility(View.VISIBLE);
        }
    }

    private void onCodeFound(String codigo) {
        // The URL is the extra that QRActivationProvider put on the activity's intent. A missing
        // extra gives null, which the view model turns into an Error result.
        String serviceUrl = requireActivity().getIntent().getStringExtra(QRActivationProvider.PARAM_SERVICE_URL);
        // The view model's guard drops repeated calls, because the same code keeps appearing in
        // the frames that follow.
        viewModel.activar(serviceUrl, codigo, lastLocation);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Shuts down the detector thread, so frames that arrive late are not decoded.
        imageProcessor.stop();
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
            cameraProvider = null;
        }
    }

    public static void analyzeImage(CameraXLivePreviewFragment fragment, ImageProxy imageProxy) {
        // A frame that is not processed must still be closed, because CameraX delivers no further
        // frames until the current one is closed.
        if (fragment.imageProcessor == null || fragment.getView() == null) {
            imageProxy.close();
            return;
        }
        // The processor closes the frame when its detection completes.
        fragment.imageProcessor.processImageProxy(imageProxy, fragment.graphicOverlay);
    }

    public static void onPermissionResult(CameraXLivePreviewFragment fragment, Boolean granted) {
        if (granted) {
            fragment.startCamera();
        } else {
            // A refused camera permission blocks the screen. The dialog offers the app's settings
            // or cancel, which are handled by thirdDialogClick and fourthDialogClick.
            fragment.showDialog(R.string.qr_activation_camera_permission_title, R.string.qr_activation_camera_permission_required,
                    DIALOG_CAMERA_REQUIRED_SETTINGS, R.string.buttonTextAceptar, DIALOG_CAMERA_REQUIRED_CANCEL);
        }
    }

    /** Location is optional: a refusal only explains where to grant it. */
    public static void onPermissionsResult(CameraXLivePreviewFragment fragment, Map<String, Boolean> results) {
        // Either permission is enough. For example, FINE=false with COARSE=true, an approximate
        // location, still turns location on.
        if (Boolean.TRUE.equals(results.get(Manifest.permission.ACCESS_FINE_LOCATION))
                || Boolean.TRUE.equals(results.get(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            fragment.locationLiveData.enable();
        } else {
            fragment.showDialog(R.string.qr_activation_location_permission_title, R.string.qr_activation_location_permission_required,
                    DIALOG_LOCATION_REQUIRED_SETTINGS, R.string.buttonTextAceptar, DIALOG_LOCATION_CANCEL);
        }
    }

    /** Back from the system settings: the camera is needed to go on; the location is read again. */
    public static void onActivityResultReceived(CameraXLivePreviewFragment fragment, ActivityResult result) {
        // Reached from both the app settings and the device location settings. Without the camera
        // permission there is nothing to scan, so the activity closes.
        if (!fragment.hasCameraPermission()) {
            fragment.requireActivity().finish();
            return;
        }
        fragment.startCamera();
        // The location is read again, in case permission or the device location was switched on in
        // settings.
        fragment.locationLiveData.enable();
    }

    public static void onLocationChanged(CameraXLivePreviewFragment fragment, LocationLiveData.LocationData data) {
        // Within this fragment, the user is asked for location permission at most once.
        if (data.getStatus() == LocationLiveData.LocationData.Status.PERMISSION_REQUIRED) {
            if (fragment.locationAsked) {
                return;
            }
            fragment.locationAsked = true;
            if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                fragment.showDialog(R.string.qr_activation_location_permission_title, R.string.qr_activation_location_permission_rationale,
                        DIALOG_LOCATION_RATIONALE_OK, R.string.ok, DIALOG_LOCATION_CANCEL);
            } else {
                fragment.locationPermissionLauncher.launch(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            }
        } else if (data.getLocation() != null) {
            // Each fix replaces the previous one; onCodeFound sends the most recent.
            fragment.lastLocation = data.getLocation();
        } else if (!fragment.locationAsked) {
            // Permission granted but no fix: the device location is off.
            fragment.locationAsked = true;
            fragment.showDialog(R.string.qr_activation_location_permission_title, R.string.qr_activation_location_activation_request,
                    DIALOG_LOCATION_ACTIVATION_OK, R.string.ok, DIALOG_LOCATION_CANCEL);
        }
    }

    public static void onCameraProviderReady(CameraXLivePreviewFragment fragment, ProcessCameraProvider provider) {
        fragment.cameraProvider = provider;
        fragment.bindAllCameraUseCases();
    }

    @SuppressWarnings("unchecked")
    public static void onEventReceived(CameraXLivePreviewFragment fragment, Evento evento) {
        Object contenido = evento.getContenidoSiEventoNoProcesado();
        // If the content is null, none of the three branches match and nothing is shown.
        if (contenido instanceof ResourceEx.Loading) {
            Toast.makeText(fragment.requireContext(), R.string.qr_activation_activando_servicio, Toast.LENGTH_SHORT).show();
        } else if (contenido instanceof ResourceEx.Success) {
            QRActivationViewModel.ActivationResult result = ((ResourceEx.Success<QRActivationViewModel.ActivationResult>) contenido).getData();
            fragment.showResult(ActivationResultFragment.arguments(true, result.servicio, result.mensaje));
        } else if (contenido instanceof ResourceEx.Error) {
            Throwable error = ((ResourceEx.Error<?>) contenido).getThrowable();
            // The title is always the generic service error. The description is the exception's
            // message: the service's own message for an HTTP error, otherwise the message of the
            // network or parsing error.
            fragment.showResult(ActivationResultFragment.arguments(false, fragment.getString(R.string.error_activation_qr_service), error.getMessage()));
        }
    }

    private void showResult(Bundle arguments) {
        if (cameraProvider != null) {
            // The camera is unbound before leaving, so no more frames reach the processor and no
            // second code is sent.
            cameraProvider.unbindAll();
        }
        NavHostFragment.findNavController(this).navigate(R.id.action_cameraXLivePreviewFragment_to_activationResultFragment, arguments);
    }

    public static void firstDialogClick(CameraXLivePreviewFragment fragment, DialogInterface dialog, int which) {
        // Asks for the camera permission again.
        fragment.cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
    }

    public static void secondDialogClick(CameraXLivePreviewFragment fragment, DialogInterface dialog, int which) {
        // Leaves the activation without the camera.
        fragment.requireActivity().finish();
    }

    public static void thirdDialogClick(CameraXLivePreviewFragment fragment, DialogInterface dialog, int which) {
        // Opens this app's settings page, where a permanently refused camera permission can be
        // granted.
        fragment.openAppSettings();
    }

    public static void fourthDialogClick(CameraXLivePreviewFragment fragment, DialogInterface dialog, int which) {
        // Leaves the activation, because the camera permission stays refused.
        fragment.requireActivity().finish();
    }

    public static void fifthDialogClick(CameraXLivePreviewFragment fragment, DialogInterface dialog, int which) {
        // Both location permissions are requested together, so the user can grant either precise
        // or approximate location.
        fragment.locationPermissionLauncher.launch(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    public static void sixthDialogClick(CameraXLivePreviewFragment fragment, DialogInterface dialog, int which) {
        // Continues without location; lastLocation stays null and codes are sent without
        // coordinates.
        dialog.dismiss();
    }

    public static void seventhDialogClick(CameraXLivePreviewFragment fragment, DialogInterface dialog, int which) {
        // Opens the device's location settings through the same launcher as the app settings, so
        // the return is handled the same way.
        fragment.settingsLauncher.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void eighthDialogClick(CameraXLivePreviewFragment fragment, DialogInterface dialog, int which) {
        // Opens this app's settings page, where the refused location permission can be granted.
        fragment.openAppSettings();
    }
}
