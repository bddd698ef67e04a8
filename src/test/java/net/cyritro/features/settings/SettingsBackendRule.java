package net.cyritro.features.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.features.home.activities.mvvm.repository.HomeRepository;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stub.backend.host.HostBackend;

/** The host backend stand-in on a free port, the app pointed at it, and a signed-in session (token). */
public class SettingsBackendRule extends ExternalResource {
    public static final String TOKEN = "token-ana";
    public HostBackend backend;
    private static final java.util.List<ActivityController<?>> STARTED = new java.util.ArrayList<>();

    @Override
    protected void before() throws Throwable {
        backend = new HostBackend().start(0);
        backend.addToken(TOKEN);
        System.setProperty(AppCrueApplication.BASE_URL_PROPERTY, backend.baseUrl());
        // process-wide singletons outlive the test's Application
        java.lang.reflect.Field home = HomeRepository.class.getDeclaredField("mInstance");
        home.setAccessible(true);
        home.set(null, null);
        UserInfoDataModel.getInstance().resetUserInfo();
    }

    /** Signs the user in at the launcher's form and opens the home, which loads the user's info. */
    public HomeActivity home(String user, String password) throws InterruptedException {
        LoginActivity login = start(LoginActivity.class, null);
        await(() -> login.findViewById(R.id.start_login_button) != null);
        ((EditText) login.findViewById(R.id.start_login_user)).setText(user);
        ((EditText) login.findViewById(R.id.start_login_password)).setText(password);
        login.findViewById(R.id.start_login_button).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        HomeActivity home = open(login, HomeActivity.class);
        await(() -> UserInfoDataModel.getInstance().getUserInfo() != null);
        return home;
    }

    /** The screen the activity started last, created and resumed. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** Creates and resumes the screen; the rule destroys it after the test (a night-mode change recreates live screens). */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** Stores the session as the login does (call inside the test, once the Application runs). */
    public void signIn(String token) {
        AppCrueCryptedPrefs.getInstance().saveBackendToken(token);
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : STARTED) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        STARTED.clear();
        backend.stop();
        System.clearProperty(AppCrueApplication.BASE_URL_PROPERTY);
    }

    /** Runs the main looper until the condition holds (answers come from the network threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
