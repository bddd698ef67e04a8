package net.cyritro.utils.global;

import net.cyritro.AppCrueApplication;
import net.cyritro.BuildConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Fixed configuration of the host: its layout families, and which partner apps may drive it over
 * the inter-app bus (AppCrueBus) with which actions.
 */
public class Configuration {
    private static Configuration sInstance;

    public enum AppStyles {
        STYLE_1(1),
        STYLE_2(2);

        private final int value;

        AppStyles(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** What a sending package may do with an action: nothing, the default set, or the extended set. */
    public enum PackageEventAccessType {
        NONE,
        DEFAULT,
        EXTENDED
    }

    public static synchronized Configuration getInstance() {
        if (sInstance == null) {
            sInstance = new Configuration();
        }
        return sInstance;
    }

    /**
     * Packages trusted with the extended actions: this app itself (its modules post from its own
     * package) under its run-time package name and its application id.
     */
    private List<String> trustedPackages() {
        List<String> packages = new ArrayList<>();
        packages.add(BuildConfig.APPLICATION_ID);
        try {
            String own = AppCrueApplication.Companion.getAppInstance().getPackageName();
            if (!packages.contains(own)) {
                packages.add(own);
            }
        } catch (RuntimeException e) {
            // no Application yet: the application id alone
        }
        return packages;
    }

    public List<String> getEventDataAllowedPackages() {
        return trustedPackages();
    }

    public List<String> getEventNavigationAllowedPackages() {
        return trustedPackages();
    }

    /** Data actions any package may ask for: none, the session token is only for trusted ones. */
    public List<String> getDefaultDataEvents() {
        return Collections.emptyList();
    }

    public List<String> getExtendedDataEvents() {
        return Arrays.asList("get_data", "save_data", "clear_data");
    }

    /** Destinations any package may open: none; logout, exit and restart are not gated. */
    public List<String> getDefaultNavigationEvents() {
        return Collections.emptyList();
    }

    /** Destinations a trusted package may open while a user is signed in. */
    public List<String> getExtendedNavigationEvents() {
        return Arrays.asList("digitek", "iseo", "open_tui_screen", "spec", "assistance", "identityQr",
                "avanza", "elatec", "genericBle", "tesa", "salto", "open_public_screen", "open_marks_screen",
                "open_profile_screen", "open_promo_screen", "promotions", "open_home_screen",
                "open_notifications_screen", "open_news_screen", "open_notifications_comm_screen",
                "open_academic_screen");
    }

    public boolean isEnrollmentActivated() {
        return true;
    }
}
