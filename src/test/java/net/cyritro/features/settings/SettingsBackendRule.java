package net.cyritro.features.settings;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import net.cyritro.AppCrueApplication;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.rules.ExternalResource;

import stub.backend.host.HostBackend;

/** The host backend stand-in on a free port, the app pointed at it, and a signed-in session (token). */
public class SettingsBackendRule extends ExternalResource {
    public static final String TOKEN = "token-ana";
    public HostBackend backend;

    @Override
    protected void before() throws Throwable {
        backend = new HostBackend().start(0);
        backend.addToken(TOKEN);
        System.setProperty(AppCrueApplication.BASE_URL_PROPERTY, backend.baseUrl());
    }

    /** Stores the session as the login does (call inside the test, once the Application runs). */
    public void signIn(String token) {
        AppCrueCryptedPrefs.getInstance().saveBackendToken(token);
    }

    @Override
    protected void after() {
        backend.stop();
        System.clearProperty(AppCrueApplication.BASE_URL_PROPERTY);
    }

    /** Runs the main looper until the condition holds (answers come from the network threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
