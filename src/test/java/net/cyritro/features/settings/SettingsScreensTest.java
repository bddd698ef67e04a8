/*
 * Tests the languages, dark-mode and accessibility screens, each opened from settings after
 * signing in at the login form. Choices are confirmed through an alert: accept finds it by tag,
 * presses OK and advances the looper, and assertRestarted then expects the login to be the next
 * started activity. Whether a choice persists is checked by starting new screens with no intent
 * and reading their locale, their switches or the stored prefs.
 */
package net.cyritro.features.settings;

import static net.cyritro.features.settings.SettingsBackendRule.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.Duration;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.features.settings.activities.SettingsActivity;
import net.cyritro.features.settings.activities.accessibility.SettingsAccessibilityActivity;
import net.cyritro.features.settings.activities.darkmode.SettingsDarkModeActivity;
import net.cyritro.features.settings.activities.languages.SettingsLanguagesActivity;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H11: the language, dark-mode and accessibility screens, each opened from the home's settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    @Rule
    public final SettingsBackendRule rule = new SettingsBackendRule();

    private SettingsActivity settings() throws Exception {
        rule.backend.start.addUser("ana", "secret", "Ana Ruiz");
        HomeActivity home = rule.home("ana", "secret");
        home.findViewById(R.id.home_settings).performClick();
        return open(home, SettingsActivity.class);
    }

    /**
     * Takes a FragmentActivity because the alert is looked up in the support fragment manager.
     */
    private static void accept(androidx.fragment.app.FragmentActivity screen) {
        // Idles first so the alert's fragment transaction is committed before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        AppCrueAlert alert = (AppCrueAlert) screen.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG);
        // requireView throws if the alert has no view, so the test fails at this line instead of
        // at a later null.
        alert.requireView().findViewById(R.id.btnOk).performClick();
        // 600 ms of looper time lets the delayed steps after OK run, including the restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void assertRestarted() {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call checks
        // one start.
        Intent next = shadowOf(AppCrueApplication.Companion.getAppInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aChosenLanguageIsStoredAndTheRestartedAppUsesIt() throws Exception {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.rlEditLangs).performClick();
        SettingsLanguagesActivity languages = open(settings, SettingsLanguagesActivity.class);
        RecyclerView list = languages.findViewById(R.id.rvLanguages);
        // The first row must be Spanish, so clicking child 0 selects that language.
        assertEquals("Español", ((TextView) list.getChildAt(0).findViewById(R.id.itemEditLangsTitle)).getText().toString());
        list.getChildAt(0).findViewById(R.id.rlLangContainer).performClick();
        accept(languages);
        assertRestarted();

        // After the restart, LocaleHelper must report the chosen code "es".
        assertEquals("es", LocaleHelper.getInstance(languages).getLanguage());
        // A newly started settings screen must apply the stored language both to its configuration
        // locale and to its selected-language label.
        SettingsActivity reopened = SettingsBackendRule.start(SettingsActivity.class, null);
        assertEquals("es", reopened.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("(Español)", ((TextView) reopened.findViewById(R.id.txtSelectedLang)).getText().toString());
    }

    @Test
    public void manualDarkModeIsStoredAndShownByTheRestartedScreensAndAutoReplacesIt() throws Exception {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.rlEditDarkMode).performClick();
        SettingsDarkModeActivity dark = open(settings, SettingsDarkModeActivity.class);
        ((SwitchCompat) dark.findViewById(R.id.switchManualDark)).setChecked(true);
        accept(dark);
        assertRestarted();
        // A new dark-mode screen shows whether the manual choice was stored.
        SettingsDarkModeActivity again = SettingsBackendRule.start(SettingsDarkModeActivity.class, null);
        assertTrue(Global.isDarkModeEnabled(again));
        assertTrue(((SwitchCompat) again.findViewById(R.id.switchManualDark)).isChecked());
        ((SwitchCompat) again.findViewById(R.id.switchAutoDark)).setChecked(true);
        // Turning on auto mode must clear the stored manual flag, so the two settings exclude each
        // other.
        assertTrue(AppCrueCryptedPrefs.getInstance().getAutoDarkMode());
        assertFalse(AppCrueCryptedPrefs.getInstance().getManualDarkMode());
    }

    @Test
    public void theAccessibilityStatementOfTheAppInfoIsShown() throws Exception {
        // The statement is HTML, and the screen is expected to show its words without the tags.
        JsonObject statement = new JsonObject();
        statement.addProperty("textField", "<p>This app aims at <b>WCAG 2.1 AA</b>.</p>");
        // Added to the app settings before sign-in so the served app info carries the statement.
        rule.backend.start.appSettings.add("accessibilityStatement", statement);
        SettingsActivity settings = settings();
        settings.findViewById(R.id.rlEditAccessibility).performClick();
        SettingsAccessibilityActivity screen = open(settings, SettingsAccessibilityActivity.class);
        String shown = ((TextView) screen.findViewById(R.id.tvAccessibilitySubtitle)).getText().toString();
        // The check uses contains on the tag-free sentence, so any text around it on the label
        // does not matter.
        assertTrue(shown, shown.contains("This app aims at WCAG 2.1 AA."));
    }
}
