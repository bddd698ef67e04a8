/*
 * Receives the outcome of a detection Task for the vision processor. On success it forwards the
 * untyped result, and on failure it forwards the exception. Either way, it passes them to the
 * processor's static handlers together with the overlay captured at construction, so one instance
 * can be registered as both listeners.
 */
package scanner.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import es.seldatro.android.qractivation.scanner.GraphicOverlay;
import es.seldatro.android.qractivation.scanner.VisionProcessorBase;

public final class VisionProcessorListener implements OnSuccessListener, OnFailureListener {

    public final VisionProcessorBase processor; public final GraphicOverlay overlay;

    public VisionProcessorListener(VisionProcessorBase processor, GraphicOverlay overlay){ this.processor = processor; this.overlay = overlay; }

    @Override public final void onFailure(Exception exception){ VisionProcessorBase.onDetectionFailure(processor, overlay, exception); }

    @Override public final void onSuccess(Object object){ VisionProcessorBase.onDetectionSuccess(processor, overlay, object); }
}
