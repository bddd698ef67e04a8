package es.seldatro.android.tui.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import es.seldatro.android.tui.network.objects.Validity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Wraps the private "TuiPreferences" file. Every accessor reopens it through the stored context,
 * so a null context only fails on the first read or write, not here in the constructor.
 */
public class TuiSettings {

    private static final String DEFAULT_CARD_ID = "tui_activity_default_card_id";

    private static final String CONFIG_VERSION = "config_version";
    private static final String CONFIG_BENEFITS_ENABLED = "config_benefits_enabled";
    private static final String CONFIG_BENEFITS_URL = "config_benefits_url";
    private static final String CONFIG_SHOW_POWERED_BY = "config_show_powered_by";

    private static final String PRIMARY_COLOR = "tui_primary_color";
    private static final String SECONDARY_COLOR = "tui_secondary_color";
    private static final String SHOW_TUTO_TUI = "tui_activity_show_tuto";

    private static final int DEFAULT_CONFIG_VERSION = 0;

    public static final String PREFERENCES_NAME = "TuiPreferences";
    public static final int INVALID_CARD_ID = -1;
    public static final int INVALID_COLOR_ID = -1;

    public static final String CARDS_VALIDITY_ACTION = "cards_validity_action";
    public static final String CARDS_VALIDITY_CREATION = "cards_validity_creation";
    public static final String CARDS_VALIDITY_VALID_FROM = "cards_validity_valid_from";
    public static final String CARDS_VALIDITY_VALID_TO = "cards_validity_valid_to";
    /**
     * Shared by the validity setters and by getDateOrNow. If this pattern changes, dates already
     * stored in the old shape throw ParseException on read. Z writes a numeric offset such as
     * +0100, so the stored text keeps the instant across time zone changes.
     */
    public static final String CARDS_VALIDITY_DATE_FORMAT = "dd/MM/yyyy'T'HH:mm:ssZ";

    // region LoginProviderInfo utils
    public static final String LOGIN_PROVIDER_SERVER_URL = "login_provider_server_url";
    public static final String LOGIN_PROVIDER_TOKEN = "login_provider_token";
    public static final String LOGIN_PROVIDER_USER_NAME = "login_provider_user_name";
    public static final String LOGIN_PROVIDER_USER_EMAIL = "login_provider_user_email";
    public static final String LOGIN_PROVIDER_USER_DOCUMENT = "login_provider_user_document";
    public static final String LOGIN_PROVIDER_USER_NIA = "login_provider_user_nia";
    public static final String LOGIN_PROVIDER_USER_ROLES = "login_provider_user_roles";
    public static final String LOGIN_PROVIDER_USER_ID = "login_provider_user_id";
    // endregion

    // region TokenProvider utils
    public static final String SERVICE_TOKEN = "token_provider_service_token";
    public static final String SERVICE_REFRESH_TOKEN = "token_provider_service_refresh_token";
    // endregion

    private Context context;

    public TuiSettings(Context c) {
        context = c;
    }

    /**
     * A missing key yields the current time, so callers cannot tell an unset date from one stored
     * just now. A stored string that does not match the pattern throws ParseException instead of
     * falling back. A new formatter is built on each call because SimpleDateFormat is not
     * thread-safe.
     */
    private Date getDateOrNow(String key) throws ParseException {
        Date result;
        String date = getPreferences().getString(key, null);
        if (date == null) {
            result = new Date();
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(CARDS_VALIDITY_DATE_FORMAT);
            result = formatter.parse(date);
        }
        return result;
    }

    /**
     * Fails with a NullPointerException carrying a message, rather than a bare one from
     * getSharedPreferences.
     */
    private SharedPreferences getPreferences() {
        if (context != null) {
            return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        } else {
            throw new NullPointerException("Se debe fijar el contexto para acceder a los settings");
        }
    }

    /**
     * Devuelve el id de la versión del documento de configuración utilizado
     *
     * @return int id de la versión
     */
    public int getConfigVersion() {
        // Returns 0 until a version has been saved.
        return getPreferences().getInt(CONFIG_VERSION, DEFAULT_CONFIG_VERSION);
    }

    /**
     * Devuelve si se encuentran o no activos los beneficios
     *
     * @return boolean beneficios activos o no
     */
    public boolean getConfigBenefitsEnabled() {
        return getPreferences().getBoolean(CONFIG_BENEFITS_ENABLED, false);
    }

    /**
     * Url de acceso a los beneficios
     *
     * @return url de acceso a beneficios
     */
    public String getConfigBenefitsUrl() {
        return getPreferences().getString(CONFIG_BENEFITS_URL, "");
    }

    /**
     * Devuelve si se encuentra o no activa la visibilidad de 'Powered by TUI'
     *
     * @return boolean visibilidad de 'Powered by TUI'
     */
    public boolean getConfigShowPoweredBy() {
        // Defaults to true, so the label shows unless the configuration turned it off.
        return getPreferences().getBoolean(CONFIG_SHOW_POWERED_BY, true);
    }

