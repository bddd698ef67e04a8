// Stand-in for androidx.camera.core.Camera (CameraX is not served here): what bindToLifecycle returns.
package androidx.camera.core;

public interface Camera {

    CameraSelector getCameraSelector();
}
