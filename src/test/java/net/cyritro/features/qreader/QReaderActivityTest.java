/*
 * Checks that QReaderActivity starts QRCaptureActivity for a result when launched and how it
 * handles two replies. One test makes a real scan result by encoding a QR bitmap with ZXing,
 * decoding it again and wrapping it in the capture manager's result intent; the other builds the
 * scanner from the reader's request, closes it and passes its result back to the reader.
 */
package net.cyritro.features.qreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import net.cyritro.R;
import net.cyritro.features.qreader.activities.mvvm.view.QRCaptureActivity;
import net.cyritro.features.qreader.activities.mvvm.view.QReaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;

/** H14: the QR reader opens the scanner and shows what a scanned code says. */
@RunWith(RobolectricTestRunner.class)
public class QReaderActivityTest {

    private static QReaderActivity startReader() {
        return Robolectric.buildActivity(QReaderActivity.class).setup().get();
    }

    /** The scanner's request, which the reader sends on start. */
    private static ShadowActivity.IntentForResult scanRequest(QReaderActivity reader) {
        // The first activity the reader started for a result; the check fails if it is not the
        // scanner.
        ShadowActivity.IntentForResult request = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(QRCaptureActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    @Test
    public void aScannedQrShowsItsText() throws Exception {
        QReaderActivity reader = startReader();
        ShadowActivity.IntentForResult request = scanRequest(reader);

        String text = "https://campus.test/room/42?door=B";
        // Encoding and then decoding gives a real ZXing Result, so the intent below carries the
        // same extras a camera scan would produce.
        Bitmap qr = new BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The decoder is built with no hints; RGBLuminanceSource turns the bitmap's ARGB pixels
        // into luminance for it.
        Result decoded = new DefaultDecoderFactory().createDecoder(new HashMap<>())
                .decode(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels));
        // No barcode image path is kept, hence the null second argument.
        Intent scanned = CaptureManager.resultIntent(new BarcodeResult(decoded, null), null);
        // The result comes back as RESULT_OK, so the reader shows the decoded text in tvQrResult.
        shadowOf(reader).receiveResult(request.intent, Activity.RESULT_OK, scanned);

        assertEquals(text, ((TextView) reader.findViewById(R.id.tvQrResult)).getText().toString());
    }

    @Test
    public void closingTheScannerClosesTheReader() {
        QReaderActivity reader = startReader();
        ShadowActivity.IntentForResult request = scanRequest(reader);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Only create() runs, so the scanner is never started or resumed while its close button is
        // used.
        ActivityController<QRCaptureActivity> scanner = Robolectric.buildActivity(QRCaptureActivity.class, request.intent).create();

        scanner.get().findViewById(R.id.ivScannerClose).performClick();
        assertTrue(scanner.get().isFinishing());
        ShadowActivity shadowScanner = shadowOf(scanner.get());
        // Closing sets RESULT_CODE_NONE, and that code with the scanner's result intent is handed
        // back to the reader, which is then expected to finish.
        assertEquals(QRCaptureActivity.RESULT_CODE_NONE, shadowScanner.getResultCode());
        shadowOf(reader).receiveResult(request.intent, shadowScanner.getResultCode(), shadowScanner.getResultIntent());

        assertTrue(reader.isFinishing());
    }
}
