/*
 * Checks that HomeRepository fetches the home's widgets and menu from a local test backend, using
 * the session token kept in the encrypted preferences. setUp registers two widgets and one menu
 * item. homeInfo calls the repository and waits for either listener callback, returning the
 * response in slot 0 or the error status in slot 1. One test shows a valid token getting the home
 * and being replaced. The other shows a missing or unknown token refused with 401.
 */
package net.cyritro.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.AppCrueApplication;
import net.cyritro.features.home.activities.mvvm.repository.HomeRepository;
import net.cyritro.network.responses.HomeInfoResponse;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.host.HostBackend;

/** The home's destinations come from the backend for the stored session (part of H1). */
@RunWith(RobolectricTestRunner.class)
public class HomeRepositoryTest {
    private HostBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new HostBackend().start(0);
        System.setProperty(AppCrueApplication.BASE_URL_PROPERTY, backend.baseUrl());
        backend.addWidget("highlighted", "w1", "My card", "tuiShortcut");
        backend.addWidget("sortable", "w2", "News", "news");
        backend.addMenuItem("m1", "Timetable", "timetable");
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(AppCrueApplication.BASE_URL_PROPERTY);
    }

    private Object[] homeInfo() throws InterruptedException {
        // Slot 0 holds the response and slot 1 the error status; both stay null if neither
        // callback fires in time.
        Object[] result = new Object[2];
        new HomeRepository().getHomeInfo(new HomeRepository.HomeInfoListener() {
            @Override public void onHomeInfoReceived(HomeInfoResponse response) { result[0] = response; }
            @Override public void onHomeInfoError(String message, Integer status) { result[1] = status; }
        });
        // Waits up to 100 turns of 20 ms, idling the main looper so callbacks posted to it run.
        for (int i = 0; i < 100 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void sessionGetsItsHomeAndTheRenewedToken() throws Exception {
        backend.addToken("t-1");
        AppCrueCryptedPrefs.getInstance().saveBackendToken("t-1");

        HomeInfoResponse home = (HomeInfoResponse) homeInfo()[0];

        List<String> names = new ArrayList<>();
        home.getWidgets().getHighlighted().forEach(w -> names.add(w.getName()));
        home.getWidgets().getSortable().forEach(w -> names.add(w.getName()));
        home.getMenu().forEach(m -> names.add(m.getName()));
        // The order checked is the highlighted widgets, then the sortable ones, then the menu
        // items.
        assertEquals(List.of("My card", "News", "Timetable"), names);
        String stored = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        // The call renews the session: a new token is stored and the backend no longer accepts
        // t-1.
        assertNotEquals("t-1", stored);
        assertFalse(backend.isValidToken("t-1"));
    }

    @Test
    public void noSessionOrAnExpiredOneIsRefusedWith401() throws Exception {
        // No token has been saved yet in this test, so the request goes out without a session.
        assertEquals(401, homeInfo()[1]);

        AppCrueCryptedPrefs.getInstance().saveBackendToken("expired");
        Object[] result = homeInfo();
        assertNull(result[0]);
        assertEquals(401, result[1]);
    }
}
