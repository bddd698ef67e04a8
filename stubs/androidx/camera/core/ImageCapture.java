// Stand-in for androidx.camera.core.ImageCapture (CameraX is not served here): takePicture saves the stand-in
// camera's current frame (stub.camera.CameraFeed) as a JPEG image to the given file or MediaStore entry.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

import stub.camera.CameraFeed;

/**
 * takePicture saves on the caller's thread and writes a grayscale JPEG from the luminance plane
 * only; CameraX captures asynchronously and delivers only the callback on the executor.
 */
public final class ImageCapture extends UseCase {

    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAMERA_CLOSED = 3;

    ImageCapture() {
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        final File file;
        final ContentResolver contentResolver;
        final Uri saveCollection;
        final ContentValues contentValues;

        OutputFileOptions(File file, ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
            this.file = file;
            this.contentResolver = contentResolver;
            this.saveCollection = saveCollection;
            this.contentValues = contentValues;
        }

        public static final class Builder {
            private final File file;
            private final ContentResolver contentResolver;
            private final Uri saveCollection;
            private final ContentValues contentValues;

            public Builder(File file) {
                this(file, null, null, null);
            }

            public Builder(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                this(null, contentResolver, saveCollection, contentValues);
            }

            private Builder(File file, ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                this.file = file;
                this.contentResolver = contentResolver;
                this.saveCollection = saveCollection;
                this.contentValues = contentValues;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file, contentResolver, saveCollection, contentValues);
            }
        }
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        CameraFeed.Frame frame = CameraFeed.frame();
        if (!isBound() || frame == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_CAMERA_CLOSED, "Camera is closed.", null)));
            return;
        }
        try {
            Uri uri;
            OutputStream out;
            if (options.file != null) {
                uri = Uri.fromFile(options.file);
                out = new FileOutputStream(options.file);
            } else {
                uri = options.contentResolver.insert(options.saveCollection, options.contentValues);
                out = options.contentResolver.openOutputStream(uri);
            }
            java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(frame.width, frame.height,
                    java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
            picture.getRaster().setDataElements(0, 0, frame.width, frame.height, frame.luminance);
            try (OutputStream stream = out) {
                javax.imageio.ImageIO.write(picture, "jpg", stream);
            }
            executor.execute(() -> callback.onImageSaved(new OutputFileResults(uri)));
        } catch (IOException | RuntimeException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_FILE_IO, e.getMessage(), e)));
        }
    }

    public static final class Builder {

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
