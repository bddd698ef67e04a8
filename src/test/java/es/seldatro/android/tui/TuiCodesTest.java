/*
 * Checks the card and code screens of MainVtuiActivity against a TuiBackend. startBackend
 * registers one user with one card, hands the backend and token to TuiHost, and stores that card
 * as the default in TuiSettings; stopBackend has TuiHost tear everything down. Tests start the
 * activity either with a shortcut extra or through TuiHost helpers, then follow the
 * NavController's current destination and the views it shows, polling with TuiHost.waitUntil. For
 * secure codes, the test decodes what the screen draws with ZXing and compares it with
 * backend.issuedCodes, the codes the backend handed out.
 */
package es.seldatro.android.tui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import es.seldatro.android.tui.preferences.TuiSettings;
import es.seldatro.android.tui.ui.MainVtuiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.tui.TuiBackend;

/** Job T4: the card's zoom with its codes, and a service shortcut of a secure type showing the dynamic code the backend issues. */
@RunWith(RobolectricTestRunner.class)
public class TuiCodesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TuiBackend backend = new TuiBackend();
    /**
     * Kept so a test can change the card before it is downloaded and can build the expected code
     * prefix from its id.
     */
    private TuiBackend.Card card;

    @Before
    public void startBackend() throws Exception {
        backend.start(0);
        backend.addUser("u1", "app-token-1", "Ana García");
        card = backend.addCard("u1", "ESTUDIANTE", "Facultad de Informática");
        TuiHost.setUp(backend, "u1", "app-token-1");
        // Written before any activity starts, so the screens open on this card.
        new TuiSettings(app).writeDefaultCardId(card.id);
    }

    @After
    public void stopBackend() throws Exception {
        TuiHost.tearDown(backend);
    }

    @Test
    public void aSecureCodeShortcutDrawsTheCodeTheBackendIssued() throws Exception {
        // A shortcut with id 7 and type SECURECODE; the other constructor arguments are null.
        ShortcutSeldatro comedor = new ShortcutSeldatro("7", "Comedor", null, "SECURECODE", null, null, null, null);
        Intent intent = new Intent(app, MainVtuiActivity.class).putExtra("shortcut", comedor);
        // With the shortcut extra, the activity opens on the code request screen instead of the
        // card screen.
        MainVtuiActivity activity = TuiHost.start(Robolectric.buildActivity(MainVtuiActivity.class, intent));
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainerViewVtui);
        assertEquals(R.id.qrRequestFragment, nav.getCurrentDestination().getId());

        // No code exists before this click; the request makes the backend issue one, and the wait
        // ends on dynamicQrFragment once its image is set.
        activity.findViewById(R.id.bt_qr_request).performClick();
        TuiHost.waitUntil(() -> nav.getCurrentDestination().getId() == R.id.dynamicQrFragment
                && ((ImageView) activity.findViewById(R.id.iv_dynamic_qr)).getDrawable() != null);

        assertEquals(1, backend.issuedCodes.size());
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_dynamic_qr)).getDrawable()).getBitmap();
        // The drawn bitmap is read back as ARGB pixels and decoded with QRCodeReader, so the test
        // checks the code actually on screen.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String drawn = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(backend.issuedCodes.get(0), drawn);
        // An issued code starts with TUI-, the default card's id and the shortcut id; for card id
        // c1 and shortcut 7 the prefix is TUI-c1-7-.
        assertTrue(drawn.startsWith("TUI-" + card.id + "-7-"));
        // The counter shows 30 once the code is drawn.
        assertEquals("30", ((TextView) activity.findViewById(R.id.tv_dynamic_counter)).getText().toString());
    }

    @Test
    public void theShortcutRowsOfTheCardScreenShowAStaticCodeAndRequestASecureOne() throws Exception {
        // Both shortcuts belong to the user: the QRCODE one opens the independent code screen and
        // the SECURECODE one opens the request screen.
        backend.addShortcut("u1", 7, "Comedor", "SECURECODE", java.util.Map.of());
        backend.addShortcut("u1", 9, "Biblioteca", "QRCODE", java.util.Map.of());
        MainVtuiActivity activity = TuiHost.showDefaultCardThroughEnrolment();
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainerViewVtui);
        TuiHost.waitUntil(() -> TuiHost.onPrincipal(nav) && TuiHost.showsText(activity, "Comedor"));

        assertTrue(TuiHost.tapText(activity, "Biblioteca"));
        assertEquals(R.id.qrIndependentFragment, nav.getCurrentDestination().getId());
        // Goes back to the card screen before tapping the second row.
        nav.popBackStack();
        TuiHost.waitUntil(() -> TuiHost.onPrincipal(nav) && TuiHost.showsText(activity, "Comedor"));

        // The secure code is asked for first: the code screen shows the code the backend issued then.
        assertTrue(TuiHost.tapText(activity, "Comedor"));
        assertEquals(R.id.qrRequestFragment, nav.getCurrentDestination().getId());
        TuiHost.waitUntil(() -> activity.findViewById(R.id.bt_qr_request) != null);
        // Opening the request screen issues nothing; only the button does.
        assertTrue(backend.issuedCodes.isEmpty());
        activity.findViewById(R.id.bt_qr_request).performClick();
        TuiHost.waitUntil(() -> nav.getCurrentDestination().getId() == R.id.dynamicQrFragment
                && ((ImageView) activity.findViewById(R.id.iv_dynamic_qr)).getDrawable() != null);
        assertEquals(1, backend.issuedCodes.size());
        assertTrue(backend.issuedCodes.get(0).startsWith("TUI-" + card.id + "-7-"));
    }

    @Test
    public void theCardsZoomButtonOpensItsCodePages() throws Exception {
        // The cards are downloaded before the screen opens, so the card shows without the
        // enrolment path used in the previous test.
        TuiHost.downloadCards(app, 1);
        MainVtuiActivity activity = TuiHost.showDefaultCard();
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainerViewVtui);
        TuiHost.waitUntil(() -> TuiHost.onPrincipal(nav) && TuiHost.shownCard(activity) != null);

        View zoom = TuiHost.shownCard(activity).findViewById(R.id.cb_ampliar);
        assertEquals(View.VISIBLE, zoom.getVisibility());
        zoom.findViewById(R.id.cl_cicle_button).performClick();
        TuiHost.waitUntil(() -> nav.getCurrentDestination().getId() == R.id.tuiCardZoomFragment
                && TuiHost.showsText(activity, "Ver carné"));
        ViewPager2 pages = activity.findViewById(R.id.vp_card_codes);
        assertTrue(TuiHost.tapText(activity, "Código QR"));
        // Tapping the QR tab lands on page 2 and the barcode tab on page 1.
        assertEquals(2, pages.getCurrentItem());
        assertTrue(TuiHost.tapText(activity, "Código de barras"));
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void aGs1DataBarCardDrawsItsBarcodePage() throws Exception {
        // Set on the backend's card before the download, so the downloaded card carries this
        // barcode type.
        card.barcodeType = "GS1_DATABAR";
        TuiHost.downloadCards(app, 1);
        MainVtuiActivity activity = TuiHost.showDefaultCard();
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainerViewVtui);
        TuiHost.waitUntil(() -> TuiHost.onPrincipal(nav) && TuiHost.shownCard(activity) != null);
        TuiHost.shownCard(activity).findViewById(R.id.cb_ampliar).findViewById(R.id.cl_cicle_button).performClick();
        TuiHost.waitUntil(() -> nav.getCurrentDestination().getId() == R.id.tuiCardZoomFragment
                && TuiHost.showsText(activity, "Ver carné"));
        assertTrue(TuiHost.tapText(activity, "Código de barras"));
        // The barcode page is ready once it shows the card's pan and its image is set.
        TuiHost.waitUntil(() -> TuiHost.showsText(activity, card.pan)
                && ((ImageView) activity.findViewById(R.id.iv_barcode)).getDrawable() != null);
    }
}
