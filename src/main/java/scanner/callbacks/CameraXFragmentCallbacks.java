/*
 * Serves the camera preview fragment as both its image analyzer and its activity result callback.
 * Every frame goes to the analysis handler whatever the kind. For results, kind 1 casts to a
 * permission map, kind 2 casts to a single permission Boolean, and any other kind casts to an
 * ActivityResult.
 */
package scanner.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import es.seldatro.android.qractivation.scanner.CameraXLivePreviewFragment;

import java.util.Map;

public final class CameraXFragmentCallbacks implements ImageAnalysis.Analyzer, ActivityResultCallback {

    public final int kind; public final CameraXLivePreviewFragment fragment;

    public CameraXFragmentCallbacks(CameraXLivePreviewFragment fragment, int kind){ this.kind = kind; this.fragment = fragment; }

    @Override public final void analyze(ImageProxy imageProxy){ CameraXLivePreviewFragment.analyzeImage(fragment, imageProxy); }

    @Override public final void onActivityResult(Object object){
        // If the kind does not match the launcher the callback is registered with, the cast throws
        // ClassCastException.
        switch(kind){ case 1: CameraXLivePreviewFragment.onPermissionsResult(fragment, (Map) object); break;

            case 2: CameraXLivePreviewFragment.onPermissionResult(fragment, (Boolean) object); break;

            default: CameraXLivePreviewFragment.onActivityResultReceived(fragment, (ActivityResult) object); }
    }
}
