/*
 * Runs the enrolment wizard against a TuiBackend on a local port, answering each dialog the wizard
 * starts for a result and checking both the screens and what the backend recorded. nextDialog
 * waits for the wizard's next for-result launch, answer runs that EnrolmentDialogActivity and
 * presses accept, and back or reply hands the result to the wizard. reply also asserts that the
 * answered launch is the next one queued, so steps cannot be answered out of order. The first test
 * goes from the welcome screen through terms, photo, birthday, phone and time slot to a pending
 * request, and then to the card. The second test checks a result delivered while the wizard is
 * paused.
 */
package es.seldatro.android.enrolment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import es.seldatro.android.enrolment.ui.EnrolmentActivity;
import es.seldatro.android.enrolment.ui.EnrolmentDialogActivity;
import es.seldatro.android.qractivation.TestCommons;
import es.seldatro.android.tui.EnrolmentProviderHelper;
import es.seldatro.android.tui.ui.MainVtuiActivity;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.enrolment.EnrolmentBackend;
import stub.backend.tui.TuiBackend;

/** E1: a user with no card goes through the enrolment wizard, step by step, against the service. */
@RunWith(RobolectricTestRunner.class)
public class EnrolmentWizardTest {

    /** The user TestCommons signs in with application token app-ana. */
    private static final String USER = "user-app-ana";

