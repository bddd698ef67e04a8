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

import stub.backend.asistencia.AttendanceServer;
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

    /** The stand-in's demo data: a university, its users (ana / secret, with her nia, dni, university token and card tag; luis / secret), its home's destinations (one the card). */
    static HostBackend demoBackend() throws Exception {
        HostBackend backend = new HostBackend().start(Integer.getInteger("appcrue.port", 0));
        backend.start.setAppName("Universidad Demo").addUser("ana", "secret", "Ana Ruiz")
                .setIdentity("ana", "uni-ana-4821", "100731", "12345678Z").setPushProperty("ana", "card", "nk::100731");
        backend.addWidget("highlighted", "w1", "Calendar", "calendar");
        backend.addWidget("sortable", "w2", "News", "news");
        backend.addWidget("footer", "w3", "Notifications", "notifications");
        backend.addMenuItem("m1", "Library", "webview");
        backend.homeWidgets.addNews(1, "Open day on campus", null);
        backend.lessons.addSubject("ana", "Algebra").addSubject("ana", "Physics");
        // promotions, Universitas XXI and TESA (a second user, luis / secret, signs ana out of it)
        backend.addMenuItem("m3", "Benefits", "promotions");
        backend.addMenuItem("m4", "Universitas XXI", "universitasxxi");
        backend.promotions.addPromotion(1, "Campus bookshop: 20% off", "books", "https://partner.example/books", false);
        backend.promotions.addPromotion(2, "Student travel card", "travel", "https://partner.example/travel", true);
        backend.start.addUser("luis", "secret", "Luis Pérez");
        com.google.gson.JsonObject services = backend.start.appSettings.getAsJsonObject("thirdPartyServices");
        services.addProperty("tesaActive", true);
        services.add("tesaService", com.google.gson.JsonParser.parseString("{\"testMode\":true}"));
        services.add("universitasService", com.google.gson.JsonParser.parseString("{\"refUniversidad\":\"DEMO\"}"));
        backend.start.appSettings.add("loginHelp", com.google.gson.JsonParser.parseString("[\"help@uni.example\"]"));
        // SPEC sends the user's nia to its door reader; the elatec row opens the library's badge screen, which presents
        // ana's nia to a reader of the row's AES key.
        services.addProperty("specActive", true);
        services.add("specService", com.google.gson.JsonParser.parseString("{\"userField\":\"nia\"}"));
        if (!services.has("seldatroService")) services.add("seldatroService", new com.google.gson.JsonObject());
        services.getAsJsonObject("seldatroService").addProperty("elatecUrl", backend.baseUrl() + "elatec/");
        backend.addWidget("highlighted", "w4", "My card", "tuiShortcut");
        backend.spec.addReader("spec-door", null);
        backend.addWidget("footer", "w-spec", "Door reader", "spec").addProperty("keyName", "spec-door");
        backend.addWidget("footer", "w-elatec", "Library badge", "elatec").add("params", com.google.gson.JsonParser.parseString(
                "[{\"name\":\"deviceName\",\"value\":\"Library reader\"},{\"name\":\"minimumTransmissionThreshold\",\"value\":\"-70\"},"
                + "{\"name\":\"protocolType\",\"value\":\"datioMobile10\"},{\"name\":\"field\",\"value\":\"100731\"},"
                + "{\"name\":\"key\",\"value\":\"2b7e151628aed2a6abf7158809cf4f3c\"}]"));
        return backend;
    }

    /**
     * The attendance demo: the card service (it issues the session tokens the attendance service takes) and the
     * attendance service, opened from the home's "Attendance" row; ana organises "Programación", in which luis and
     * marta (password secret) are enrolled.
     */
    static void demoAttendance(HostBackend backend, TuiBackend tui, AttendanceServer attendance) {
        backend.start.addUser("marta", "secret", "Marta López");
        backend.addMenuItem("m5", "Attendance", "assistance");
        JsonObject services = backend.start.appSettings.getAsJsonObject("thirdPartyServices").getAsJsonObject("seldatroService");
        services.addProperty("attendanceUrl", attendance.url());
        String[][] people = {{"ana", "Ana", "Ruiz", "11111111H", "ORGANISER"},
                {"luis", "Luis", "Pérez", "22222222J", "ATTENDEE"}, {"marta", "Marta", "López", "33333333P", "ATTENDEE"}};
        for (String[] person : people) {
            // no token of its own: the card service takes the host's session token for the user
            if (tui.user(person[0]) == null) {
                tui.addUser(person[0], null, person[1] + " " + person[2]);
            }
            attendance.addMember(person[0], person[1], person[2], person[3], person[4]);
        }
        attendance.addTopic("ana", "Programación", "Aula 1", "08:00", "20:00", "luis", "marta");
    }

    /** The card service stand-in of the demo: ana holds a student card; the host's app info points at it. */
    static TuiBackend demoCards(HostBackend backend) throws Exception {
        TuiBackend cards = new TuiBackend();
        cards.start(0);
        cards.hostUrl = backend.baseUrl();
        cards.addUser("ana", null, "Ana Ruiz");
        cards.addCard("ana", "ESTUDIANTE", "Universidad Demo");
        JsonObject services = backend.start.appSettings.getAsJsonObject("thirdPartyServices");
        if (!services.has("seldatroService")) services.add("seldatroService", new JsonObject());
        services.getAsJsonObject("seldatroService").addProperty("tuiUrl", cards.url());
        return cards;
    }

    @Test
    public void start() throws Exception {
        HostBackend backend = demoBackend();
        TuiBackend tui = demoCards(backend);
        AttendanceServer attendance = new AttendanceServer(tui::sessionUser);
        attendance.start(0);
        demoAttendance(backend, tui, attendance);
        System.setProperty(AppCrueApplication.BASE_URL_PROPERTY, backend.baseUrl());
        try {
            System.out.println("Backend stand-in at " + backend.baseUrl() + " (users ana and luis, password secret)");
            System.out.println("Card service at " + tui.url() + ", attendance service at " + attendance.url()
                    + " (ana organises Programación; luis / secret and marta / secret are enrolled)");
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
            attendance.stop();
            tui.stop();
            backend.stop();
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
