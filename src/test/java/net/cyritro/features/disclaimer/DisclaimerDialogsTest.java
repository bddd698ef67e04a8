/*
 * Drives the promotions disclaimer through a home screen backed by the test backend. setUp adds a
 * Spanish disclaimer with one link, asks the home to check disclaimers, accepts the explanation
 * dialog and waits for the disclaimer dialog itself. Each test then answers that dialog, by
 * accepting or closing it. It checks the answer the backend recorded for the session token, the
 * locally stored flag, and whether the completion callback ran.
 */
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

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.features.dashboard.HomeBackendTest;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H15: the promotions disclaimer dialogs from the home; accepting is stored, declining is not. */
@RunWith(RobolectricTestRunner.class)
public class DisclaimerDialogsTest extends HomeBackendTest {
    private HomeActivity home;
    /**
     * A one-element array lets the callback lambda in setUp set it; it stays false unless the
     * completion callback runs.
     */
    private final boolean[] accepted = new boolean[1];

    @Before
    public void setUp() throws Exception {
        LocaleHelper.getInstance(AppCrueApplication.Companion.getAppInstance()).setLanguage("es");
        backend.addDisclaimer("PROMOTION_PRIVACY", "es", "Ventajas",
                "<p>Acepto recibir <a href=\"https://example.org\">ofertas</a></p>");
        home = home(null);
        home.checkDisclaimers(() -> accepted[0] = true);
        View explanation = dialog("AlertDisclaimerExplanationFragment");
        explanation.findViewById(R.id.btnDiscAccept).performClick();
        await(() -> dialog("AlertDisclaimerFragment") != null);
    }

    private View dialog(String tag) {
        // Idling the main looper first lets pending fragment transactions commit, so a dialog that
        // was just shown is found; an unknown or not yet added fragment gives null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null || !fragment.isAdded() ? null : fragment.getView();
    }

    @Test
    public void acceptingShowsTheLinkedTextAndIsStored() throws Exception {
        TextView content = dialog("AlertDisclaimerFragment").findViewById(R.id.disclaimerContent);
        assertEquals("Acepto recibir ofertas", content.getText().toString().trim());
        // The HTML is rendered without its tags, and its one link becomes exactly one
        // ClickableSpan.
        assertEquals(1, ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class).length);

        dialog("AlertDisclaimerFragment").findViewById(R.id.btnDiscAccept).performClick();
        await(() -> accepted[0]);
        assertEquals(Boolean.TRUE, backend.answer("t-ana", "PROMOTION_PRIVACY"));
        assertTrue(AppCrueCryptedPrefs.getInstance().getVentajasDisclaimer());
    }

    @Test
    public void decliningIsNotStoredAndAsksAgainNextTime() throws Exception {
        // Closing records FALSE on the backend but neither runs the callback nor sets the local
        // flag.
        dialog("AlertDisclaimerFragment").findViewById(R.id.btnTopClose).performClick();
        await(() -> Boolean.FALSE.equals(backend.answer("t-ana", "PROMOTION_PRIVACY")));
        assertFalse(accepted[0]);
        assertFalse(AppCrueCryptedPrefs.getInstance().getVentajasDisclaimer());
    }
}
