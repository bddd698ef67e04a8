/*
 * Runs a camera preview that decodes QR codes frame by frame once camera permission is granted,
 * and otherwise asks for it or points to the app settings through dialogs. Frames are analysed on
 * the main thread. The first decoded text sets codigoLeido, which stops further decoding, and is
 * routed by the screen the scanner was opened from: either a code lookup through the shared
 * AsistenciaAutoViewModel or a hand-back through CameraXViewModel followed by a pop. Lookup
 * results arrive through eventoLeido: success releases the camera and opens the confirmation, and
 * error re-enables decoding. The public static handle methods expose these steps to code outside
 * the class, with the fragment passed in.
 */
package es.seldatro.android.asistencia.ui.scanner;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.EventInfoBase;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.CameraXViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;

import java.nio.ByteBuffer;

import app.scanner.callbacks.CameraAnalysisCallback;
import app.scanner.callbacks.DialogClickListener;
import app.scanner.callbacks.ScannerObserver;

/**
 * Reads a QR code with the camera. Opened from the attendee's welcome or code screen, the QR holds
 * the attendance code and a known code leads to the attendance confirmation; opened from a notes
 * screen, the QR text is handed back as the notes.
 */
public class CameraXLivePreviewFragment extends Fragment {
    /**
     * Action codes given to DialogClickListener with a dialog button; showDialog gives DIALOG_BACK
     * to every negative button.
     */
    private static final int DIALOG_REQUEST_AGAIN = 0;
    private static final int DIALOG_BACK = 1;
    private static final int DIALOG_SETTINGS = 2;