    private final Application app = RuntimeEnvironment.getApplication();
    private final TuiBackend backend = new TuiBackend();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the backend take any free port. url() then gives the address passed to
        // TestCommons.
        backend.start(0);
        backend.addUser(USER, "app-ana", "Ana García");
        TestCommons.install("app-ana", backend.url());
        // No TUI session yet: enrolment signs the user in to the TUI service itself.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Polls up to 1200 times at 25 ms, about 30 s, idling the main looper each round so that
     * callbacks from backend calls get to run. The final assert fails the test if the condition
     * never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens enrolment as TuiViewer does for a user with no card. */
    private EnrolmentActivity open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new EnrolmentProviderHelper().show(host, null);
        // The wizard is built from this plain started intent. The next call also takes the host's
        // for-result record off its queue.
        Intent started = shadowOf(host).getNextStartedActivity();
        shadowOf(host).getNextStartedActivityForResult();
        return Robolectric.buildActivity(EnrolmentActivity.class, started).setup().get();
    }

    private ShadowActivity.IntentForResult nextDialog(EnrolmentActivity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // Uses peek, not get, so that reply can still take this same launch off the queue and
        // check it.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        return shadow.peekNextStartedActivityForResult();
    }

    /** Answers the screen the wizard started for a result. */
    private static void reply(EnrolmentActivity activity, ShadowActivity.IntentForResult started, int resultCode, Intent data) {
        // Fails if the wizard launched something else first, so a test cannot answer the wrong
        // step.
        assertEquals(started, shadowOf(activity).getNextStartedActivityForResult());
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
    }

    /** Shows one wizard dialog, lets the user fill it and press accept. */
    private EnrolmentDialogActivity answer(ShadowActivity.IntentForResult dialog, Consumer<EnrolmentDialogActivity> fill) {
        // The dialog is built from a copy, so the intent recorded for the wizard's launch stays as
        // it was.
        EnrolmentDialogActivity screen = Robolectric.buildActivity(EnrolmentDialogActivity.class, new Intent(dialog.intent)).setup().get();
        fill.accept(screen);
        screen.findViewById(R.id.buttonAceptar).performClick();
        return screen;
    }

    /** Hands the dialog's answer back to the wizard. */
    private void back(EnrolmentActivity activity, ShadowActivity.IntentForResult dialog, EnrolmentDialogActivity screen) {
        // The dialog finishes only on an accepted answer, so this also checks that the input
        // passed the dialog's own checks.
        assertTrue(screen.isFinishing());
        reply(activity, dialog, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void aUserWithNoCardRequestsItStepByStepAndThenOpensTheCard() throws Exception {
        EnrolmentActivity activity = open();
        // Waits because the welcome layout is not yet visible right after setup.
        waitFor(() -> activity.findViewById(R.id.layoutWellcome).getVisibility() == View.VISIBLE);
        assertEquals("Solicita tu TUI", activity.getSupportActionBar().getTitle());

        // Terms, then the photo from the camera, confirmed.
        activity.findViewById(R.id.buttonContinuar).performClick();
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the terms is recorded by the backend by the time the photo picker is launched.
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult picker = nextDialog(activity);
        assertEquals(Boolean.TRUE, backend.enrolment.enrolment(USER).termsAccepted);
        // The picker's result carries a 30 by 40 bitmap in the data extra. The backend later
        // records the camera as the source.
        reply(activity, picker, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888)));
        ShadowActivity.IntentForResult photo = nextDialog(activity);
        // The photo confirmation dialog needs no input.
        back(activity, photo, answer(photo, screen -> { }));

        // Birthday: one after the allowed range is refused on screen, a valid one is sent.
        ShadowActivity.IntentForResult birthday = nextDialog(activity);
        assertEquals("STATUS_PENDING_BIRTHDATE", backend.enrolment.enrolment(USER).status);
        // A birthday after the allowed range keeps the dialog open, with the input error shown
        // under the picker.
        EnrolmentDialogActivity birthdayScreen = answer(birthday,
                screen -> ((DatePicker) screen.findViewById(R.id.datePicker)).updateDate(2024, 0, 1));
        assertFalse(birthdayScreen.isFinishing());
        assertEquals(app.getString(R.string.activity_enrollment_dialog_error_input),
                ((TextView) birthdayScreen.findViewById(R.id.textViewUnder)).getText().toString());
        // DatePicker months count from zero, so month 4 reaches the backend as 05.
        back(activity, birthday, answer(birthday,
                screen -> ((DatePicker) screen.findViewById(R.id.datePicker)).updateDate(2001, 4, 17)));

        // Phone: a number that is not a Spanish mobile is refused on screen.
        ShadowActivity.IntentForResult phone = nextDialog(activity);
        // A number starting with 5 is refused, with the error set on the field itself.
        EnrolmentDialogActivity phoneScreen = answer(phone,
                screen -> ((EditText) screen.findViewById(R.id.editTextInput)).setText("512345678"));
        assertFalse(phoneScreen.isFinishing());
        assertEquals(app.getString(R.string.activity_enrollment_dialog_error_input_telefono),
                ((EditText) phoneScreen.findViewById(R.id.editTextInput)).getError().toString());
        back(activity, phone, answer(phone,
                screen -> ((EditText) screen.findViewById(R.id.editTextInput)).setText("612345678")));

        // Time slot, and the request is sent.
        ShadowActivity.IntentForResult slot = nextDialog(activity);
        // Spinner index 1 is the afternoon slot named in the pending text below.
        back(activity, slot, answer(slot, screen -> ((Spinner) screen.findViewById(R.id.spinner)).setSelection(1)));
        ShadowActivity.IntentForResult pending = nextDialog(activity);
        assertEquals("Te llamaremos al 612345678 en la franja Tarde (16:00 - 19:00).", pending.intent.getStringExtra("DIALOG_ABOVE_TEXT"));

        EnrolmentBackend.Enrolment sent = backend.enrolment.enrolment(USER);
        assertEquals("STATUS_PENDING_CALLBACK", sent.status);
        assertEquals("2001-05-17", sent.birthdate);
        assertEquals("SOURCE_CAMERA", sent.source);
        // Refused inputs never reached the backend: phone and birthdate were each posted exactly
        // once.
        assertEquals(1, sent.requests.stream().filter("POST phone/"::equals).count());
        assertEquals(1, sent.requests.stream().filter("POST birthdate/"::equals).count());
        // Accepting the pending dialog ends the wizard.
        reply(activity, pending, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isFinishing());

        // Once the office has called back and issued the card, opening enrolment opens the card.
        backend.enrolment.contact(USER);
        EnrolmentActivity again = open();
        waitFor(again::isFinishing);
        assertEquals(MainVtuiActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** As on a device, the wizard is paused under a dialog and gets its answer before it resumes. */
    @Test
    public void anAnswerReceivedWhilePausedStillTakesTheNextStep() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new EnrolmentProviderHelper().show(host, null);
        Intent started = shadowOf(host).getNextStartedActivity();
        shadowOf(host).getNextStartedActivityForResult();
        // Kept as a controller so that the wizard can be paused and resumed around the answer.
        ActivityController<EnrolmentActivity> wizard = Robolectric.buildActivity(EnrolmentActivity.class, started).setup();
        EnrolmentActivity activity = wizard.get();
        waitFor(() -> activity.findViewById(R.id.layoutWellcome).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.buttonContinuar).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult picker = nextDialog(activity);
        reply(activity, picker, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888)));
        ShadowActivity.IntentForResult photo = nextDialog(activity);
        EnrolmentDialogActivity confirmed = answer(photo, screen -> { });
        wizard.pause();
        // The result arrives between pause and resume. The next dialog and the backend status then
        // show that the step was still taken.
        back(activity, photo, confirmed);
        wizard.resume();
        nextDialog(activity);
        assertEquals("STATUS_PENDING_BIRTHDATE", backend.enrolment.enrolment(USER).status);
    }
}
