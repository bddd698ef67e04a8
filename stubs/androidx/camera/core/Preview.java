// Stand-in for androidx.camera.core.Preview (CameraX is not served here): once bound it asks its
// SurfaceProvider (a PreviewView) to show the stand-in camera's frames.
package androidx.camera.core;

import android.util.Size;

import stub.camera.CameraFeed;

/**
 * The surface request is sized like the current frame, or 0x0 when there is none;
 * setTargetResolution is ignored, unlike in CameraX.
 */
public final class Preview extends UseCase {

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        request();
    }

    @Override
    public void onBind(boolean bound) {
        super.onBind(bound);
        request();
    }

    private void request() {
        if (isBound() && surfaceProvider != null) {
            CameraFeed.Frame frame = CameraFeed.frame();
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(frame == null ? new Size(0, 0) : new Size(frame.width, frame.height)));
        }
    }

    public static final class Builder {

        public Builder setTargetResolution(Size size) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