    private PreviewView previewView;
    /**
     * Null until a provider is delivered to handleCameraProviderChanged; checked before unbinding
     * on a successful lookup.
     */
    private ProcessCameraProvider cameraProvider;
    private AsistenciaAutoViewModel viewModel;
    private CameraXViewModel cameraViewModel;
    /**
     * Registered in onCreate, because result launchers must be registered while the fragment is
     * being created.
     */
    private ActivityResultLauncher<String> cameraPermissionLauncher;
    /** Set once a code has been read, until its lookup fails, so each frame after it is ignored. */
    private boolean codigoLeido;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CameraAnalysisCallback(this));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.fragment_camerax_live_preview, container, false);
        previewView = vista.findViewById(R.id.preview_view);
        return vista;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity-scoped, so the looked-up event and the remote-attendance flag are held in an
        // instance that other screens of the activity can also use.
        viewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(AsistenciaAutoViewModel.class);
        cameraViewModel = new ViewModelProvider(requireActivity()).get(CameraXViewModel.class);
        // A result from an earlier lookup can arrive as soon as this observer is added;
        // handleEventChanged drops any result while codigoLeido is unset.
        viewModel.getEventoLeido().observe(getViewLifecycleOwner(), new ScannerObserver(this, 1));
        // If the permission is held, the camera starts. After an earlier denial, the rationale
        // dialog is shown and its positive button asks again. Otherwise the system request is
        // launched directly.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showDialog(R.string.attendance_camera_permission_rationale, DIALOG_REQUEST_AGAIN);
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    private void startCamera() {
        // The camera starts when the provider LiveData yields a provider; observing with the view
        // lifecycle ends this when the view goes.
        cameraViewModel.getProcessCameraProvider().observe(getViewLifecycleOwner(), new ScannerObserver(this, 0));
    }

    /**
     * Not cancelable, so the user must press a button: the positive one carries the given action
     * and the negative one DIALOG_BACK.
     */
    private void showDialog(int message, int positiveAction) {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.attendance_camera_permission_title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.button_aceptar_text, new DialogClickListener(this, positiveAction))
                .setNegativeButton(es.seldatro.android.commons.utils.R.string.interfacesButtonTextCancelar, new DialogClickListener(this, DIALOG_BACK))
                .show();
    }

    private void bindUseCases() {
        // Clears use cases bound earlier, such as those from a previous view of this fragment, so
        // only this preview and analysis stay on the camera.
        cameraProvider.unbindAll();
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        // Keeping only the latest frame drops frames that arrive while one is still open, instead
        // of queueing them.
        ImageAnalysis analysis = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
        // Analysed on the main thread, so the handlers can navigate and change the fragment's
        // fields without switching threads.
        analysis.setAnalyzer(ContextCompat.getMainExecutor(requireContext()), new CameraAnalysisCallback(this));
        // Bound to the view lifecycle, so the camera stops when the view is destroyed.
        cameraProvider.bindToLifecycle(getViewLifecycleOwner(), CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
    }

    /** The text of the QR code in the frame, or null when there is none. */
    private static String decodificar(ImageProxy imageProxy) {
        // Only the Y plane is read, since its bytes are the luminance ZXing decodes; they are
        // copied out before the caller closes the frame.
        ImageProxy.PlaneProxy plane = imageProxy.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        // The row stride serves as the data width and the crop takes the image width, so padding
        // at the end of each row is skipped. With width 640 and stride 704, the last 64 bytes of
        // each row are left out.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, plane.getRowStride(), imageProxy.getHeight(),
                0, 0, imageProxy.getWidth(), imageProxy.getHeight(), false);
        // Any decoding failure, including a frame with no code, gives null, so the next frame is
        // tried.
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    private void onQRLeido(String texto) {
        // Set first so frames arriving during the lookup or the navigation are not decoded again.
        codigoLeido = true;
        NavController navController = NavHostFragment.findNavController(this);
        // The entry below this one on the back stack decides what the text means. With no such
        // entry the id is 0, and the text is handed back.
        NavBackStackEntry origen = navController.getPreviousBackStackEntry();
        int destinoOrigen = origen != null ? origen.getDestination().getId() : 0;
        if (destinoOrigen == R.id.navigation_bienvenida_asistente || destinoOrigen == R.id.navigation_codigo_asistencia) {
            // A code read with the camera is marked as not remote, so the later sign-up records
            // the attendance as in person.
            viewModel.establecerAsistenciaAlumnoRemota(false);
            // Trimmed as an attendance code, whereas text for the notes screen is handed over as
            // read.
            viewModel.buscarEventoPorCodigo(texto.trim());
        } else {
            cameraViewModel.establecerCodigoQRLeido(texto);
            // Returns to the calling screen after storing the text in the activity-scoped
            // CameraXViewModel.
            navController.popBackStack();
        }
    }

    public static void handleImageAnalysis(CameraXLivePreviewFragment fragment, ImageProxy imageProxy) {
        // Decoding is skipped once a code has been read or after the view is gone, because
        // onQRLeido needs the fragment's nav controller.
        String texto = fragment.codigoLeido || fragment.getView() == null ? null : decodificar(imageProxy);
        // Closed whether decoded or not: with the keep-latest strategy, the analyser gets no new
        // frame until the current one is closed.
        imageProxy.close();
        if (texto != null) {
            fragment.onQRLeido(texto);
        }
    }

    public static void handlePermissionResult(CameraXLivePreviewFragment fragment, Boolean granted) {
        // A denial shows the dialog whose positive action opens the app settings.
        if (granted) {
            fragment.startCamera();
        } else {
            fragment.showDialog(R.string.attendance_camera_permission_required, DIALOG_SETTINGS);
        }
    }

    public static void handleDialogClick(CameraXLivePreviewFragment fragment, DialogInterface dialog, int which) {
        // Asks for the camera permission again; the dialog and the pressed button are not used.
        fragment.cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
    }

    public static void handleSecondaryDialogClick(CameraXLivePreviewFragment fragment, DialogInterface dialog, int which) {
        // Leaves the scanner by popping it off the back stack.
        NavHostFragment.findNavController(fragment).popBackStack();
    }

    public static void handleTertiaryDialogClick(CameraXLivePreviewFragment fragment, DialogInterface dialog, int which) {
        // Opens this app's details page in the system settings, where the camera permission can be
        // granted by hand.
        fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null)));
    }

    public static void handleCameraProviderChanged(CameraXLivePreviewFragment fragment, ProcessCameraProvider provider) {
        fragment.cameraProvider = provider;
        // Rebinds the use cases each time a provider is delivered.
        fragment.bindUseCases();
    }

    /** Answer to the lookup of the code read: a known event opens the confirmation. */
    public static void handleEventChanged(CameraXLivePreviewFragment fragment, Evento evento) {
        @SuppressWarnings("unchecked")
        Resource<EventInfoBase> recurso = (Resource<EventInfoBase>) evento.getContenidoSiEventoNoProcesado();
        // A null content, or a result while no code has been read here, is ignored.
        if (recurso == null || !fragment.codigoLeido) {
            return;
        }
        MainActivity actividad = (MainActivity) fragment.requireActivity();
        switch (recurso.status) {
            case LOADING:
                // Shown while the code is being looked up.
                actividad.mostrarMensajeProgreso(R.string.text_rotulo_espera);
                break;
            case ERROR:
                actividad.mostrarMensajeError(fragment.getString(R.string.error_codigo_asistencia));
                // Cleared so the next frame with a code starts a new lookup.
                fragment.codigoLeido = false;
                break;
            case SUCCESS:
                actividad.ocultarMensajeModal();
                if (fragment.cameraProvider != null) {
                    // The camera is released before leaving; the provider can still be null if
                    // none was delivered.
                    fragment.cameraProvider.unbindAll();
                }
                NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_cameraXLivePreviewFragment_to_navigation_confirmar_asistencia_asistente);
                break;
        }
    }
}
