package es.seldatro.android.asistencia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.ILoginProvider;
import es.seldatro.android.commons.core.interfaces.IResources;
import es.seldatro.android.commons.core.interfaces.ITypeFaceProvider;
import es.seldatro.android.tui.AttendanceProviderHelper;
import es.seldatro.android.tui.TuiAuthInitialization;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.backend.asistencia.AttendanceServer;
import stub.backend.tui.TuiBackend;

/**
 * What the host app hands the attendance module (login provider, resources, fonts, the card service's
 * auth set-up), the attendance stand-in with the card-service stand-in that issues its session tokens,
 * and opening the module through its provider as NavigationManager does.
 */
final class AsistenciaTestHost {
    final Application app = RuntimeEnvironment.getApplication();
    final TuiBackend tui = new TuiBackend();
    final AttendanceServer server = new AttendanceServer(tui::sessionUser);

    AsistenciaTestHost() throws IOException {
        // the default view-model factory keeps the first test's Application for good: forget it
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        tui.start(0);
        for (String user : new String[]{"profesor1", "alumno1", "alumno2", "alumno3"}) {
            tui.addUser(user, hostToken(user), user);
        }
        server.start(0);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true);
    }

    /** An interface whose methods answer from the map by name; others return null, false or 0. */
    @SuppressWarnings("unchecked")
    static <T> T host(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) {
                return answers.get(method.getName());
            }
            Class<?> r = method.getReturnType();
            if (r == boolean.class) {
                return Boolean.FALSE;
            }
            return r == int.class ? (Object) 0 : null;
        });
    }

    /** The host's session token of a signed-in user. */
    private static String hostToken(String user) {
        return "host-" + user;
    }

    /** The host's session for a signed-in user, and the card service's auth set up as NavigationManager does. */
    void signIn(String user) {
        Map<String, Object> login = new HashMap<>();
        login.put("getUserId", user);
        login.put("getToken", hostToken(user));
        login.put("getExtenalServerUrl", tui.url());
        CommonsBase.setLoginProvider(host(ILoginProvider.class, login));
        Map<String, Object> resources = new HashMap<>();
        resources.put("getColorPrimary", 0xFF1565C0);
        resources.put("getLanguage", "es");
        CommonsBase.setResourcesManager(host(IResources.class, resources));
        CommonsBase.setTypeFaceProvider(host(ITypeFaceProvider.class, new HashMap<>()));
        TuiAuthInitialization.initAuthCommons(app);
    }

    /** Opens the module as the host's NavigationManager does: AttendanceProviderHelper with the "serviceUrl" param. */
    MainActivity open(String user) {
        signIn(user);
        Map<String, String> params = new HashMap<>();
        params.put("serviceUrl", server.url());
        new AttendanceProviderHelper().show(app, params);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (answers of the stand-in arrive on it). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    static void awaitDestination(MainActivity activity, int destination) {
        try {
            await(() -> nav(activity).getCurrentDestination() != null && nav(activity).getCurrentDestination().getId() == destination);
        } catch (AssertionError e) {
            throw new AssertionError("still on " + nav(activity).getCurrentDestination() + ", message: " + modalMessage(activity));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a row of a list once it is laid out. */
    static void clickRow(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Message shown in the module's modal card, or null while it is hidden. */
    static String modalMessage(MainActivity activity) {
        View card = activity.findViewById(es.seldatro.android.commons.utils.R.id.frameCardViewMessage);
        if (card.getVisibility() != View.VISIBLE) {
            return null;
        }
        return ((TextView) card.findViewById(es.seldatro.android.commons.utils.R.id.textViewMessage)).getText().toString();
    }

    /** A call to the stand-in from another device (another user's app, signed in to the card service). */
    String call(String user, String method, String path, String body) throws IOException {
        String login = request(tui.url() + "v7/logint", null, "POST",
                "{\"userId\":\"" + user + "\",\"externalToken\":\"" + hostToken(user) + "\"}");
        String session = JsonParser.parseString(login.substring(4)).getAsJsonObject().get("tokenSession").getAsString();
        return request(server.url() + path, session, method, body);
    }

    private static String request(String url, String session, String method, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("authorization", "Bearer " + session);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        byte[] answer = (status < 400 ? connection.getInputStream() : connection.getErrorStream()).readAllBytes();
        return status + " " + new String(answer, StandardCharsets.UTF_8);
    }

    void close() {
        server.stop();
        tui.stop();
    }
}
