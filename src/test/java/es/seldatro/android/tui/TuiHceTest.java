package es.seldatro.android.tui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.nfc.cardemulation.HostApduService;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import es.seldatro.android.tui.hce.TUIService;
import es.seldatro.android.tui.network.helpers.CardConfigHelper;
import es.seldatro.android.tui.preferences.TuiSettings;
import es.seldatro.android.tui.room.VirtualDatabase;
import es.seldatro.android.tui.store.helpers.CardHceHelper;
import es.seldatro.android.tui.ui.MainVtuiActivity;
import es.seldatro.android.tui.ui.TuiCardActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.tui.TuiBackend;

/** Job T3: the downloaded card presented to an NFC reader through the HCE service, as Android binds it. */
@RunWith(RobolectricTestRunner.class)
public class TuiHceTest {

    private static final byte[] SELECT_TUI = hex("00A4040009585900FF00FF010049");
    private static final byte[] OK = {(byte) 0x90, 0x00};

    private final Application app = RuntimeEnvironment.getApplication();
    private final TuiBackend backend = new TuiBackend();
    private TuiBackend.Card card;

    @Before
    public void startBackend() throws Exception {
        // The database instance outlives each test's application: start from no stored cards.
        Executors.newSingleThreadExecutor().submit(() -> VirtualDatabase.getInstance(app).clearAllTables()).get();
        backend.start(0);
        backend.addUser("u1", "app-token-1", "Ana García");
        card = backend.addCard("u1", "ESTUDIANTE", "Facultad de Informática");
        TuiHost.setUp(backend, "u1", "app-token-1");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-A");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Opens the card screen, which downloads the cards and writes the HCE card file and the validity. */
    private void downloadCards() throws Exception {
        Robolectric.buildActivity(MainVtuiActivity.class).setup();
        TuiHost.waitUntil(() -> CardHceHelper.jsonFileExists(app) && new CardConfigHelper.Builder()
                .settings(new TuiSettings(app)).build().readValidity().getValidFrom().getTime()
                < System.currentTimeMillis() - 1_800_000L);
    }

    /** The service as Android starts it when a reader comes near, once its asynchronous set-up ran. */
    private TUIService bindService() throws Exception {
        TUIService service = Robolectric.setupService(TUIService.class);
        // onCreate counts the stored cards on the IO dispatcher and goes on on the main thread.
        for (int i = 0; i < 20 && TUIService.getCardEmulator(service) == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return service;
    }

    @Test
    public void aValidCardIsAnsweredFromTheCardFileAndShown() throws Exception {
        downloadCards();
        TuiHost.waitUntil(() -> new TuiSettings(app).readDefaultCardId() == card.id);
        TUIService service = bindService();
        assertNotNull(TUIService.getCardEmulator(service));

        assertArrayEquals(OK, service.processCommandApdu(SELECT_TUI, null));
        assertArrayEquals(OK, service.processCommandApdu(hex("00A4000C020001"), null));
        byte[] pan = service.processCommandApdu(hex("00B0000000"), null);
        assertEquals(card.pan + "\u0090\u0000", new String(pan, StandardCharsets.ISO_8859_1));
        assertArrayEquals(hex("6A82"), service.processCommandApdu(hex("00A4000C020009"), null));

        // The first APDU opened the card screen, which shows the front and asks for a renewal.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TuiCardActivity.class.getName(), intent.getComponent().getClassName());
        TuiCardActivity activity = Robolectric.buildActivity(TuiCardActivity.class, intent).setup().get();
        TuiHost.waitUntil(() -> backend.requests.contains("POST /v7/card/renewal")
                && ((ImageView) activity.findViewById(R.id.imageViewFront)).getDrawable() != null);
        View front = activity.findViewById(R.id.frameLayoutFront);
        View back = activity.findViewById(R.id.frameLayoutBack);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container).getVisibility());
        assertEquals(0f, back.getAlpha(), 0f);

        // A vertical swipe turns the card over to its back.
        long t = SystemClock.uptimeMillis();
        front.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        front.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 105, 160, 0));
        front.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 110, 220, 0));
        front.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 115, 280, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, front.getVisibility());
        assertEquals(1f, back.getAlpha(), 0f);
        assertNotNull(((ImageView) activity.findViewById(R.id.imageViewBack)).getDrawable());
    }

    @Test
    public void aCardOutsideItsValidityIsNotEmulated() throws Exception {
        card.validDays = 0;
        downloadCards();
        TUIService service = bindService();

        assertNull(TUIService.getCardEmulator(service));
        assertArrayEquals(hex("6A82"), service.processCommandApdu(SELECT_TUI, null));

        // The card screen still opens, and tells that there is no card to show.
        Intent intent = shadowOf(app).getNextStartedActivity();
        TuiCardActivity activity = Robolectric.buildActivity(TuiCardActivity.class, intent).setup().get();
        TextView message = activity.findViewById(es.seldatro.android.commons.utils.R.id.textViewMessage);
        TuiHost.waitUntil(message::isShown);
        assertEquals(app.getString(R.string.error_sin_tarjetas), message.getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.container).getVisibility());
    }

    @Test
    public void whatTheReaderWritesIsSavedToTheCardFileWhenItLeaves() throws Exception {
        downloadCards();
        TuiHost.waitUntil(() -> new TuiSettings(app).readDefaultCardId() == card.id);
        TUIService service = bindService();
        service.processCommandApdu(SELECT_TUI, null);
        service.processCommandApdu(hex("00A4000C020003"), null);
        assertArrayEquals(OK, service.processCommandApdu(hex("00D6000403CAFE01"), null));
        service.onDeactivated(HostApduService.DEACTIVATION_LINK_LOSS);

        // The next reading, by a new service, finds the written bytes in the card file.
        TUIService next = bindService();
        next.processCommandApdu(SELECT_TUI, null);
        next.processCommandApdu(hex("00A4000C020003"), null);
        assertArrayEquals(hex("00000000CAFE010000000000000000009000"), next.processCommandApdu(hex("00B0000000"), null));
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
