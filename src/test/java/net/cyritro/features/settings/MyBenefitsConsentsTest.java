package net.cyritro.features.settings;

import static net.cyritro.features.settings.SettingsBackendRule.TOKEN;
import static net.cyritro.features.settings.SettingsBackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse.DisclaimerType;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H11 my benefits: consents change at the backend, an expired session answers 401; the disclaimers' texts. */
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
        UserInfoDataModel.getInstance().updateUserDisclaimers(listener, TOKEN, false, null);
        await(() -> results.size() == 2);

        assertEquals(List.of("ok " + TOKEN, "ok " + TOKEN), results);
        assertEquals(Boolean.TRUE, rule.backend.settings.consent(TOKEN, "QR_PRIVACY"));
        assertEquals(Boolean.FALSE, rule.backend.settings.consent(TOKEN, UserInfoDataModel.COMMERCIAL_PUSH));
    }

    @Test
    public void anExpiredSessionIsAnsweredWith401AndChangesNothing() throws Exception {
        rule.signIn("token-expired");
        UserInfoDataModel.getInstance().updateDisclaimerByUser(listener, DisclaimerType.PROMOTION_PRIVACY, false);
        await(() -> !results.isEmpty());
        assertEquals("error 401 PROMOTION_PRIVACY", results.get(0));
        assertNull(rule.backend.settings.consent("token-expired", "PROMOTION_PRIVACY"));
    }

    @Test
    public void disclaimerTextsComeInTheUsersLanguage() throws Exception {
        rule.backend.settings.addDisclaimer("PROMOTION_PRIVACY", "en", "Benefits", "We will send you offers.");
        rule.backend.settings.addDisclaimer("PROMOTION_PRIVACY", "es", "Ventajas", "Te enviaremos ofertas.");
        AtomicReference<LibConnectDisclaimersInfoResponse> got = new AtomicReference<>();
        new DisclaimersViewModel().getDisclaimer().observeForever(got::set);
        await(() -> got.get() != null);
        assertEquals("Te enviaremos ofertas.",
                got.get().getDisclaimer("es", DisclaimerType.PROMOTION_PRIVACY).getDiscDescription());
        assertNull(got.get().getDisclaimer("en", DisclaimerType.LOGIN_LEGAL));
    }
}
