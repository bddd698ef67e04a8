/*
 * Drives the profile and settings screens against the rule's backend, signing "ana" in at the
 * login form and opening settings from the home. The logout test checks the order of events: a
 * confirmation alert appears, and the session survives until OK is pressed. After that, the token
 * is revoked at the backend, cleared locally, and the login opens. The other tests count taps on
 * the version label and reopen settings without a stored token to see which rows hide.
 */
package net.cyritro.features.settings;

import static net.cyritro.features.settings.SettingsBackendRule.await;
import static net.cyritro.features.settings.SettingsBackendRule.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.features.profile.fragments.profile.mvvm.view.activities.ProfileActivity;
import net.cyritro.features.settings.activities.SettingsActivity;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H10 profile (from the home's settings), and the settings screen's own rules (H11). */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndSettingsTest {
    @Rule
    public final SettingsBackendRule rule = new SettingsBackendRule();

    private SettingsActivity settings() throws Exception {
        // The role "Student" set here is the value the profile's role label is later compared
        // against.
        rule.backend.start.addUser("ana", "secret", "Ana Ruiz").setRole("ana", "Student");
        HomeActivity home = rule.home("ana", "secret");
        home.findViewById(R.id.home_settings).performClick();
        return open(home, SettingsActivity.class);
    }

    @Test
    public void theProfileShowsTheUserAndLogoutAsksThenReturnsToTheLogin() throws Exception {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.rlEtEditPersonalData).performClick();
        ProfileActivity profile = open(settings, ProfileActivity.class);
        assertEquals("Ana Ruiz", ((TextView) profile.findViewById(R.id.txtProfileName)).getText().toString());
        assertEquals("Student", ((TextView) profile.findViewById(R.id.txtProfileRol)).getText().toString());

        // The token is read before logout because the stored value is cleared afterwards, and the
        // backend checks still need the old one.
        String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        profile.findViewById(R.id.btnProfileCloseSession).performClick();
        // Idling lets the alert fragment's transaction commit, so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        AppCrueAlert alert = (AppCrueAlert) profile.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG);
        // Two seconds pass without pressing OK, to show that no timer closes the session on its
        // own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the session stays until the user accepts", rule.backend.isValidToken(token));

        alert.getView().findViewById(R.id.btnOk).performClick();
        // Advances the main looper 1100 ms so that delayed work started by OK can run before
        // polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Revocation travels over the network, so the test polls instead of asserting at once.
        await(() -> !rule.backend.isValidToken(token));
        assertNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken());
        Intent next = shadowOf(AppCrueApplication.Companion.getAppInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void versionInfoShowsOnTheSeventhTapOnly() throws Exception {
        SettingsActivity settings = settings();
        View version = settings.findViewById(R.id.txtVersionCode);
        // Six taps must leave no alert; only the seventh opens it.
        for (int i = 0; i < 6; i++) version.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(settings.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG));

        version.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppCrueAlert alert = (AppCrueAlert) settings.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG);
        String shown = ((TextView) alert.getView().findViewById(R.id.txtDesc)).getText().toString();
        // The description must begin with the app line, holding the version and the build in
        // parentheses, then a newline and the base line.
        assertTrue(shown, shown.startsWith("App: 7.21.5 (2012310225)\nBase: 1.23.2"));
    }

    @Test
    public void withoutASessionTheAccountRowsAreHidden() throws Exception {
        // Turning twinpushActive on makes the subscribe row visible while signed in, which gives
        // the hidden check a contrast.
        rule.backend.start.appSettings.getAsJsonObject("thirdPartyServices").addProperty("twinpushActive", true);
        SettingsActivity settings = settings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rlEditSubscribe).getVisibility());
        // Clearing the token before building a new screen makes it start signed out.
        AppCrueCryptedPrefs.getInstance().clearSavedToken();
        // A null intent builds the screen directly rather than from an intent sent by another
        // screen.
        SettingsActivity signedOut = SettingsBackendRule.start(SettingsActivity.class, null);
        // Each of the four account rows must be GONE, while the languages row stays visible.
        for (int id : new int[]{R.id.rlEditMyBenefits, R.id.rlEditFingerprint, R.id.rlEditSubscribe, R.id.rlSync}) {
            assertEquals(View.GONE, signedOut.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, signedOut.findViewById(R.id.rlEditLangs).getVisibility());
    }
}
