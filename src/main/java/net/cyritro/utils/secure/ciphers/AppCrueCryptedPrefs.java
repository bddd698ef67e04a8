/*
 * Keeps the app's small settings as UTF-8 text in an encrypted store, each under a fixed key and
 * one of two scopes, APP or USER. Every typed getter and setter goes through getString and
 * putString. Text is stored as its bytes, an empty read becomes null, and writing null removes the
 * key. Booleans are stored as the text "true" or "false" and read back with Boolean.parseBoolean,
 * so a missing value reads as false, while a missing widget list reads as an empty string. init
 * builds the single instance and getInstance only reads it, so getInstance returns null until init
 * has run.
 */
package net.cyritro.utils.secure.ciphers;

import android.content.Context;

import java.nio.charset.StandardCharsets;

/**
 * The app's encrypted settings (over CryptographyHelper): the session token and user name, the
 * disclaimer flags, dark-mode choices, the dashboard's saved widget lists and pending counters.
 * init(context) must run once (the Application does it) before getInstance() is used.
 */
public class AppCrueCryptedPrefs {
    /**
     * These are the store keys; the pending-notification values use the PrefSharedKey constant
     * names as keys instead of these.
     */
    private static final String TOKEN = "backend_token";
    private static final String USERNAME = "last_username";
    private static final String USER_INFO = "last_user_info";
    private static final String VENTAJAS = "ventajas_disclaimer";
    private static final String COMMERCIAL_PUSH = "commercial_push_disclaimer";
    private static final String QR = "qr_disclaimer";
    private static final String FINGERPRINT = "fingerprint_enrolled";
    private static final String AUTO_DARK = "auto_dark_mode";
    private static final String MANUAL_DARK = "manual_dark_mode";
    private static final String W_HIGHLIGHTED = "widgets_highlighted";
    private static final String W_ACTIVE = "widgets_active";
    private static final String W_DEACTIVATED = "widgets_deactivated";
    private static final String W_FOOTER = "widgets_footer";

    private static AppCrueCryptedPrefs sInstance;
    /**
     * Every read, write and removal goes through this store, and its CryptographyHelper is built
     * on the application context so the singleton does not hold on to an activity.
     */
    private final CryptedStorageInterface mStore;

    private AppCrueCryptedPrefs(Context context) {
        mStore = new CryptographyHelper(context.getApplicationContext());
    }

    /**
     * Each call replaces the instance with one over a new store, so the last call wins.
     */
    public static synchronized void init(Context context) {
        sInstance = new AppCrueCryptedPrefs(context);
    }

    public static AppCrueCryptedPrefs getInstance() {
        return sInstance;
    }

    /**
     * Zero bytes from the store count as no value, so the result is null rather than an empty
     * string.
     */
    private String getString(PrefsType type, String key) {
        byte[] data = mStore.getData(type, key);
        return data.length == 0 ? null : new String(data, StandardCharsets.UTF_8);
    }

