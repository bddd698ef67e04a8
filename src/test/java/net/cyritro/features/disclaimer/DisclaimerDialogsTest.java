package net.cyritro.features.disclaimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.function.BooleanSupplier;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.features.home.activities.mvvm.repository.HomeRepository;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.host.HostBackend;

/** H15: the promotions disclaimer dialogs from the home; accepting is stored, declining is not. */
@RunWith(RobolectricTestRunner.class)
public class DisclaimerDialogsTest {
    private HostBackend backend;
    private HomeActivity home;
    private final boolean[] accepted = new boolean[1];

    @Before
    public void setUp() throws Exception {
        backend = new HostBackend().start(0);
        System.setProperty(AppCrueApplication.BASE_URL_PROPERTY, backend.baseUrl());
        java.lang.reflect.Field f = HomeRepository.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
        LocaleHelper.getInstance(AppCrueApplication.Companion.getAppInstance()).setLanguage("es");
        backend.addDisclaimer("PROMOTION_PRIVACY", "es", "Ventajas",
                "<p>Acepto recibir <a href=\"https://example.org\">ofertas</a></p>");
        backend.addSession("ana", "t-ana");
        AppCrueCryptedPrefs.getInstance().saveBackendToken("t-ana");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.checkDisclaimers(() -> accepted[0] = true);
        View explanation = dialog("AlertDisclaimerExplanationFragment");
        explanation.findViewById(R.id.btnDiscAccept).performClick();
        await(() -> dialog("AlertDisclaimerFragment") != null);
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(AppCrueApplication.BASE_URL_PROPERTY);
    }

    private View dialog(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null || !fragment.isAdded() ? null : fragment.getView();
    }

    @Test
    public void acceptingShowsTheLinkedTextAndIsStored() throws Exception {
        TextView content = dialog("AlertDisclaimerFragment").findViewById(R.id.disclaimerContent);
        assertEquals("Acepto recibir ofertas", content.getText().toString().trim());
        assertEquals(1, ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class).length);

        dialog("AlertDisclaimerFragment").findViewById(R.id.btnDiscAccept).performClick();
        await(() -> accepted[0]);
        assertEquals(Boolean.TRUE, backend.answer("ana", "PROMOTION_PRIVACY"));
        assertTrue(AppCrueCryptedPrefs.getInstance().getVentajasDisclaimer());
    }

    @Test
    public void decliningIsNotStoredAndAsksAgainNextTime() throws Exception {
        dialog("AlertDisclaimerFragment").findViewById(R.id.btnTopClose).performClick();
        await(() -> Boolean.FALSE.equals(backend.answer("ana", "PROMOTION_PRIVACY")));
        assertFalse(accepted[0]);
        assertFalse(AppCrueCryptedPrefs.getInstance().getVentajasDisclaimer());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
