/*
 * Tests benefit consent updates against the rule's local backend in two ways: directly through the
 * UserInfoDataModel singleton with a session saved by signIn, and through the real screens, which
 * myBenefits reaches by signing in at the login form. The listener field records each callback as
 * a string in results. Tests wait on the size of that list and then compare exact entries. Stored
 * consents are read back with backend.answer, where null means the backend holds nothing for that
 * key.
 */
package net.cyritro.features.settings;

import static net.cyritro.features.settings.SettingsBackendRule.TOKEN;
import static net.cyritro.features.settings.SettingsBackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.features.settings.activities.SettingsActivity;
import net.cyritro.features.settings.activities.myBenefits.SettingsMyBenefitsActivity;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse.DisclaimerType;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H11 my benefits: consents change at the backend, an expired session answers 401 (the screen logs out). */
@RunWith(RobolectricTestRunner.class)
public class MyBenefitsConsentsTest {
    /**
     * A new rule runs for each test method. It starts the backend, points the app at it and resets
     * the singletons, then destroys every started screen and stops the backend afterwards.
     */
    @Rule
    public final SettingsBackendRule rule = new SettingsBackendRule();

    /**
     * Written by the listener and read by the assertions in callback order, so index 1 is always
     * the second answer received.
     */
    private final List<String> results = new ArrayList<>();

    private final UserInfoDataModel.UpdateDisclaimerListener listener = new UserInfoDataModel.UpdateDisclaimerListener() {
        @Override
        public void onDisclaimerUpdated(LibConnectDisclaimersUpdateResponse response) {
            // The answer's token is recorded so it can be compared with whatever token the app has
            // stored after the call.
            results.add("ok " + response.getAccessToken());
        }

        @Override
        public void onDisclaimerError(int error, DisclaimerType type) {
            // Produces entries like "error 401 PROMOTION_PRIVACY", from the status code followed
            // by the enum constant's name.
            results.add("error " + error + " " + type);
        }
    };

    @Test
    public void qrAndPromotionPushConsentsAreSavedForTheUser() throws Exception {
        rule.signIn(TOKEN);
        UserInfoDataModel.getInstance().updateDisclaimerByUser(listener, DisclaimerType.QR_PRIVACY, true);
        // Waiting for exactly one result is required before the next call, because that call reads
        // the stored token, which must already hold the value returned by this first answer.
        await(() -> results.size() == 1);
        // the backend renews the session's token with each answer; the screen sends the stored one
        UserInfoDataModel.getInstance().updateUserDisclaimers(listener,
                AppCrueCryptedPrefs.getInstance().getLastStoredToken(), false, null);
        await(() -> results.size() == 2);

        // The second answer must carry the same token the prefs now hold, which shows that the
        // answer's token is the one saved.
        assertEquals("ok " + AppCrueCryptedPrefs.getInstance().getLastStoredToken(), results.get(1));
        // Both consents are looked up under the original TOKEN: QR was sent as true and commercial
        // push as false.
        assertEquals(Boolean.TRUE, rule.backend.answer(TOKEN, "QR_PRIVACY"));
        assertEquals(Boolean.FALSE, rule.backend.answer(TOKEN, UserInfoDataModel.COMMERCIAL_PUSH));
    }

    @Test
    public void anExpiredSessionIsAnsweredWith401AndChangesNothing() throws Exception {
        // Unlike TOKEN, this token was never registered with addToken, and the test expects the
        // backend to refuse it.
        rule.signIn("token-expired");
        UserInfoDataModel.getInstance().updateDisclaimerByUser(listener, DisclaimerType.PROMOTION_PRIVACY, false);
        await(() -> !results.isEmpty());
        assertEquals("error 401 PROMOTION_PRIVACY", results.get(0));
        // Null shows that the refused request stored no answer for the key.
        assertNull(rule.backend.answer("token-expired", "PROMOTION_PRIVACY"));
    }

    /** My benefits, from the home's settings, for a user who accepted the promotions. */
    private SettingsMyBenefitsActivity myBenefits() throws Exception {
        // App settings are edited before home() signs in, so the values served to the app include
        // showPromotions.
        rule.backend.start.appSettings.addProperty("showPromotions", true);
        rule.backend.start.addUser("ana", "secret", "Ana Ruiz");
        HomeActivity home = rule.home("ana", "secret");
        // The stored consent is set to accepted before settings opens, and the test expects the
        // promotions switch to be visible.
        AppCrueCryptedPrefs.getInstance().setVentajasDisclaimer(true);
        home.findViewById(R.id.home_settings).performClick();
        SettingsActivity settings = SettingsBackendRule.open(home, SettingsActivity.class);
        settings.findViewById(R.id.rlEditMyBenefits).performClick();
        return SettingsBackendRule.open(settings, SettingsMyBenefitsActivity.class);
    }

    /**
     * Sends only an ACTION_DOWN at (0,0) with no matching ACTION_UP. The tests rely on that event
     * alone to trigger the switch's handler.
     */
    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    @Test
    public void theScreenRevokesThePromotionsAtTheBackend() throws Exception {
        SettingsMyBenefitsActivity screen = myBenefits();
        View promotions = screen.findViewById(R.id.switchMyBenefits);
        assertEquals(View.VISIBLE, promotions.getVisibility());
        touch(promotions);
        // The switch turning GONE is the sign that the backend answered, so backend and prefs are
        // read only after it.
        await(() -> promotions.getVisibility() == View.GONE);
        assertEquals(Boolean.FALSE, rule.backend.answer("ana", "PROMOTION_PRIVACY"));
        // The locally stored consent must follow the backend's revocation.
        assertFalse(AppCrueCryptedPrefs.getInstance().getVentajasDisclaimer());
    }

    @Test
    public void onTheScreenAnExpiredSessionLogsOut() throws Exception {
        SettingsMyBenefitsActivity screen = myBenefits();
        // Ending the stored session at the backend makes the next consent request fail as expired.
        rule.backend.endSession(AppCrueCryptedPrefs.getInstance().getLastStoredToken());
        touch(screen.findViewById(R.id.switchMyBenefits));
        // A null stored token shows that the logout cleared the session.
        await(() -> AppCrueCryptedPrefs.getInstance().getLastStoredToken() == null);
        Intent next = shadowOf(AppCrueApplication.Companion.getAppInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The request made with the ended session left no promotion answer at the backend.
        assertNull(rule.backend.answer("ana", "PROMOTION_PRIVACY"));
    }
}
