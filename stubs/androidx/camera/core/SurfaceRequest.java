// Stand-in for androidx.camera.core.SurfaceRequest (CameraX is not served here): the size a Preview asks its
// SurfaceProvider to show.
package androidx.camera.core;

import android.util.Size;

public final class SurfaceRequest {

    private final Size resolution;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }
}
