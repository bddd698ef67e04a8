package es.seldatro.android.tui.network.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import es.seldatro.android.commons.network.helpers.ISessionHelper;
import es.seldatro.android.commons.network.interfaces.exception.ErrorBackendParserKt;
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException;
import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.ApiSeldatro;
import es.seldatro.android.tui.network.objects.Session;
import es.seldatro.android.tui.network.objects.requests.LoginRequest;
import es.seldatro.android.tui.network.objects.requests.RefreshTokenRequest;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Tra realizar el login con el backend/proxy, debe ser procesada la respuesta y realizar el guardado en settings si responde positivamente. Tiene métodos que se pueden lanzar en el hilo actual del cliente al realizar un login o un refresco de la sesión.
 */
public class LoginSyncTask {

    private final ApiSeldatro apiSeldatro;
    private final Context context;
    private final ISessionHelper sessionHelper;
    private Call<Session> sessionCall;

    /**
     * Constructor.
     * Necesario pasar el contexto para acceder a las settings y los recursos.
     */
    public LoginSyncTask(Builder builder) {
        this.context = Builder.getContext(builder);
        this.apiSeldatro = Builder.getApiSeldatro(builder);
        this.sessionHelper = Builder.getSessionHelper(builder);
    }

    /**
     * Picks the user message for a failed call. The exception is matched by its simple class name,
     * so only exactly UnknownHostException counts as a connection error, not a subclass of it. A
     * cancelled call gets the same connection message. Anything else is logged and gets the
     * generic message.
     */
    private String calcularMensajeError(Call<Session> call, Throwable t) {
        String mensajeError;
        if ("UnknownHostException".equals(t.getClass().getSimpleName()) || call.isCanceled()) {
            mensajeError = context.getString(R.string.error_conexion);
        } else {
            Timber.e(t);
            mensajeError = context.getString(R.string.error_generico);
        }
        return mensajeError;
    }

    /**
     * @return Devuelve el token de la aplicación
     */
    private String getToken() {
        return sessionHelper.getApplicationToken();
    }

    /**
     * @return Devuelve el token de refresco
     */
    private String getTokenRefresco() {
        return sessionHelper.getServiceRefreshToken();
    }

    /**
     * @return Devuelve el identificador de usuario
     */
    private String getUserId() {
        // Same key as SessionHelper.USER_ID. There is no default, so the login request may carry a
        // null user id.
        return sessionHelper.getSessionParamByName("login_provider_user_id", null);
    }

    /**
     * Procesa los datos de una respuesta exitosa de login con el backend/proxy.
     */
    private void procesarRespuestaCorrecta(@NonNull Response<Session> response) {
        // saveSessionSettings dereferences the session, so a successful response is expected to
        // carry a body.
        Session session = response.body();
        saveSessionSettings(session);
    }

    /**
     * Tras realzar el login con el servidor, debe ser procesada la respuesta
     * y realizar el guardado en settings si responde positivamente.
     * Lanza una excepción si no ha sido posible realizar la llamada.
     */
    private void procesarRespuestaLoginORefresh(Call<Session> call) throws NetworkTaskException {

        Response<Session> response;
        try {
            // execute() blocks the calling thread until the server answers, hence the rule against
            // running this on the main thread. A Retrofit call can be executed only once, so each
            // login or refresh builds a new one.
            response = call.execute();
        } catch (IOException e) {
            throw new NetworkTaskException(calcularMensajeError(call, e));
        }
        if (response.isSuccessful()) {
            procesarRespuestaCorrecta(response);
        } else {
            // Non-2xx responses go to the backend error parser and nothing is stored.
            ErrorBackendParserKt.notificarErrorBackend(response);
        }
    }

    /**
     * Guarda en settings los datos de sesión de la respuesta del
     * backend proxy tras el login
     * - TOKEN DE APLICACION si lo hemos recibido
     * - TOKEN SESION y TOKEN DE REFRESCO
     */
    private void saveSessionSettings(Session session) {
        // An absent or empty external token keeps the application token already stored.
        if (session.getExternalToken()!=null && !session.getExternalToken().isEmpty()) {
            sessionHelper.setApplicationToken(session.getExternalToken()); //El token del backend se sobrescribe
        }

        // The session and refresh tokens are always overwritten, even with null, so a response
        // without them clears the stored ones.
        sessionHelper.setServiceToken(session.getTokenSession());
        sessionHelper.setServiceRefreshToken(session.getRefreshToken());
    }

    /**
     * Ejecuta un login con el backend/proxy. No debe lanzarse en el hilo MAIN
     */
    public void doLogin() throws NetworkTaskException {
        String token = getToken();
        // Keeps only the last call built, replacing any earlier one.
        sessionCall = apiSeldatro.doLogin(new LoginRequest(getUserId(), token));
        procesarRespuestaLoginORefresh(sessionCall);
    }

    /**
     * Ejecuta un refresco del token con el backend/proxy. No debe lanzarse en el hilo MAIN
     */
    public void doRefresh() throws NetworkTaskException {
        String tokenRefresco = getTokenRefresco();

        sessionCall = apiSeldatro.doRefreshToken(new RefreshTokenRequest(tokenRefresco));
        procesarRespuestaLoginORefresh(sessionCall);
    }

    /**
     * No field is checked. build() accepts nulls, and the task fails only when a missing
     * dependency is first used.
     */
    public static class Builder {

        private ApiSeldatro apiSeldatro;
        private Context context;
        private ISessionHelper sessionHelper;

        public Builder apiSeldatro(ApiSeldatro apiSeldatro) {
            this.apiSeldatro = apiSeldatro;
            return this;
        }

        public LoginSyncTask build() {
            return new LoginSyncTask(this);
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder sessionHelper(ISessionHelper sessionHelper) {
            this.sessionHelper = sessionHelper;
            return this;
        }

        public static ApiSeldatro getApiSeldatro(Builder builder) {
            return builder.apiSeldatro;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static ISessionHelper getSessionHelper(Builder builder) {
            return builder.sessionHelper;
        }
    }
}
