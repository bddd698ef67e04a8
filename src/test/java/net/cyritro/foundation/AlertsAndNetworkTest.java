/*
 * Runs Robolectric tests against a local HostBackend whose base URL reaches the app through a
 * system property set before each test and cleared after it. The alert tests show an AppCrueAlert
 * in a bare AppCompatActivity, idle the main looper until its view exists, click its buttons and
 * read the words the listener recorded. The network tests start asynchronous work, then poll by
 * sleeping and idling the main looper until a callback has filled a small result array or the poll
 * gives up. The last test round-trips raw bytes through the encrypted preference store.
 */
package net.cyritro.foundation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.cyritro.AppCrueApplication;
import net.cyritro.base.repository.BaseRepository;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.us.R;
import net.cyritro.utils.alerts.AlertManager;
import net.cyritro.utils.network.InternetCheck;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;
import net.cyritro.utils.secure.ciphers.CryptographyHelper;
import net.cyritro.utils.secure.ciphers.PrefsType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import stub.backend.host.HostBackend;

/** H15 (alerts, reachability) and the foundation's backend path, from the Application the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class AlertsAndNetworkTest {
    /**
     * Replaced in every setUp, so each test talks to a freshly started server.
     */
    private HostBackend backend;
    /**
     * JUnit builds a new test instance for each test method, so this list always starts empty.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new HostBackend().start(0);
        // The app takes its base URL from this property, so it is set from the running server
        // before any test code makes a request.
        System.setProperty(AppCrueApplication.BASE_URL_PROPERTY, backend.baseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
        // Clearing the property means later tests cannot pick up the address of this test's
        // stopped server.
        System.clearProperty(AppCrueApplication.BASE_URL_PROPERTY);
    }

    /**
     * Each callback appends a fixed word, so a test can check both which button fired and how
     * often. For example, two OK clicks that each reached onAccept would leave [accept, accept].
     */
    private AppCrueAlert.AppCrueAlertListener recorder() {
        return new AppCrueAlert.AppCrueAlertListener() {
            @Override public void onCancel() { events.add("cancel"); }
            @Override public void onCustomButtonClicked() { events.add("custom"); }
            @Override public void onAccept() { events.add("accept"); }
        };
    }

    private View show(AppCompatActivity activity, AppCrueAlert alert) {
        alert.showAllowingStateLoss(activity.getSupportFragmentManager(), AppCrueAlert.TAG);
        // The fragment is only shown once the main looper runs the pending work, so the looper is
        // idled before getView is read.
        shadowOf(Looper.getMainLooper()).idle();
        return alert.getView();
    }

    @Test
    public void logoutAlertShowsItsTextsAndAcceptClosesItOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppCrueAlert alert = AlertManager.Companion.getInstance(activity)
                .getCustomAlert(AlertManager.AlertType.LOGOUT, recorder()).create().build();
        View root = show(activity, alert);

        assertEquals(activity.getString(R.string.SETTINGS_LOGOUT),
                ((TextView) root.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btnCancel).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btnCustom).getVisibility());

        root.findViewById(R.id.btnOk).performClick();
        // The second click checks that accept is delivered once: the expected list holds a single
        // "accept", and the fragment can no longer be found by its tag.
        root.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("accept"), events);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG));
    }

    @Test
    public void infoAlertHidesWhatItWasNotGiven() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppCrueAlert alert = AlertManager.Companion.getInstance(activity)
                .getCustomAlert(AlertManager.AlertType.INFO, recorder())
                .setDescText("Card updated").create().build();
        View root = show(activity, alert);

        // The info alert was given only a description, so its title view is expected to be GONE
        // rather than shown empty.
        assertEquals(View.GONE, root.findViewById(R.id.txtTitle).getVisibility());
        assertEquals("Card updated", ((TextView) root.findViewById(R.id.txtDesc)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.btnCancel).getVisibility());
        root.findViewById(R.id.btnOk).performClick();
        assertEquals(List.of("accept"), events);
    }

    @Test
    public void logoutAlertKeepsItsTextsWhenTheScreenIsRecreated() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        show(screen.get(), AlertManager.Companion.getInstance(screen.get())
                .getCustomAlert(AlertManager.AlertType.LOGOUT, recorder()).create().build());
        // recreate destroys the activity and builds a new one from saved state. The alert found by
        // tag below is therefore the restored fragment, and the title check shows that its texts
        // survived the restore.
        AppCompatActivity recreated = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = recreated.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG).getView();

        assertEquals(recreated.getString(R.string.SETTINGS_LOGOUT),
                ((TextView) root.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btnOk).getVisibility());
    }

    /**
     * Returns true or false from the callback, or null when neither callback ran within about 100
     * × 20 ms = 2 s. The one-slot array lets the anonymous callback hand its result back to this
     * method.
     */
    private Boolean reachable() throws InterruptedException {
        Boolean[] result = new Boolean[1];
        new InternetCheck(new InternetCheck.NetworkCallback() {
            @Override public void onSuccess() { result[0] = true; }
            @Override public void onError() { result[0] = false; }
        }).execute();
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(20);
            // The sleep gives the background check time to finish; idling runs whatever it posted
            // to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void internetCheckAnswersFromTheBackendsReachability() throws Exception {
        assertTrue(reachable());
        // With the server stopped the second check cannot connect, so the same helper must now
        // report false.
        backend.stop();
        assertFalse(reachable());
    }

    /**
     * Slot 0 holds the error code as text and slot 1 the content. The loop stops as soon as either
     * slot is set, or after about 2 s with both still null.
     */
    private String[] contentInfo() throws InterruptedException {
        String[] result = new String[2];
        BaseRepository repository = new BaseRepository();
        repository.getContentInfo(new BaseRepository.ContentInfoListener() {
            @Override public void onContentInfoError(Integer errorCode) { result[0] = String.valueOf(errorCode); }
            @Override public void onContentInfoReceived(String content) { result[1] = content; }
        }, "campus", "news", 0);
        for (int i = 0; i < 100 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void contentIsPublicWithoutSessionAndRefusedForAnUnknownToken() throws Exception {
        backend.addContent("news", "campus", "Open day", "Saturday");

        String[] publicAnswer = contentInfo();
        assertTrue(publicAnswer[1], publicAnswer[1].contains("Open day"));

        // The first call ran with no stored token and got public content. A token the backend
        // never issued must instead be refused with 401.
        AppCrueCryptedPrefs.getInstance().saveBackendToken("not-issued");
        assertEquals("401", contentInfo()[0]);

        // Registering the token with the backend first makes the same request succeed.
        backend.addToken("t-1");
        AppCrueCryptedPrefs.getInstance().saveBackendToken("t-1");
        assertTrue(contentInfo()[1].contains("Saturday"));
    }

    @Test
    public void encryptedStoreGivesBackTheBytesItStored() {
        CryptographyHelper store = new CryptographyHelper(RuntimeEnvironment.getApplication());
        // The key mixes bytes above 0x7F with a zero byte, and assertArrayEquals requires every
        // one of them back unchanged.
        byte[] key = {(byte) 0xC3, 0x28, (byte) 0xFF, 0x00, (byte) 0x80};
        store.setData(PrefsType.APP, "key", key);
        assertArrayEquals(key, store.getData(PrefsType.APP, "key"));
    }
}
