/*
 * Checks that the DNIe reader activity, started with the IMAGE_DNIE action and a target file path,
 * first asks for the CAN through EnrolmentDialogActivity and then reads the photo from an NFC tag.
 * DnieCard registers a card under the mock tag's id with CAN 123456 and a JPEG face. A matching
 * CAN then yields the photo, and a wrong one brings back the CAN dialog with its error. Cards are
 * registered in setUp and removed in tearDown.
 */
package es.seldatro.android.enrolment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Looper;

import es.seldatro.android.enrolment.ui.EnrolmentDialogActivity;
import es.seldatro.android.enrolment.ui.EnrolmentDniActivity;
import es.seldatro.android.qractivation.TestCommons;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNfcAdapter;

import stub.device.dnie.DnieCard;

/** E2: the enrolment photo read from the DNIe over NFC, after the CAN. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnrolmentDniTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Path handed to the activity in internal_file_name. The right-CAN test reads the saved photo
     * back from this file.
     */
    private final File photo = new File(app.getCacheDir(), "dnie_photo.png");
    private Tag tag;

    @Before
    public void setUp() {
        TestCommons.install("token-ana", null);
        // Both the hardware flag and the package feature are set, so that getDefaultAdapter
        // returns an adapter to dispatch the tag on.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        tag = ShadowNfcAdapter.createMockTag();
        // A 40 by 50 face, compressed as JPEG at quality 90 and stored on the card. The right-CAN
        // test checks these dimensions after the read.
        Bitmap face = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.rgb(200, 150, 120));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        DnieCard.insert(tag.getId(), "123456", jpeg.toByteArray());
    }

    @After
    public void tearDown() {
        // DnieCard is filled through static calls, so its cards are removed here to keep tests
        // apart.
        DnieCard.removeAll();
    }

    /** Starts the reader as the photo picker does and answers its CAN dialog. */
    private EnrolmentDniActivity readWithCan(String can) {
        Intent intent = new Intent(app, EnrolmentDniActivity.class)
                .setAction(app.getPackageName() + ".IMAGE_DNIE")
                .putExtra("internal_file_name", photo.getAbsolutePath());
        EnrolmentDniActivity activity = Robolectric.buildActivity(EnrolmentDniActivity.class, intent).setup().get();
        // The activity's first step is the CAN dialog, started for a result.
        ShadowActivity.IntentForResult canDialog = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EnrolmentDialogActivity.class.getName(), canDialog.intent.getComponent().getClassName());
        // The CAN is delivered before the tag is dispatched, the same order as a user typing it
        // and then holding the card.
        shadowOf(activity).receiveResult(canDialog.intent, Activity.RESULT_OK, new Intent().putExtra("DIALOG_INPUT_RESULT", can));
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(tag);
        // Runs the read and anything it posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theRightCanReturnsTheFacePhoto() throws Exception {
        EnrolmentDniActivity activity = readWithCan("123456");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("RESULT_ORIGIN_DNI", shadowOf(activity).getResultIntent().getStringExtra("RESULT_ORIGIN"));
        // The saved bytes must decode back to the card's 40 by 50 face.
        byte[] png = Files.readAllBytes(photo.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(40, saved.getWidth());
        assertEquals(50, saved.getHeight());
    }

    @Test
    public void aWrongCanShowsItsError() {
        EnrolmentDniActivity activity = readWithCan("654321");

        // A wrong CAN starts the dialog again with the CAN error text above the input, and the
        // reader stays open for another try.
        ShadowActivity.IntentForResult error = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(activity.getString(R.string.activity_enrollment_dialog_dni_message_can_error),
                error.intent.getStringExtra("DIALOG_ABOVE_TEXT"));
        assertTrue(!activity.isFinishing());
    }
}
