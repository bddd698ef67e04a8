package es.seldatro.android.tui;

import android.app.Activity;
import android.view.View;

import es.seldatro.android.tui.ui.MainVtuiActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.android.controller.ActivityController;

import stub.backend.tui.TuiBackend;

/** TuiHost for the tests of the tui sub-packages. */
public final class TuiTestAccess {

    private TuiTestAccess() {
    }

    public static void setUp(TuiBackend backend, String userId, String token) throws Exception {
        TuiHost.setUp(backend, userId, token);
    }

    public static void tearDown(TuiBackend backend) throws InterruptedException {
        TuiHost.tearDown(backend);
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        TuiHost.waitUntil(condition);
    }

    public static MainVtuiActivity showDefaultCard() throws Exception {
        return TuiHost.showDefaultCard();
    }

    public static List<View> find(Activity activity, Class<?> type) {
        return TuiHost.find(activity, type);
    }

    public static <T extends Activity> T start(ActivityController<T> controller) {
        return TuiHost.start(controller);
    }
}
