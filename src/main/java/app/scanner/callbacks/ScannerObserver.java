/*
 * Observes LiveData for a CameraXLivePreviewFragment and forwards each new value to one of two
 * fragment handlers. Action 0 treats the value as a ProcessCameraProvider, and any other code
 * treats it as an Evento. An instance must therefore observe LiveData of the matching type, or the
 * cast fails when a value arrives.
 */
package app.scanner.callbacks;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Observer;

import es.seldatro.android.asistencia.ui.scanner.CameraXLivePreviewFragment;
import es.seldatro.android.commons.utils.livedata.Evento;

public final class ScannerObserver implements Observer {
    // Selects which of the fragment's observers receives the value
    public final int action;
    public final CameraXLivePreviewFragment fragment;

    public ScannerObserver(CameraXLivePreviewFragment cameraXLivePreviewFragment, int action) {
        this.action = action;
        this.fragment = cameraXLivePreviewFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.action) {
            case 0:
                CameraXLivePreviewFragment.handleCameraProviderChanged(this.fragment, (ProcessCameraProvider) value);
                return;
            default:
                CameraXLivePreviewFragment.handleEventChanged(this.fragment, (Evento) value);
                return;
        }
    }
}
