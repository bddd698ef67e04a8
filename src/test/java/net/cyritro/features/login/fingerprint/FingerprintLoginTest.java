/*
 * Robolectric tests for switching on fingerprint sign-in from settings and then using it at the
 * login screen. Before each test, a shadow fingerprint manager reports hardware and one enrolled
 * finger, and the backend holds the user "ana" with password "secret". recheck walks from home
 * through settings to the fingerprint screen, checks the switch and submits a password in the
 * dialog that follows. enrolledLauncher extends it: it matches the finger, confirms the encrypted
 * prefs flag, logs out and waits for the launcher's fingerprint dialog. The tests then check that
 * a match signs in at the backend, a mismatch falls back to the password form, and a wrong
 * password enrols nothing.
 */
package net.cyritro.features.login.fingerprint;

import static net.cyritro.features.settings.SettingsBackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import net.cyritro.R;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.LoginConfigurator;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.features.settings.SettingsBackendRule;
import net.cyritro.features.settings.activities.SettingsActivity;
import net.cyritro.features.settings.activities.fingerprint.SettingsFingerprintActivity;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import stub.device.keystore.AndroidKeyStoreStandIn;

/** H11 fingerprint settings (enrol after the password re-check) and H12 fingerprint login at the launcher. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginTest {
    @Rule
    public final SettingsBackendRule rule = new SettingsBackendRule();
    private ShadowFingerprintManager finger;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        // The shadow of the application's FingerprintManager service; its authenticationSucceeds
        // and authenticationFails calls are how the tests play a matching or refused finger.
        finger = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        finger.setIsHardwareDetected(true);
        // One default fingerprint, so the device has a finger registered before any screen offers
        // fingerprint sign-in.
        finger.setDefaultFingerprints(1);
        // The account that rule.home signs into inside recheck; its password is what a correct
        // recheck sends.
        rule.backend.start.addUser("ana", "secret", "Ana Ruiz");
    }

    /**
     * Waits through the rule's await until the fragment manager holds a fragment under the tag,
     * then returns it cast, so callers can read its view without racing its creation.
     */
    private static DialogFragment dialog(FragmentActivity activity, String tag) throws InterruptedException {
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** From the home's settings, the fingerprint switch asks the password again and checks it at the backend. */
    private SettingsFingerprintActivity recheck(String password) throws Exception {
        HomeActivity home = rule.home("ana", "secret");
        home.findViewById(R.id.home_settings).performClick();
        SettingsActivity settings = SettingsBackendRule.open(home, SettingsActivity.class);
        settings.findViewById(R.id.rlEditFingerprint).performClick();
        SettingsFingerprintActivity screen = SettingsBackendRule.open(settings, SettingsFingerprintActivity.class);
        ((SwitchCompat) screen.findViewById(R.id.switchFingerprint)).setChecked(true);
        View pass = dialog(screen, "PwdFingerprintDialog").requireView();
        ((EditText) pass.findViewById(R.id.txtInputEdPass)).setText(password);
        pass.findViewById(R.id.btnPasswordAccept).performClick();
        // Returns right after the click without waiting for the backend's answer; each caller
        // waits for whichever outcome it expects.
        return screen;
    }

    /** Enrols the finger, then signs out (the username stays) and opens the launcher. */
    private LoginActivity enrolledLauncher() throws Exception {
        SettingsFingerprintActivity screen = recheck("secret");
        // After a correct password this fragment appears; waiting for it first means the success
        // below reaches a screen that is already listening.
        dialog(screen, "ValidateFingerprintAuthenticationFragment");
        finger.authenticationSucceeds();
        // Runs two seconds of main-looper time so delayed posts after the match run before the
        // enrolled flag is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppCrueCryptedPrefs.getInstance().getFingerprintEnrolled());
        LoginConfigurator.doLogout();
        LoginActivity login = SettingsBackendRule.start(LoginActivity.class, null);
        // The launcher must put its fingerprint dialog up by itself; both login tests start from
        // that state.
        dialog(login, LoginFingerprintDialog.LOGIN_DIALOG_FRAGMENT_TAG);
        return login;
    }

    @Test
    public void aMatchingFingerSignsInWithTheStoredPassword() throws Exception {
        LoginActivity login = enrolledLauncher();
        // Baseline taken after enrolment, so only attempts made by the fingerprint login are
        // counted.
        int attempts = rule.backend.start.attempts.size();
        finger.authenticationSucceeds();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Exactly one new attempt, sent with the password stored at enrolment, and the token it
        // saves is one the backend issued.
        assertEquals(attempts + 1, rule.backend.start.attempts.size());
        assertTrue(rule.backend.isValidToken(AppCrueCryptedPrefs.getInstance().getLastStoredToken()));
    }

    @Test
    public void aFingerThatDoesNotMatchOffersThePassword() throws Exception {
        LoginActivity login = enrolledLauncher();
        int attempts = rule.backend.start.attempts.size();
        // The dialog's view is kept before the failure, because its window goes away once the
        // refusal animation ends.
        View shown = login.getSupportFragmentManager()
                .findFragmentByTag(LoginFingerprintDialog.LOGIN_DIALOG_FRAGMENT_TAG).requireView();
        finger.authenticationFails();
        // idle() runs only what is due now, leaving the delayed close pending while the error
        // image is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // the dialog shows the refusal (its window closes when the animation ends) over the password form
        assertEquals(View.VISIBLE, shown.findViewById(R.id.imgVerifyFingerprintError).getVisibility());
        assertEquals("ana", ((EditText) login.findViewById(R.id.start_login_user)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.start_login_password).getVisibility());
        // A refused finger starts no activity and sends nothing to the backend.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(attempts, rule.backend.start.attempts.size());
    }

    @Test
    public void aWrongPasswordIsRefusedAndNoFingerIsEnrolled() throws Exception {
        SettingsFingerprintActivity screen = recheck("wrong");
        // The password dialog stays up after the refusal, so it is looked up again by the same
        // tag.
        View pass = dialog(screen, "PwdFingerprintDialog").requireView();
        // The not-registered message appears only once the backend has refused the password, so
        // the test waits for it before checking that nothing was enrolled.
        await(() -> pass.findViewById(R.id.llUserNotRegisteredMsg).getVisibility() == View.VISIBLE);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("ValidateFingerprintAuthenticationFragment"));
        assertFalse(AppCrueCryptedPrefs.getInstance().getFingerprintEnrolled());
    }
}
