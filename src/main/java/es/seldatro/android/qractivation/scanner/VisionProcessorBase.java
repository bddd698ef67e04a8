package es.seldatro.android.qractivation.scanner;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import scanner.callbacks.VisionProcessorListener;

/**
 * Runs a detector on camera frames, one at a time: the frame is closed once its detection ends,
 * which lets the camera hand over the next one. Results come back on the main thread.
 *
 * @param <T> what the detector finds in a frame
 */
public abstract class VisionProcessorBase<T> {

    private final ExecutorService detectorExecutor = Executors.newSingleThreadExecutor();
    private final Executor mainExecutor;

    protected VisionProcessorBase(Executor mainExecutor) {
        this.mainExecutor = mainExecutor;
    }

    /** Reads the frame; runs on the detector's thread. */
    protected abstract T detectInImage(ImageProxy image) throws Exception;

    protected abstract void onSuccess(T results, GraphicOverlay graphicOverlay);

    protected abstract void onFailure(Exception e);

    @SuppressWarnings("deprecation")
    public void processImageProxy(ImageProxy image, GraphicOverlay graphicOverlay) {
        Task<T> task = Tasks.call(detectorExecutor, () -> detectInImage(image));
        VisionProcessorListener listener = new VisionProcessorListener(this, graphicOverlay);
        task.addOnSuccessListener(mainExecutor, listener)
                .addOnFailureListener(mainExecutor, listener)
                .addOnCompleteListener(mainExecutor, done -> image.close());
    }

    @SuppressWarnings("unchecked")
    public static void onDetectionSuccess(VisionProcessorBase processor, GraphicOverlay overlay, Object results) {
        overlay.clear();
        processor.onSuccess(results, overlay);
    }

    public static void onDetectionFailure(VisionProcessorBase processor, GraphicOverlay overlay, Exception exception) {
        processor.onFailure(exception);
    }

    public void stop() {
        detectorExecutor.shutdownNow();
    }
}
