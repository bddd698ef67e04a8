package net.cyritro.features.settings;

import static net.cyritro.features.settings.SettingsBackendRule.TOKEN;
import static net.cyritro.features.settings.SettingsBackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse.DisclaimerType;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H11 my benefits: consents change at the backend, an expired session answers 401. */
@RunWith(RobolectricTestRunner.class)
public class MyBenefitsConsentsTest {
    @Rule
    public final SettingsBackendRule rule = new SettingsBackendRule();

    private final List<String> results = new ArrayList<>();

    private final UserInfoDataModel.UpdateDisclaimerListener listener = new UserInfoDataModel.UpdateDisclaimerListener() {
        @Override
        public void onDisclaimerUpdated(LibConnectDisclaimersUpdateResponse response) {
            results.add("ok " + response.getAccessToken());
        }

        @Override
        public void onDisclaimerError(int error, DisclaimerType type) {
            results.add("error " + error + " " + type);
        }
    };

    @Test
    public void qrAndPromotionPushConsentsAreSavedForTheUser() throws Exception {
        rule.signIn(TOKEN);
        UserInfoDataModel.getInstance().updateDisclaimerByUser(listener, DisclaimerType.QR_PRIVACY, true);
        await(() -> results.size() == 1);
        // the backend renews the session's token with each answer; the screen sends the stored one
        UserInfoDataModel.getInstance().updateUserDisclaimers(listener,
                AppCrueCryptedPrefs.getInstance().getLastStoredToken(), false, null);
        await(() -> results.size() == 2);

        assertEquals("ok " + AppCrueCryptedPrefs.getInstance().getLastStoredToken(), results.get(1));
        assertEquals(Boolean.TRUE, rule.backend.answer(TOKEN, "QR_PRIVACY"));
        assertEquals(Boolean.FALSE, rule.backend.answer(TOKEN, UserInfoDataModel.COMMERCIAL_PUSH));
    }

    @Test
    public void anExpiredSessionIsAnsweredWith401AndChangesNothing() throws Exception {
        rule.signIn("token-expired");
        UserInfoDataModel.getInstance().updateDisclaimerByUser(listener, DisclaimerType.PROMOTION_PRIVACY, false);
        await(() -> !results.isEmpty());
        assertEquals("error 401 PROMOTION_PRIVACY", results.get(0));
        assertNull(rule.backend.answer("token-expired", "PROMOTION_PRIVACY"));
    }
}
