/*
 * Forwards two callbacks to one CameraXLivePreviewFragment fixed at construction. Each analysed
 * camera frame goes to its image-analysis handler, and a Boolean activity result goes to its
 * permission handler.
 */
package app.scanner.callbacks;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import es.seldatro.android.asistencia.ui.scanner.CameraXLivePreviewFragment;

public final class CameraAnalysisCallback implements ActivityResultCallback, ImageAnalysis.Analyzer {
    public final CameraXLivePreviewFragment fragment;

    public CameraAnalysisCallback(CameraXLivePreviewFragment cameraXLivePreviewFragment) {
        this.fragment = cameraXLivePreviewFragment;
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        // The ImageProxy is passed on without being closed here, so closing it is left to the
        // fragment's handler.
        CameraXLivePreviewFragment.handleImageAnalysis(this.fragment, imageProxy);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        CameraXLivePreviewFragment.handlePermissionResult(this.fragment, (Boolean) result);
    }
}
