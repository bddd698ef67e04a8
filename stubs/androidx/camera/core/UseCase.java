// Stand-in for androidx.camera.core.UseCase (CameraX is not served here): the base of Preview, ImageAnalysis
// and ImageCapture; ProcessCameraProvider (stand-in) binds and unbinds them.
package androidx.camera.core;

public abstract class UseCase {

    private boolean bound;

    /** Called by the stand-in ProcessCameraProvider. */
    public void onBind(boolean bound) {
        this.bound = bound;
    }

    public boolean isBound() {
        return bound;
    }
}
