package es.seldatro.android.tui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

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

/** Job T4: a service shortcut of a secure type shows the dynamic code the backend issues. */
@RunWith(RobolectricTestRunner.class)
public class TuiCodesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TuiBackend backend = new TuiBackend();
    private TuiBackend.Card card;

    @Before
    public void startBackend() throws Exception {
        backend.start(0);
        backend.addUser("u1", "app-token-1", "Ana García");
        card = backend.addCard("u1", "ESTUDIANTE", "Facultad de Informática");
        TuiHost.setUp(backend, "u1", "app-token-1");
        new TuiSettings(app).writeDefaultCardId(card.id);
    }

    @After
    public void stopBackend() throws Exception {
        TuiHost.tearDown(backend);
    }

    @Test
    public void aSecureCodeShortcutDrawsTheCodeTheBackendIssued() throws Exception {
        ShortcutSeldatro comedor = new ShortcutSeldatro("7", "Comedor", null, "SECURECODE", null, null, null, null);
        Intent intent = new Intent(app, MainVtuiActivity.class).putExtra("shortcut", comedor);
        MainVtuiActivity activity = TuiHost.start(Robolectric.buildActivity(MainVtuiActivity.class, intent));
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainerViewVtui);
        assertEquals(R.id.qrRequestFragment, nav.getCurrentDestination().getId());

        activity.findViewById(R.id.bt_qr_request).performClick();
        TuiHost.waitUntil(() -> nav.getCurrentDestination().getId() == R.id.dynamicQrFragment
                && ((ImageView) activity.findViewById(R.id.iv_dynamic_qr)).getDrawable() != null);

        assertEquals(1, backend.issuedCodes.size());
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_dynamic_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String drawn = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(backend.issuedCodes.get(0), drawn);
        assertTrue(drawn.startsWith("TUI-" + card.id + "-7-"));
        assertEquals("30", ((TextView) activity.findViewById(R.id.tv_dynamic_counter)).getText().toString());
    }
}
