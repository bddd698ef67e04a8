// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX is not served here): binds use cases to
// a lifecycle owner (unbinding them when it is destroyed) on the stand-in camera (stub.camera.CameraFeed).
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One process-wide list holds the bound use cases, and each one stays bound until unbind or the
 * owner's destruction, whereas CameraX also stops use cases while the lifecycle is below STARTED.
 */
public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /**
     * Always true in this stub; CameraX checks the device's cameras.
     */
    public boolean hasCamera(CameraSelector cameraSelector) {
        return true;
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        List<UseCase> added = new ArrayList<>();
        for (UseCase useCase : useCases) {
            if (useCase != null && !bound.contains(useCase)) {
                bound.add(useCase);
                added.add(useCase);
                useCase.onBind(true);
            }
        }
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                unbind(added.toArray(new UseCase[0]));
            }
        });
        return () -> cameraSelector;
    }

    public boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    public void unbind(UseCase... useCases) {
        for (UseCase useCase : Arrays.asList(useCases)) {
            if (bound.remove(useCase)) {
                useCase.onBind(false);
            }
        }
    }

    public void unbindAll() {
        unbind(bound.toArray(new UseCase[0]));
    }
}
