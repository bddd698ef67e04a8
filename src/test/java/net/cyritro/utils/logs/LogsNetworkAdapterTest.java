/*
 * Tests LogsNetworkAdapter, both through a real backend call and by feeding it items directly. In
 * the first test a HomeRepository call against a local HostBackend should put one log item on the
 * default EventBus. The Listener hands that item to the adapter on the main thread. The other
 * tests add items directly and inspect the row views that getView builds. setUp registers the
 * listener and tearDown unregisters it, so the shared default bus never keeps delivering to an
 * earlier test's instance.
 */
package net.cyritro.utils.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.features.home.activities.mvvm.repository.HomeRepository;
import net.cyritro.libcompmessaging.AppCrueBusLogInfoItem;
import net.cyritro.network.responses.HomeInfoResponse;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.host.HostBackend;

/** H16: the app's backend calls are listed in the debug network log. */
@RunWith(RobolectricTestRunner.class)
public class LogsNetworkAdapterTest {
    private HostBackend backend;
    /**
     * Shared by the Listener and the tests. A new adapter comes with each test instance, so its
     * count starts at zero.
     */
    private final LogsNetworkAdapter adapter = new LogsNetworkAdapter();
    /**
     * getView is given a parent ViewGroup to inflate rows into; this one is never attached to a
     * window.
     */
    private FrameLayout parent;

    /** What the logs screen does with the bus's network items: lists them on the main thread. */
    public class Listener {
        @Subscribe
        public void onLog(AppCrueBusLogInfoItem item) {
            // EventBus delivers this subscriber on the posting thread by default. Posting to the
            // main looper means the item reaches the adapter only when the test idles that looper.
            new Handler(Looper.getMainLooper()).post(() -> adapter.addLog(item));
        }
    }

    private final Listener listener = new Listener();

    @Before
    public void setUp() throws Exception {
        backend = new HostBackend().start(0);
        System.setProperty(AppCrueApplication.BASE_URL_PROPERTY, backend.baseUrl());
        // Registered before any request is made, so the log item for the home call cannot be
        // missed.
        EventBus.getDefault().register(listener);
        parent = new FrameLayout(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(listener);
        backend.stop();
        System.clearProperty(AppCrueApplication.BASE_URL_PROPERTY);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aHomeCallShowsItsRequestAndAnswer() throws Exception {
        backend.addToken("t-1");
        backend.addMenuItem("m1", "Timetable", "timetable");
        AppCrueCryptedPrefs.getInstance().saveBackendToken("t-1");
        boolean[] done = new boolean[1];
        new HomeRepository().getHomeInfo(new HomeRepository.HomeInfoListener() {
            @Override public void onHomeInfoReceived(HomeInfoResponse response) { done[0] = true; }
            @Override public void onHomeInfoError(String message, Integer status) { done[0] = true; }
        });
        // Waits for both the repository callback and the bus item, since either may come first.
        // After 100 × 20 ms, about 2 s, the loop ends and the count assertion reports what
        // arrived.
        for (int i = 0; i < 100 && !(done[0] && adapter.getCount() > 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Only the home call was made, so exactly one row is expected; a second row would be a
        // duplicate entry.
        assertEquals(1, adapter.getCount());
        View row = adapter.getView(0, null, parent);
        assertEquals("POST --> " + backend.baseUrl() + "api/v7/home_info", text(row, R.id.tvLogEndpoint));
        assertEquals("200", text(row, R.id.tvLogCode));
        assertEquals(View.VISIBLE, row.findViewById(R.id.llRequestInfo).getVisibility());
        // The test expects the request body to be shown across more than one line.
        assertTrue(text(row, R.id.tvRequestBody).contains("\n"));
        assertTrue(text(row, R.id.tvResponseBody).contains("\"Timetable\""));
        assertTrue(adapter.getAllLogs().contains("POST --> " + backend.baseUrl() + "api/v7/home_info"));
    }

    @Test
    public void aGetRowHidesTheRequestAndItsHeaderTogglesTheDetails() {
        // A GET with an empty request body. Its request section is expected hidden, and its
        // details collapsed until the header is tapped.
        adapter.addLog(new AppCrueBusLogInfoItem("16/12/2026 01:00:00", "GET", "http://h/x", "", "404", "{\"error\":\"none\"}"));
        View row = adapter.getView(0, null, parent);

        assertEquals(View.GONE, row.findViewById(R.id.llRequestInfo).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.rlLogDesc).getVisibility());
        row.findViewById(R.id.rlLogHeader).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.rlLogDesc).getVisibility());
        // Each header click flips the details, so the second click returns them to GONE.
        row.findViewById(R.id.rlLogHeader).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.rlLogDesc).getVisibility());
    }

    @Test
    public void anHtmlErrorPageIsShownAsItCame() {
        String page = "<html><body>Bad gateway</body></html>";
        // A body that is not JSON is expected verbatim, both in the row and in getAllLogs.
        adapter.addLog(new AppCrueBusLogInfoItem("16/12/2026 01:00:00", "GET", "http://h/x", "", "502", page));

        assertEquals(page, text(adapter.getView(0, null, parent), R.id.tvResponseBody));
        assertTrue(adapter.getAllLogs().contains(page));
    }
}