    /**
     * Método que guarda el id de la versión de configuración utilizada
     *
     * @param value id de la versión
     */
    public void setConfigVersion(int value) {
        // commit() blocks until the disk write finishes, while apply() in the other setters
        // returns at once. Both update the in-memory values right away, so reads in this process
        // see the new value either way.
        getPreferences().edit().putInt(CONFIG_VERSION, value).commit();
    }

    /**
     * Método que habilita o inhabilita los beneficios
     *
     * @param value boolean habilitar o inhabilitar
     */
    public void setConfigBenefitsEnabled(boolean value) {
        getPreferences().edit().putBoolean(CONFIG_BENEFITS_ENABLED, value).apply();
    }

    /**
     * Guarda la url de acceso a los beneficios
     *
     * @param value url de acceso a beneficios
     */
    public void setConfigBenefitsUrl(String value) {
        getPreferences().edit().putString(CONFIG_BENEFITS_URL, value).apply();
    }

    /**
     * Método que habilita o inhabilita la visibilidad de 'Powered by TUI'
     *
     * @param value boolean visibilidad de 'Powered by TUI'
     */
    public void setConfigShowPoweredBy(boolean value) {
        getPreferences().edit().putBoolean(CONFIG_SHOW_POWERED_BY, value).commit();
    }

    /**
     * Metodo para obtener el color primario
     *
     * @return valor del color o INVALID_COLOR_ID si no existe
     */
    public int readPrimaryColor() {
        // A stored -1 cannot be told apart from a color that was never saved.
        return getPreferences().getInt(PRIMARY_COLOR, INVALID_COLOR_ID);
    }

    /**
     * Metodo para guardar el color primario
     *
     * @param value valor del color
     */
    public void writePrimaryColor(int value) {
        getPreferences().edit().putInt(PRIMARY_COLOR, value).commit();
    }


    /**
     * Metodo para obtener el color secundario
     *
     * @return valor del color o INVALID_COLOR_ID si no existe
     */
    public int readSecondaryColor() {
        return getPreferences().getInt(SECONDARY_COLOR, INVALID_COLOR_ID);
    }

    /**
     * Metodo para guardar el color secundario
     *
     * @param value valor del color
     */
    public void writeSecondaryColor(int value) {
        getPreferences().edit().putInt(SECONDARY_COLOR, value).commit();
    }

    /**
     * Método que permite guardar el user id.
     */
    public void writeLoginProviderUserId(String value) {
        getPreferences().edit().putString(LOGIN_PROVIDER_USER_ID, value).apply();
    }

    /**
     * Método que permite recuperar el userId.
     */
    public String readLoginProviderUserId() {
        // The login provider and token readers return null when nothing was stored.
        return getPreferences().getString(LOGIN_PROVIDER_USER_ID, null);
    }

    /**
     * Método que permite guardar el nombre del user.
     */
    public void writeLoginProviderUserName(String value) {
        getPreferences().edit().putString(LOGIN_PROVIDER_USER_NAME, value).apply();
    }

    /**
     * Método que permite recuperar el nombre del usuario logado.
     */
    public String readLoginProviderUserName() {
        return getPreferences().getString(LOGIN_PROVIDER_USER_NAME, null);
    }

    /**
     * Método que permite guardar el email del user.
     */
    public void writeLoginProviderUserEmail(String value) {
        getPreferences().edit().putString(LOGIN_PROVIDER_USER_EMAIL, value).apply();
    }

    /**
     * Método que permite recuperar el correo electrónico del usuario logado.
     */
    public String readLoginProviderUserEmail() {
        return getPreferences().getString(LOGIN_PROVIDER_USER_EMAIL, null);
    }

    /**
     * Método que permite guardar el DNI del user.
     */
    public void writeLoginProviderUserDocument(String value) {
        getPreferences().edit().putString(LOGIN_PROVIDER_USER_DOCUMENT, value).apply();
    }

    /**
     * Método que permite recuperar el DNI del usuario logado.
     */
    public String readLoginProviderUserDocument() {
        return getPreferences().getString(LOGIN_PROVIDER_USER_DOCUMENT, null);
    }

    /**
     * Método que permite guardar el NIA del user.
     */
    public void writeLoginProviderNia(String value) {
        getPreferences().edit().putString(LOGIN_PROVIDER_USER_NIA, value).apply();
    }

    /**
     * Método que permite recuperar el NIA del usuario logado.
     */
    public String readLoginProviderNia() {
        return getPreferences().getString(LOGIN_PROVIDER_USER_NIA, null);
    }

    /**
     * Método que permite guardar los roles del user.
     */
    public void writeLoginProviderRoles(String value) {
        getPreferences().edit().putString(LOGIN_PROVIDER_USER_ROLES, value).apply();
    }

    /**
     * Método que permite recuperar los roles del usuario logado.
     */
    public String readLoginProviderRoles() {
        return getPreferences().getString(LOGIN_PROVIDER_USER_ROLES, null);
    }

    /**
     * Método que permite guardar la url del servicio del user.
     */
    public void writeLoginProviderServerUrl(String value) {
        getPreferences().edit().putString(LOGIN_PROVIDER_SERVER_URL, value).apply();
    }

