package es.seldatro.android.tui.hce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import es.seldatro.android.tui.preferences.TuiSettings;
import es.seldatro.android.tui.store.helpers.CardHceHelper;
import es.seldatro.android.tui.ui.TuiCardActivity;
import es.seldatro.android.tui.ui.views.TuiCardView;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import es.seldatro.android.tui.TuiTestAccess;
import stub.backend.tui.TuiBackend;

/** Job T3: the downloaded card answers an NFC reader, within its validity window only. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWG10.class, instrumentedPackages = "es.seldatro.android.tui.hce")
public class TuiHceTest {

    private static final byte[] SELECT_AID = {0x00, (byte) 0xA4, 0x04, 0x00, 0x09, 0x58, 0x59, 0x00, (byte) 0xFF, 0x00, (byte) 0xFF, 0x01, 0x00, 0x49};
    private static final byte[] OK = {(byte) 0x90, 0x00};

    private final Application app = RuntimeEnvironment.getApplication();
    private final TuiBackend backend = new TuiBackend();
    private TuiBackend.Card card;

    @Before
    public void downloadTheCard() throws Exception {
        backend.start(0);
        backend.addUser("u1", "app-token-1", "Ana García");
        card = backend.addCard("u1", "ESTUDIANTE", "Facultad de Informática");
        TuiTestAccess.setUp(backend, "u1", "app-token-1");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-A");
        var activity = TuiTestAccess.showDefaultCard();
        TuiTestAccess.waitUntil(() -> !TuiTestAccess.find(activity, TuiCardView.class).isEmpty()
                && CardHceHelper.jsonFileExists(app) && new TuiSettings(app).readDefaultCardId() == card.id);
    }

    @After
    public void stopBackend() throws Exception {
        TuiTestAccess.tearDown(backend);
    }

    private TUIService startService() throws Exception {
        TUIService service = Robolectric.buildService(TUIService.class).create().get();
        TuiTestAccess.waitUntil(() -> true);
        return service;
    }

    @Test
    public void aValidCardAnswersTheReaderFromItsFileAndOpensTheCardScreen() throws Exception {
        TUIService service = startService();
        TuiTestAccess.waitUntil(() -> TUIService.getCardEmulator(service) != null);

        assertArrayEquals(OK, service.processCommandApdu(SELECT_AID, null));
        assertArrayEquals(OK, service.processCommandApdu(new byte[]{0x00, (byte) 0xA4, 0x00, 0x0C, 0x02, 0x00, 0x01}, null));
        byte[] read = service.processCommandApdu(new byte[]{0x00, (byte) 0xB0, 0x00, 0x00, 0x00}, null);
        assertEquals(card.pan, new String(Arrays.copyOf(read, read.length - 2), StandardCharsets.US_ASCII));
        assertArrayEquals(OK, Arrays.copyOfRange(read, read.length - 2, read.length));

        Intent shown = shadowOf(service).getNextStartedActivity();
        assertNotNull(shown);
        assertEquals(TuiCardActivity.class.getName(), shown.getComponent().getClassName());
        backend.requests.clear();
        TuiTestAccess.start(Robolectric.buildActivity(TuiCardActivity.class, shown));
        TuiTestAccess.waitUntil(() -> backend.requests.contains("POST /v7/card/renewal"));
    }

    @Test
    public void aCardOutsideItsValidityIsNotEmulated() throws Exception {
        new TuiSettings(app).setValidityValidTo(new Date(System.currentTimeMillis() - 60_000));
        TUIService service = startService();

        assertTrue(TUIService.getCardEmulator(service) == null);
        assertArrayEquals(new byte[]{0x6A, (byte) 0x82}, service.processCommandApdu(SELECT_AID, null));
    }
}