    /**
     * A null value deletes the key, so saving null (for example saveBackendToken(null)) has the
     * same effect as the matching remove method.
     */
    private void putString(PrefsType type, String key, String value) {
        if (value == null) {
            mStore.remove(type, key);
        } else {
            mStore.setData(type, key, value.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Boolean.parseBoolean ignores case and gives false for null or any other text: a missing key,
     * "false" or "yes" all read as false, and "TRUE" reads as true.
     */
    private boolean getBoolean(PrefsType type, String key) {
        return Boolean.parseBoolean(getString(type, key));
    }

    // session

    public void saveBackendToken(String token) {
        // The token lives in the USER scope, while the user name and user info below are APP
        // values.
        putString(PrefsType.USER, TOKEN, token);
    }

    public String getLastStoredToken() {
        return getString(PrefsType.USER, TOKEN);
    }

    public void clearSavedToken() {
        mStore.remove(PrefsType.USER, TOKEN);
    }

    public void saveLastUsername(String username) {
        putString(PrefsType.APP, USERNAME, username);
    }

    public String getLastUsername() {
        return getString(PrefsType.APP, USERNAME);
    }

    /** The last signed-in user's info (JSON), kept after logout to tell the next user apart. */
    public void saveLastUserInfo(String json) {
        putString(PrefsType.APP, USER_INFO, json);
    }

    public String getLastUserInfo() {
        return getString(PrefsType.APP, USER_INFO);
    }

    // disclaimers

    public boolean getVentajasDisclaimer() {
        return getBoolean(PrefsType.USER, VENTAJAS);
    }

    public void setVentajasDisclaimer(boolean accepted) {
        putString(PrefsType.USER, VENTAJAS, String.valueOf(accepted));
    }

    public void removeVentajasDisclaimer() {
        mStore.remove(PrefsType.USER, VENTAJAS);
    }

    public boolean getCommercialPushDisclaimer() {
        return getBoolean(PrefsType.USER, COMMERCIAL_PUSH);
    }

    /**
     * This only ever writes true; the flag goes back to false only through
     * removeCommercialPushDisclaimer.
     */
    public void setCommercialPushDisclaimer() {
        putString(PrefsType.USER, COMMERCIAL_PUSH, "true");
    }

    public void removeCommercialPushDisclaimer() {
        mStore.remove(PrefsType.USER, COMMERCIAL_PUSH);
    }

    public boolean getQrDisclaimer() {
        return getBoolean(PrefsType.USER, QR);
    }

    public void setQrDisclaimer(boolean accepted) {
        putString(PrefsType.USER, QR, String.valueOf(accepted));
    }

    // settings

    public boolean getFingerprintEnrolled() {
        return getBoolean(PrefsType.APP, FINGERPRINT);
    }

    public void saveFingerprintEnrolled(boolean enrolled) {
        putString(PrefsType.APP, FINGERPRINT, String.valueOf(enrolled));
    }

    public boolean getAutoDarkMode() {
        return getBoolean(PrefsType.APP, AUTO_DARK);
    }

    public void setAutoDarkMode(boolean auto) {
        putString(PrefsType.APP, AUTO_DARK, String.valueOf(auto));
    }

    public boolean getManualDarkMode() {
        return getBoolean(PrefsType.APP, MANUAL_DARK);
    }

    public void setManualDarkMode(boolean dark) {
        putString(PrefsType.APP, MANUAL_DARK, String.valueOf(dark));
    }

    // dashboard widgets, as the JSON the dashboard writes

    public String getHightlightedWidgets() {
        // A widget list that was never saved, or was cleared by saving null, reads as an empty
        // string rather than null.
        return orEmpty(getString(PrefsType.USER, W_HIGHLIGHTED));
    }

    public void saveHightlightedWidgets(String json) {
        putString(PrefsType.USER, W_HIGHLIGHTED, json);
    }

    public String getActiveWidgets() {
        return orEmpty(getString(PrefsType.USER, W_ACTIVE));
    }

    public void saveActiveWidgets(String json) {
        putString(PrefsType.USER, W_ACTIVE, json);
    }

    public String getDeactivatedWidgets() {
        return orEmpty(getString(PrefsType.USER, W_DEACTIVATED));
    }

    public void saveDeactivatedWidgets(String json) {
        putString(PrefsType.USER, W_DEACTIVATED, json);
    }

    public String getFooterWidgets() {
        return orEmpty(getString(PrefsType.USER, W_FOOTER));
    }

    public void saveFooterWidgets(String json) {
        putString(PrefsType.USER, W_FOOTER, json);
    }

    // whether notifications / commercial notifications arrived that the user has not seen

    public boolean getPendingNotifications(PrefSharedKey key) {
        // The key is the enum constant's name; for example, PENDING_COMMERCIALS is stored under
        // "PENDING_COMMERCIALS" in the USER scope and reads false while unset.
        return getBoolean(PrefsType.USER, key.name());
    }

    public void setPendingNotifications(PrefSharedKey key) {
        putString(PrefsType.USER, key.name(), "true");
    }

    public void removePendingNotifications(PrefSharedKey key) {
        mStore.remove(PrefsType.USER, key.name());
    }
}