    /**
     * Método que permite recuperar la url del servicio del usuario logado.
     */
    public String readLoginProviderServerUrl() {
        return getPreferences().getString(LOGIN_PROVIDER_SERVER_URL, null);
    }

    /**
     * Method to save the token of the logged user.
     */
    public void writeLoginProviderToken(String value) {
        getPreferences().edit().putString(LOGIN_PROVIDER_TOKEN, value).apply();
    }

    /**
     * Método que permite recuperar el token del usuario logado.
     */
    public String readLoginProviderToken() {
        return getPreferences().getString(LOGIN_PROVIDER_TOKEN, null);
    }


    /**
     * Method to save the resource token of the service.
     */
    public void writeServiceToken(String value) {
        getPreferences().edit().putString(SERVICE_TOKEN, value).apply();
    }

    /**
     * Method to retrieve the resource token of the service.
     */
    public String readServiceToken() {
        return getPreferences().getString(SERVICE_TOKEN, null);
    }

    /**
     * Method to save the refresh token of the service.
     */
    public void writeServiceRefreshToken(String value) {
        getPreferences().edit().putString(SERVICE_REFRESH_TOKEN, value).apply();
    }

    /**
     * Method to retrieve the refresh token of the service.
     */
    public String readServiceRefreshToken() {
        return getPreferences().getString(SERVICE_REFRESH_TOKEN, null);
    }

    public boolean getShowTutoTUI() {
        // The tutorial shows until false has been stored.
        return getPreferences().getBoolean(SHOW_TUTO_TUI, true);
    }

    public void setShowTutoTUI(boolean value) {
        getPreferences().edit().putBoolean(SHOW_TUTO_TUI, value).commit();
    }

    public int readDefaultCardId() {
        // Returns INVALID_CARD_ID both when the key was never written and after
        // resetDefaultCardId.
        return getPreferences().getInt(DEFAULT_CARD_ID, TuiSettings.INVALID_CARD_ID);
    }

    public void writeDefaultCardId(int id) {
        getPreferences().edit().putInt(DEFAULT_CARD_ID, id).apply();
    }

    public void resetDefaultCardId() {
        // Writes the sentinel instead of removing the key, so readDefaultCardId gives the same
        // result either way.
        getPreferences().edit().putInt(DEFAULT_CARD_ID, TuiSettings.INVALID_CARD_ID).apply();
    }

    /**
     * Reads any key in the same file, including the named constants above. getString throws
     * ClassCastException if the key holds a non-string, for example DEFAULT_CARD_ID.
     */
    public String readSettingByName(String name, String defaultValue) {
        return getPreferences().getString(name, defaultValue);
    }

    /**
     * Can overwrite any key. Writing a string under an int or boolean key makes the typed reader
     * throw ClassCastException afterwards.
     */
    public void writeSettingByName(String name, String value) {
        getPreferences().edit().putString(name, value).apply();
    }

    /**
     * The pattern stops at seconds, so milliseconds are dropped. A date read back can be up to 999
     * ms earlier than the one stored.
     */
    public void setValidityCreation(Date creationDate) {
        SimpleDateFormat parser = new SimpleDateFormat(CARDS_VALIDITY_DATE_FORMAT);
        String date = parser.format(creationDate);
        getPreferences().edit().putString(CARDS_VALIDITY_CREATION, date).apply();
    }

    /**
     * Gives the current time until a creation date has been stored.
     */
    public Date getValidityCreation() throws ParseException {
        return getDateOrNow(CARDS_VALIDITY_CREATION);
    }


    public void setValidityValidFrom(Date validFrom) {
        SimpleDateFormat parser = new SimpleDateFormat(CARDS_VALIDITY_DATE_FORMAT);
        String date = parser.format(validFrom);
        getPreferences().edit().putString(CARDS_VALIDITY_VALID_FROM, date).apply();
    }

    public Date getValidityValidFrom() throws ParseException {
        return getDateOrNow(CARDS_VALIDITY_VALID_FROM);
    }


    public void setValidityValidTo(Date validTo) {
        SimpleDateFormat parser = new SimpleDateFormat(CARDS_VALIDITY_DATE_FORMAT);
        String date = parser.format(validTo);
        getPreferences().edit().putString(CARDS_VALIDITY_VALID_TO, date).apply();
    }

    public Date getValidityValidTo() throws ParseException {
        return getDateOrNow(CARDS_VALIDITY_VALID_TO);
    }

    /**
     * The enum is kept as its toString text, so that text must stay accepted by
     * Validity.Action.fromString. A null action throws here.
     */
    public void setCardsValidityAction(Validity.Action action) {
        getPreferences().edit().putString(CARDS_VALIDITY_ACTION, action.toString()).commit();
    }

    public Validity.Action getValidityAction() {
        // Falls back to NONE's text when nothing was stored.
        return Validity.Action.fromString(getPreferences().getString(CARDS_VALIDITY_ACTION, Validity.Action.NONE.toString()));
    }
}
