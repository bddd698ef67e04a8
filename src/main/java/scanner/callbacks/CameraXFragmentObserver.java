/*
 * Lets one Observer class feed three LiveData streams into the camera preview fragment. Kind 0
 * casts each emitted value to location data, kind 1 casts it to the camera provider, and any other
 * kind casts it to an event wrapper. The value then goes to the matching static fragment handler.
 */
package scanner.callbacks;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Observer;

import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.qractivation.livedata.LocationLiveData;
import es.seldatro.android.qractivation.scanner.CameraXLivePreviewFragment;

public final class CameraXFragmentObserver implements Observer {

    public final int kind; public final CameraXLivePreviewFragment fragment;

    public CameraXFragmentObserver(CameraXLivePreviewFragment fragment, int kind){ this.kind = kind; this.fragment = fragment; }

    @Override public final void onChanged(Object object){
        switch(kind){ case 0: CameraXLivePreviewFragment.onLocationChanged(fragment, (LocationLiveData.LocationData) object); break;

            case 1: CameraXLivePreviewFragment.onCameraProviderReady(fragment, (ProcessCameraProvider) object); break;

            default: CameraXLivePreviewFragment.onEventReceived(fragment, (Evento) object); }
    }
}
