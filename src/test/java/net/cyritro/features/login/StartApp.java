package net.cyritro.features.login;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stub.backend.host.HostBackend;
import stub.backend.tui.TuiBackend;

/**
 * The README's start command (not a test: its name is outside surefire's patterns, run it with
 * {@code mvn -B -q -o test -Dtest=StartApp}): starts the backend stand-in with a demo university,
 * launches the launcher activity under Robolectric, prints the texts on the first screen and writes
 * its screenshot (native graphics) to target/start-screen.png. It walks nothing by itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The stand-in's demo data: a university, one user (ana / secret), its home's destinations (one the card). */
    static HostBackend demoBackend() throws Exception {
        HostBackend backend = new HostBackend().start(Integer.getInteger("appcrue.port", 0));
        backend.start.setAppName("Universidad Demo").addUser("ana", "secret", "Ana Ruiz");
        backend.addWidget("highlighted", "w1", "Calendar", "calendar");
        backend.addWidget("sortable", "w2", "News", "news");
        backend.addWidget("footer", "w3", "Notifications", "notifications");
        backend.addMenuItem("m1", "Library", "webview");
        backend.homeWidgets.addNews(1, "Open day on campus", null);
        backend.addWidget("highlighted", "w4", "My card", "tuiShortcut");
        return backend;
    }

    /** The card service stand-in of the demo: ana holds a student card; the host's app info points at it. */
    static TuiBackend demoCards(HostBackend backend) throws Exception {
        TuiBackend cards = new TuiBackend();
        cards.start(0);
        cards.hostUrl = backend.baseUrl();
        cards.addUser("ana", null, "Ana Ruiz");
        cards.addCard("ana", "ESTUDIANTE", "Universidad Demo");
        JsonObject service = new JsonObject();
        service.addProperty("tuiUrl", cards.url());
        backend.start.appSettings.getAsJsonObject("thirdPartyServices").add("seldatroService", service);
        return cards;
    }

    @Test
    public void start() throws Exception {
        HostBackend backend = demoBackend();
        TuiBackend cards = demoCards(backend);
        System.setProperty(AppCrueApplication.BASE_URL_PROPERTY, backend.baseUrl());
        try {
            System.out.println("Backend stand-in at " + backend.baseUrl() + " (user ana / secret), card service at " + cards.url());
            LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
            long end = System.currentTimeMillis() + 10000;
            // the splash loads the app info, then the sign-in form (or the splash's error) shows
            while (screen.findViewById(R.id.start_login_button) == null
                    && !texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.start_splash_error))
                    && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
            View root = screen.getWindow().getDecorView().getRootView();
            System.out.println("First screen (" + screen.getClass().getSimpleName() + "):");
            for (String t : texts(root)) {
                System.out.println("  " + t);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/start-screen.png");
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("Screenshot: " + out.getAbsolutePath()
                    + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        } finally {
            backend.stop();
            cards.stop();
            System.clearProperty(AppCrueApplication.BASE_URL_PROPERTY);
        }
    }

    private static java.util.List<String> texts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString();
            if (text.isEmpty() && view instanceof EditText && tv.getHint() != null) {
                text = "[" + tv.getHint() + "]";
            }
            if (!text.isEmpty()) {
                out.add(text);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(texts(g.getChildAt(i)));
            }
        }
        return out;
    }

    /** Runs the start outside Maven's test phase too (classpath as the tests'). */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }
}
