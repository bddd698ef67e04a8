package es.seldatro.android.tui.network.task;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.ObjectMapper;

import es.seldatro.android.commons.network.ApiClientBase;
import es.seldatro.android.commons.network.helpers.ISessionHelper;
import es.seldatro.android.commons.network.interfaces.exception.JwtException;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.ApiClient;
import es.seldatro.android.tui.network.ApiSeldatro;
import es.seldatro.android.tui.network.helpers.SessionHelper;
import es.seldatro.android.tui.network.objects.Session;
import es.seldatro.android.tui.network.objects.requests.LoginRequest;
import es.seldatro.android.tui.network.objects.requests.RefreshTokenRequest;
import es.seldatro.android.tui.preferences.TuiSettings;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Tarea encargada del <i>login</i> y refresh de token contra el servicio <i>ApiSeldatro</i>.<br/><br/>
 *
 * Las credenciales se obtienen por defecto desde {@link TuiSettings}, a menos que se especifique
 * una referencia a un SessionHelper con
 * {@link Builder#sessionHelper(ISessionHelper)}. Además:<br/>
 * <ul>
 * <li>
 * El <b>contexto</b> se usa para crear los {@link TuiSettings} por defecto y obtener los textos de
 * error. Se establece mediante el builder {@link Builder#context(Context)}.
 * </li>
 * <li>
 * {@link ApiSeldatro} es una interfaz Retrofit2 configurada con ciertos parámetros, como por ejemplo
 * la dirección del servidor de destino a la que apunta. Puede especificarse mediante el builder con
 * {@link Builder#apiSeldatro(ApiSeldatro)}. Si no se especifica, cuando sea necesario
 * usarla se creará una por defecto.
 * </li>
 * <li>
 * Para un <b>forceLogin(true)</b> se necesita preconfigurar el {@link ISessionHelper}
 * con el identificador de usuario ({@link ISessionHelper#setSessionParamByName(String, String)}).
 * </li>
 * </ul>
 * <br/>
 * Para iniciar la tarea de <i>login</i> hay que ejecutar el método {@link #execute()}. El comportamiento
 * que seguirá depende del parámetro {@code forceLogin} enviado al {@link Builder}:<br/>
 * <ul>
 * <li>
 * <b>forceLogin(true) - Login:</b> si se ha especificado {@link Builder#listener(Listener)}, se
 * invoca a su método {@link Listener#onLoginCompleted()} cuando todo ha ido correctamente y a
 * {@link Listener#onLoginError(ErrorResponse)} cuando no.
 * </li>
 * <li>
 * <b>forceLogin(false) - Refresh:</b> al finalizar la tarea de refresco se invoca al
 * {@link Builder#listener(Listener)}, si está especificado, a través de sus métodos
 * {@link Listener#onLoginCompleted()} y {@link Listener#onLoginError(ErrorResponse)}.<br/>
 * </li>
 * </ul>
 */
public class LoginTask {

    /** Contexto de ejecución. */
    private final Context           context;

    /** Interfaz servicio web. */
    private ApiSeldatro                apiSeldatro;

    /** Helper para las credenciales. */
    private ISessionHelper          sessionHelper;

    /** {@link TuiSettings} */
    private TuiSettings             settings;

    /** Listener. */
    private final Listener          listener;

    /** Petición Retrofit de login/refresh. */
    private Call<Session>           sessionCall;

    /** Fuerza el login (si es true) o el refresh (si es false). */
    private final boolean           forceLogin;

    /** Permite o no servidor no confiable. */
    private final boolean           allowUntrustedServer;

    // region Constructor
    /**
     * Constructor.
     *
     * @param builder Builder con los datos a setear.
     */
    public LoginTask(Builder builder) {
        // The builder has no settings, so settings always start null here and getSessionHelper
        // creates them from context when needed.
        context = Builder.getContext(builder);
        listener =  Builder.getListener(builder);
        apiSeldatro =  Builder.getApiSeldatro2(builder);
        sessionHelper =  Builder.getSessionHelper2(builder);
        forceLogin =  Builder.isForceLogin(builder);
        allowUntrustedServer = Builder.isAllowUntrustedServer(builder);
    }
    // endregion

    // region Métodos privados
    public static void notifyErrorCode(LoginTask loginTask, Response response) {
        // These static forwarders let the anonymous Retrofit callbacks call the private
        // notification methods.
        loginTask.notificarCodigoErrorRecibido(response);
    }

    public static void notifyRequestError(LoginTask onLoginError, Call call, Throwable t) {
        onLoginError.notificarErrorEnPeticion(call,t);
    }

    public static void processSuccess(LoginTask onLoginSuccess, Response response) {
        onLoginSuccess.procesarRespuestaCorrecta(response);
    }

    /**
     * Crea un ApiClient por defecto con nivel de LOG básico.
     *
     * @return ApiClient creado.
     */
    private ApiClientBase<ApiSeldatro> createDefaultApiClient() {

        ApiClient.Builder builder = new ApiClient.Builder();

        return builder
                .sessionHelper(getSessionHelper())
                .loggingLevel(ApiClientBase.LoggingLevel.BASIC)
                .allowUntrustedServer(allowUntrustedServer)
                .build();
    }

    /**
     * Ejecuta la tarea en segundo plano de <i>login</i> y propaga el resultado a través del Listener,
     * si está especificado.
     */
    private void doLogin() {
        // A login needs the user id stored beforehand under login_provider_user_id. If it is
        // absent, getUserId returns null and the request is sent anyway.
        String coId = getToken();
        LoginRequest innerRequest = new LoginRequest(getUserId(), coId);

        // sessionCall is replaced by every new request, so cancel() only reaches the latest one.
        sessionCall = getApiSeldatro().doLogin(innerRequest);

        sessionCall.enqueue(new Callback<Session>() {
            @Override
            public void onResponse(@NonNull Call<Session> call, @NonNull Response<Session> response) {
                // Only exactly 200 counts as success. Any other code, including other 2xx, takes
                // the error path.
                if(response.code() == 200) {
                    LoginTask.processSuccess(LoginTask.this,response);
                } else {
                    // Login errors are parsed directly and reported, with no JWT check or retry.
                    LoginTask.notifyErrorCode(LoginTask.this,response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Session> call, @NonNull Throwable t) {
                LoginTask.notifyRequestError(LoginTask.this,call,t);
            }
        });
    }

    /**
     * Ejecuta la tarea en segundo plano de <i>refresh token</i> y propaga el resultado a través del
     * Listener, si está especificado.
     */
    private void doRefresh() {
        String refreshToken = getTokenRefresco();
        RefreshTokenRequest innerRequest = new RefreshTokenRequest(refreshToken);

        sessionCall = getApiSeldatro().doRefreshToken(innerRequest);

        sessionCall.enqueue(new Callback<Session>() {
            @Override
            public void onResponse(@NonNull Call<Session> call, @NonNull Response<Session> response) {
                if(response.code() == 200) {
                    LoginTask.processSuccess(LoginTask.this,response);
                } else {
                    // A failed refresh goes through handleError, where a JWT error turns into a
                    // full login with the same listener.
                    handleError(response, R.string.error_conexion);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Session> call, @NonNull Throwable t) {
                LoginTask.notifyRequestError(LoginTask.this,call,t);
            }
        });
    }

    /**
     * Obtiene el ApiSeldatro. Si no se ha establecido ninguno, crea uno por defecto.
     *
     * @return ApiSeldatro para hacer el login.
     */
    private ApiSeldatro getApiSeldatro() {
        if(apiSeldatro == null) {
            Timber.i("No se ha establecido ApiSeldatro. Se crea uno nuevo.");
            // A no-auth client is used because login and refresh run before any session token
            // exists.
            apiSeldatro = createDefaultApiClient().getNoAuthClient();
        }
        return apiSeldatro;
    }

    /**
     * Carga el error response si lo hay.
     *
     * @param response Respuesta HTTP recibida
     * @return Error response decodificado desde las respuesta del servidor
     * @throws IOException Si hay error al leer el cuerpo
     */
    private ErrorResponse getErrorResponse(Response response) throws IOException, JwtException {
        ErrorResponse errorResponse = null;
        if (response != null && response.errorBody() != null) {
            String responseErrorBody = response.errorBody().string();

            if(responseErrorBody != null && !responseErrorBody.isEmpty()) {
                ObjectMapper mapper = new ObjectMapper();
                errorResponse = mapper.readValue(responseErrorBody, ErrorResponse.class);
                if(errorResponse != null){
                    JwtException.throwIfJwtException(errorResponse.getTipo());
                }
            }

        }
        return errorResponse;
    }

    /**
     * Obtiene el SessionHelper. Si no se ha establecido ninguno, crea uno por defecto.
     *
     * @return SessionHelper para obtener credenciales a validar.
     */
    private ISessionHelper getSessionHelper() {
        if(sessionHelper == null) {
            Timber.i("No se ha establecido el SessionHelper. Se crea uno nuevo.");
            SessionHelper.Builder builder = new SessionHelper.Builder();
            if(settings == null) {
                Timber.i("No se han establecido los settings. Se crean unos nuevos.");
                settings = new TuiSettings(context);
            }
            sessionHelper = builder.settings(settings).build();
        }
        return sessionHelper;
    }

    /**
     * Obtiene el token de aplicación.
     *
     * @return Cadena con el token de aplicación guardado en la sesión.
     */
    private String getToken() {
        return getSessionHelper().getApplicationToken();
    }

    /**
     * Obtiene la clave de refresco de token.
     *
     * @return Cadena con la clave de refresco guardada en la sesión.
     */
    private String getTokenRefresco() {
        return getSessionHelper().getServiceRefreshToken();
    }


    /**
     * @return Identificador de usuario guardado en la sesión.
     */
    private String getUserId() {
        return getSessionHelper().getSessionParamByName("login_provider_user_id",null);
    }

    /**
     * Notifica al listener el error response obtenido desde la respuesta HTTP.
     *
     * @param response Respuesta HTTP recibida
     */
    private void notificarCodigoErrorRecibido(Response<Session> response) {
        ErrorResponse errorResponse;
        try {
            ObjectMapper mapper = new ObjectMapper();
            // A missing error body makes requireNonNull throw. That throw, like any parse failure,
            // is caught below and reported with the connection message.
            errorResponse = mapper.readValue(Objects.requireNonNull(response.errorBody()).string(), ErrorResponse.class);
            if(listener != null) {
                listener.onLoginError(errorResponse);
            }
        } catch (Exception e) {
            if(listener != null) {
                listener.onLoginError(new ErrorResponse(e,context.getString(R.string.error_conexion)));
            }
        }
    }

    private void notificarErrorEnPeticion(Call<Session> call, Throwable t) {
        // A cancelled login still reaches onLoginError with the connection message, unlike
        // LoggedTask, where a cancel is only logged.
        if(call.isCanceled()) {
            Timber.e("Petición cancelada");
            if(listener != null) {
                listener.onLoginError(new ErrorResponse(t,context.getString(R.string.error_conexion)));
            }
        } else {
            Timber.e(t);
            if (listener != null) {
                listener.onLoginError(new ErrorResponse(t, context.getString(R.string.error_conexion)));
            }
        }
    }

    private void procesarRespuestaCorrecta(@NonNull Response<Session> response) {
        // The session is stored before the listener is notified, so the runTask started from
        // onLoginCompleted already sees the new tokens. A 200 response is assumed to carry a body.
        saveSessionSettings(response.body());
        if(listener != null) {
            listener.onLoginCompleted();
        }
    }

    /**
     * Almacena en settings la sesión recibida.
     *
     * @param session Respuesta del servicio web con la sesión recién abierta.
     */
    private void saveSessionSettings(Session session) {
        // The external token replaces the application token only when it is non-empty. The service
        // token and the refresh token are always overwritten, even with null.
        if (session.getExternalToken() != null && !session.getExternalToken().isEmpty()) {
            getSessionHelper().setApplicationToken(session.getExternalToken());
        }
        getSessionHelper().setServiceToken(session.getTokenSession());
        getSessionHelper().setServiceRefreshToken(session.getRefreshToken());
    }
    // endregion

    // region Métodos públicos
    /**
     * Sí hay una petición en curso, la cancela.
     */
    public void cancel() {
        if(sessionCall != null) {
            sessionCall.cancel();
        }
    }

    /**
     * Si la petición no fue correcta, informa al Listener definido con el
     * correspondiente ErrorResponse.
     *
     * @param response Respuesta asociada al error.
     * @param errorDefault Recurso con el mensaje por defecto.
     */
    public final void handleError(Response response, int errorDefault) {
        try {
            // The error may be null when the body is missing or empty, and that null is still
            // passed to the listener.
            ErrorResponse error = getErrorResponse(response);
            if(listener != null) {
                listener.onLoginError(error);
            }
        } catch (JwtException e) {
            try {
                // Any JWT error on refresh falls back to a full login, whatever its kind. The
                // login path reports errors without checking for JWT, so this retry cannot repeat.
                doLogin();
            } catch (Exception ex) {
                if (listener != null) {
                    listener.onLoginError(new ErrorResponse(ex, context.getString(errorDefault)));
                }
            }
        } catch (Throwable t) {
            if (listener != null) {
                listener.onLoginError(new ErrorResponse(t, context.getString(errorDefault)));
            }
        }
    }

    /**
     * Ejecuta el login o el refresh según el valor de {@code forceLogin}.
     */
    public void execute() {
        // forceLogin defaults to false in the builder, so an unset task refreshes.
        if(forceLogin) {
            doLogin();
        } else {
            doRefresh();
        }
    }

    // endregion

    // region Interfaces
    /**
     * Este interfaz debe ser implementado por aquellas clases en las que se quiera ser notificado
     * del resultado de una operación de <i>login</i>.
     */
    public interface Listener {

        /**
         * Callback llamado al completarse satisfactoriamente la ejecución de la tarea.
         */
        void onLoginCompleted();

        /**
         * Ante cualquier error indica al listener el motivo a través
         * del objeto {@link ErrorResponse}.
         *
         * @param error Información sobre el error ocurrido.
         */
        void onLoginError(ErrorResponse error);
    }
    // endregion

    // region Builder
    /**
     * Builder para construir una tarea de login.
     */
    public static class Builder {

        /** Referencia al listener. */
        private Listener listener;

        /** Interfaz servicio web. */
        private ApiSeldatro apiSeldatro;

        /** Helper para las credenciales. */
        private ISessionHelper sessionHelper;

        /** Contexto de ejecución. */
        private Context context;

        /** Forza el login (true) o el refresh (false). */
        private boolean forceLogin;

        /** Permite o no servidor no confiable.  */
        private boolean allowUntrustedServer;

        // region Métodos estáticos
        public static boolean isAllowUntrustedServer(Builder builder) {
            // These static accessors let the LoginTask constructor read the builder's private
            // fields.
            return builder.allowUntrustedServer;
        }

        public static ApiSeldatro getApiSeldatro2(Builder builder) {
            return builder.apiSeldatro;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static boolean isForceLogin(Builder builder) {
            return builder.forceLogin;
        }

        public static Listener getListener(Builder builder) {
            return builder.listener;
        }

        public static ISessionHelper getSessionHelper2(Builder builder) {
            return builder.sessionHelper;
        }
        // endregion

        // region Métodos públicos
        /**
         * @param allowUntrustedServer se pasa al cliente, que comprueba el certificado del servidor en ambos casos. ({@code false} por defecto)
         * @return Builder.
         */
        public Builder allowUntrustedServer(boolean allowUntrustedServer) {
            this.allowUntrustedServer = allowUntrustedServer;
            return this;
        }

        /**
         * Especifica la interfaz de seldatro que configura la aplicación.
         *
         * @param apiSeldatro La interfaz.
         * @return Builder con el conector a utilizar.
         */
        public Builder apiSeldatro(ApiSeldatro apiSeldatro) {
            this.apiSeldatro = apiSeldatro;
            return this;
        }

        /**
         * Crea la tarea con los parámetros configurados.
         *
         * @return Objeto con una tarea de login configurada.
         */
        public LoginTask build() {
            return new LoginTask(this);
        }

        /**
         * Establece el contexto de ejecución.
         *
         * @param context Contexto de ejecución.
         * @return Builder con el contexto.
         */
        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Indica si la invocación es para un login (cuando es true) o un refresh (false).
         *
         * @param forceLogin Flag.
         * @return Builder con el flag.
         */
        public Builder forceLogin(boolean forceLogin) {
            this.forceLogin = forceLogin;
            return this;
        }

        /**
         * Indica el objeto que será notificado cuando la tarea finalice con éxito o falle.
         *
         * @param listener Referencia al Listener.
         * @return Builder con el listener.
         */
        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Establece el helper para obtener y guardar las credenciales de sesión.
         *
         * @param sessionHelper Referencia al SessionHelper.
         * @return Builder con el SessionHelper.
         */
        public Builder sessionHelper(ISessionHelper sessionHelper) {
            this.sessionHelper = sessionHelper;
            return this;
        }
        // endregion
    }
    // endregion
}
