// Stand-in for androidx.camera.core.ImageProxy (CameraX is not served here): one camera frame in
// YUV_420_888, with the planes the stand-in camera (stub.camera.CameraFeed) fills.
package androidx.camera.core;

import android.media.Image;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {

    @Override
    void close();

    int getWidth();

    int getHeight();

    int getFormat();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    /** No android.media.Image can be made off a device: the stand-in returns null; read getPlanes(). */
    @ExperimentalGetImage
    Image getImage();

    interface PlaneProxy {
        int getRowStride();

        int getPixelStride();

        ByteBuffer getBuffer();
    }
}
