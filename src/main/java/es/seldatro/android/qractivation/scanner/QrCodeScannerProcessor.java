package es.seldatro.android.qractivation.scanner;

import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Decodes QR codes with zxing from the luminance plane of each camera frame and hands the text
 * of the first one found to the scanner.
 */
public class QrCodeScannerProcessor extends VisionProcessorBase<Result> {

    private final Consumer<String> onCode;

    public QrCodeScannerProcessor(Consumer<String> onCode) {
        super(new MainExecutor());
        this.onCode = onCode;
    }

    /** Null when the frame shows no QR code. */
    @Override
    protected Result detectInImage(ImageProxy image) throws Exception {
        ImageProxy.PlaneProxy plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, plane.getRowStride(), image.getHeight(),
                0, 0, image.getWidth(), image.getHeight(), false);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return null;
        }
    }

    @Override
    protected void onSuccess(Result result, GraphicOverlay graphicOverlay) {
        if (result != null) {
            graphicOverlay.show(result.getResultPoints());
            onCode.accept(result.getText());
        }
    }

    @Override
    protected void onFailure(Exception e) {
        // An unreadable frame is skipped; the next one is tried.
    }

    private static final class MainExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
