/*
 * Exercises the promotions disclaimer through the app's own view models against a local test
 * backend. setUp points the app at the backend through a system property, sets Spanish, and
 * registers one disclaimer and one session; tearDown stops the backend and clears the property.
 * Each test reads a view model's LiveData through await, which keeps idling the main looper until
 * a value arrives. It then checks the text fetched in the app's language, or the answers and token
 * renewal seen by the backend.
 */
package net.cyritro.features.disclaimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import net.cyritro.AppCrueApplication;
import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel;
import net.cyritro.features.login.activities.mvvm.viewmodel.UserDataViewModel;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.host.HostBackend;

/** The promotions disclaimer as CoreActivity drives it: its text, and the user's answer (H15). */
@RunWith(RobolectricTestRunner.class)
public class PromotionDisclaimerTest {
    private HostBackend backend;
    private AppCrueApplication app;

    @Before
    public void setUp() throws Exception {
        backend = new HostBackend().start(0);
        // The base URL must be in place before any call reaches the backend; tearDown clears it so
        // later tests start without it.
        System.setProperty(AppCrueApplication.BASE_URL_PROPERTY, backend.baseUrl());
        app = AppCrueApplication.Companion.getAppInstance();
        LocaleHelper.getInstance(app).setLanguage("es");
        backend.addDisclaimer("PROMOTION_PRIVACY", "es", "Ventajas", "<p>Acepto recibir <a href=\"https://example.org\">ofertas</a></p>");
        backend.addSession("ana", "t-ana");
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(AppCrueApplication.BASE_URL_PROPERTY);
    }

    private <T> T await(LiveData<T> data, boolean[] done) throws InterruptedException {
        Object[] value = new Object[1];
        // The first value delivered sets the caller's done flag, even when that value is null.
        data.observeForever(v -> { value[0] = v; done[0] = true; });
        // Polls at most 100 times at 20 ms, about two seconds, idling the main looper each turn so
        // posted LiveData updates are delivered; if nothing arrives the result is null.
        for (int i = 0; i < 100 && !done[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        @SuppressWarnings("unchecked") T t = (T) value[0];
        return t;
    }

    @Test
    public void textComesInTheAppsLanguage() throws Exception {
        DisclaimersViewModel dvm = app.getAppViewModelFactory().getDisclaimersViewModel();
        LibConnectDisclaimersInfoResponse texts = await(dvm.getDisclaimer(), new boolean[1]);
        assertEquals("Ventajas", texts.getDisclaimer("es",
                LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY).getDiscTitle());
        // Only PROMOTION_PRIVACY was added, so the login disclaimer comes back null.
        assertNull(texts.getDisclaimer("es", LibConnectDisclaimersInfoResponse.DisclaimerType.LOGIN_LEGAL));
    }

    @Test
    public void answersReachTheBackendAndAnExpiredSessionGets401() throws Exception {
        AppCrueCryptedPrefs.getInstance().saveBackendToken("t-ana");
        UserDataViewModel users = app.getAppViewModelFactory().getUserDataViewModel();

        LibConnectDisclaimersUpdateResponse accepted = await(users.updateDisclaimerPromo(true), new boolean[1]);
        assertEquals(Boolean.TRUE, backend.answer("ana", "PROMOTION_PRIVACY"));
        // Accepting renews the session: the token in the response is the one now stored locally.
        assertEquals(accepted.getAccessToken(), AppCrueCryptedPrefs.getInstance().getLastStoredToken());

        await(users.updateDisclaimerPromo(false), new boolean[1]);
        assertEquals(Boolean.FALSE, backend.answer("ana", "PROMOTION_PRIVACY"));

        // Putting the first token back, which the test expects the backend to refuse after the
        // renewal, makes the next update fail; only the error code it reports is awaited.
        AppCrueCryptedPrefs.getInstance().saveBackendToken("t-ana");
        users.updateDisclaimerPromo(true);
        assertEquals(Integer.valueOf(401), await(users.getDisclaimerError(), new boolean[1]));
    }
}
