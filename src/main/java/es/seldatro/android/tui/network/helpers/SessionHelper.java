package es.seldatro.android.tui.network.helpers;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.ILoginProvider;
import es.seldatro.android.commons.network.helpers.ISessionHelper;
import es.seldatro.android.tui.preferences.TuiSettings;

import timber.log.Timber;

/**
 * Helper de utilidades, con contenido que habitualmente puede serle de utilidad a las apps.
 */
public final class SessionHelper implements ISessionHelper {

    /**
     * Keys used both for the login provider lookup and for the settings fallback. LoginSyncTask
     * reads the user id with the same literal key.
     */
    public static final String USER_ID = "login_provider_user_id";
    public static final String USER_DOCUMENT = "login_provider_user_document";
    public static final String USER_NIA = "login_provider_user_nia";
    public static final String USER_NAME = "login_provider_user_name";
    public static final String USER_EMAIL = "login_provider_user_email";

    private ILoginProvider loginProvider;

    private TuiSettings settings;

    private SessionHelper() {
    }

    /**
     * Falls back to the Commons provider only while none is set. If Commons also returns null, it
     * is asked again on every call.
     */
    private ILoginProvider getLoginProvider() {
        //Si no se ha inyectado un loginProvider, obtenemos el de Commons
        if (loginProvider == null) {
            Timber.i("Login provider no inicializado. Obteniéndolo de Commons");
            loginProvider = CommonsBase.getLoginProvider();
            setLoginProvider(loginProvider);
        }
        return loginProvider;
    }

    /**
     * Besides storing the provider, copies its server URL and token into settings, so they remain
     * available when the provider later has none. Null values do not overwrite what is already
     * stored.
     */
    private void setLoginProvider(ILoginProvider loginProvider) {
        this.loginProvider = loginProvider;
        if (loginProvider != null) {
            final String authServerUrl = loginProvider.getExtenalServerUrl(1);
            if (authServerUrl != null) {
                setServiceUrl(authServerUrl);
            }
            final String lpToken = this.loginProvider.getToken();
            if (lpToken != null) {
                setApplicationToken(lpToken);
            }
        }
    }

    /**
     * Borra los datos de sesión.
     */
    @Override
    public void cleanSession() {
        // Clears only the stored values. While a provider is present, getApplicationToken and
        // getServiceUrl keep returning the provider's values.
        setApplicationToken(null);
        setServiceToken(null);
        setServiceRefreshToken(null);
        setServiceUrl(null);
    }

    /**
     * @return Devuelve el token de la aplicación.
     */
    @Override
    public String getApplicationToken() {
        String token = null;
        // The provider's token takes priority. The stored one is used only when there is no
        // provider or it returns null.
        if (getLoginProvider() != null) {
            token = getLoginProvider().getToken();
        }
        return token != null ? token : settings.readLoginProviderToken();
    }

    /**
     * @return Devuelve el token de refresco.
     */
    @Override
    public String getServiceRefreshToken() {
        return settings.readServiceRefreshToken();
    }

    /**
     * @return Devuelve el token de sesión.
     */
    @Override
    public String getServiceToken() {
        return settings.readServiceToken();
    }

    /**
     * @return Devuelve la URL por la que se conectará a AUTENTICACIÓN
     */
    @Override
    public String getServiceUrl() {
        String serviceUrl = null;
        if (getLoginProvider() != null) {
            serviceUrl = getLoginProvider().getExtenalServerUrl(1);
        }
        return serviceUrl != null ? serviceUrl : settings.readLoginProviderServerUrl();
    }

    /**
     * @return Devuelve la información adicional de sesión a partir de un nombre.
     */
    @Override
    public String getSessionParamByName(String name, String defaultValue) {
        String value = null;
        if (getLoginProvider() != null) {
            // Only these five names are asked of the provider, and any other name goes straight to
            // settings. The switch needs a non-null name while a provider is present.
            switch (name) {
                case USER_EMAIL:
                    value = getLoginProvider().getUserEmail();
                    break;
                case USER_NAME:
                    value = getLoginProvider().getUserName();
                    break;
                case USER_NIA:
                    value = getLoginProvider().getNia();
                    break;
                case USER_DOCUMENT:
                    value = getLoginProvider().getUserDocument();
                    break;
                case USER_ID:
                    value = getLoginProvider().getUserId();
                    break;
            }
            if (value!=null) {
                // Each value found is written back, so a later read still finds it when the
                // provider no longer has it.
                setSessionParamByName(name, value); //Guardamos el valor para futuros usos
            }
        }
        return value != null ? value : settings.readSettingByName(name, defaultValue);
    }

    /**
     * devuelve el valor del usuario
     */
    @Override
    public String getUserInSession() {
        return this.getSessionParamByName(USER_ID, null);
    }

    /**
     * Incluye o actualiza el token de la aplicación.
     */
    @Override
    public void setApplicationToken(String token) {
        settings.writeLoginProviderToken(token);
    }

    /**
     * Incluye o actualiza el token de refresco.
     */
    @Override
    public void setServiceRefreshToken(String refreshToken) {
        settings.writeServiceRefreshToken(refreshToken);
    }

    /**
     * Incluye o actualiza el token de sesión.
     */
    @Override
    public void setServiceToken(String serviceToken) {
        settings.writeServiceToken(serviceToken);
    }

    /**
     * Incluye o actualiza la URL del servicio de autenticación.
     */
    @Override
    public void setServiceUrl(String serviceUrl) {
        settings.writeLoginProviderServerUrl(serviceUrl);
    }

    /**
     * Incluye o actualiza información específica de la sesión.
     */
    @Override
    public void setSessionParamByName(String name, String value) {
        settings.writeSettingByName(name, value);
    }

    /**
     * Guarda el identificador del usuario en sesión
     */
    @Override
    public void setUserInSession(String userId) {
        this.setSessionParamByName(USER_ID, userId);
    }

    public static class Builder {

        private ILoginProvider loginProvider;

        private TuiSettings settings;

        public ISessionHelper build() {
            SessionHelper sessionHelper = new SessionHelper();
            // Settings must be set before the provider is attached, since attaching writes the URL
            // and token into them.
            SessionHelper.setSettings(sessionHelper, settings);
            // A null provider here leaves the helper to fetch one from Commons on first use.
            SessionHelper.attachLoginProvider(sessionHelper, loginProvider);
            return sessionHelper;
        }

        public Builder loginProvider(ILoginProvider loginProvider) {
            this.loginProvider = loginProvider;
            return this;
        }

        public Builder settings(TuiSettings settings) {
            this.settings = settings;
            return this;
        }
    }

    public static void attachLoginProvider(SessionHelper instance, ILoginProvider loginProvider) {
        instance.setLoginProvider(loginProvider);
    }

    public static void setSettings(SessionHelper instance, TuiSettings settings) {
        instance.settings = settings;
    }

}
