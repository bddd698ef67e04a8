package es.seldatro.android.tui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.ILoginProvider;
import es.seldatro.android.commons.core.interfaces.IResources;
import es.seldatro.android.commons.core.interfaces.ITypeFaceProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.mockito.Mockito;

import stub.backend.tui.TuiBackend;

/** Sets CommonsBase up as the host app does, with its login provider pointing at the card backend stand-in. */
final class TuiHost {

    private TuiHost() {
    }

    static void setUp(TuiBackend backend, String userId, String token) {
        CommonsBase.setResourcesManager(new IResources() {
            @Override public int getColorPrimary() { return 0xFF0D47A1; }
            @Override public int getColorSecundary() { return 0xFF1976D2; }
            @Override public String getLanguage() { return "es"; }
        });
        CommonsBase.setTypeFaceProvider(Mockito.mock(ITypeFaceProvider.class));
        CommonsBase.setLoginProvider(new ILoginProvider() {
            @Override public String getExtenalServerUrl(int serviceType) { return "http://127.0.0.1:" + backend.port() + "/"; }
            @Override public String getToken() { return token; }
            @Override public String getUserId() { return userId; }
            @Override public String getUserName() { return "Ana"; }
            @Override public String getUserEmail() { return userId + "@uni.example"; }
            @Override public String getNia() { return "100200"; }
            @Override public String getUserDocument() { return "00000000T"; }
        });
    }

    /** Runs the main looper (and its clock) until the condition holds, while background work goes on. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
