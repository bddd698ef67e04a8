package net.cyritro.utils.global;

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

    /** Packages of this maker's own apps, allowed the extended data actions (the session token). */
    public List<String> getEventDataAllowedPackages() {
        return Collections.singletonList("net.cyritro.us");
    }

    public List<String> getEventNavigationAllowedPackages() {
        return Collections.singletonList("net.cyritro.us");
    }

    public List<String> getDefaultDataEvents() {
        return Collections.emptyList();
    }

    public List<String> getExtendedDataEvents() {
        return Arrays.asList("get_data", "save_data", "clear_data");
    }

    public List<String> getDefaultNavigationEvents() {
        return Arrays.asList("navigate", "exit");
    }

    public List<String> getExtendedNavigationEvents() {
        return Arrays.asList("navigate", "exit", "logout", "restart");
    }

    public boolean isEnrollmentActivated() {
        return true;
    }
}
