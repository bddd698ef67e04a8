package es.seldatro.android.tui.network.task;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import es.seldatro.android.commons.network.ApiClientBase;
import es.seldatro.android.commons.network.helpers.ISessionHelper;
import es.seldatro.android.commons.network.interfaces.exception.JwtException;
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.ApiClient;
import es.seldatro.android.tui.network.ApiSeldatro;
import es.seldatro.android.tui.network.error.ErrorUtilsKt;
import es.seldatro.android.tui.network.helpers.SessionHelper;
import es.seldatro.android.tui.preferences.TuiSettings;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Clase base para las tareas que requieren sesión de usuario.<br/><br/>
 *
 * Cuando se ejecuta
 * {@link #execute()}, la tarea comprueba si hay token actual. Si no lo hay, se realiza <i>login</i>
 * y a continuación se ejecuta la petición, todo ello en segundo plano. Se informa a través del
 * listener adecuado cuando la petición se ha completado: {@link RenewalTask}, por ejemplo.<br/><br/>
 *
 * Durante la ejecución, se emiten notificaciones de error cuando se produce alguna: error
 * de login, error en la petición, etc.<br/><br/>
 *
 */
public abstract class LoggedTask {

    /** Contexto de aplicación. */
    public Context               context;

    /** Tarea de login asociada. */
    public LoginTask             loginTask;

    /** Helper para acceder a los datos de la sesión. */
    public ISessionHelper        sessionHelper;

    /** Puntero a ApiSeldatro en caso de haber sido ya creado por terceros. */
    public ApiSeldatro              apiSeldatro;

    /** Puntero a ApiSeldatroNoAuth en caso de haber sido ya creado por terceros. */
    public ApiSeldatro              apiSeldatroNoAuth;

    /** {@link TuiSettings} */
    public TuiSettings settings;

    /** Permite o no servidor no confiable. */
    public boolean allowUntrustedServer;

    // region Interfaces
    /**
     * Base para los listener de las clases derivadas.
     */
    public interface BaseListener {

        /**
         * Notifica un error durante la ejecución de la tarea.
         *
         * @param error Error ocurrido.
         */
        void onError (ErrorResponse error);

    }
    // endregion

    // region Métodos privados

    /**
     * Crea un ApiClient por defecto con nivel de LOG básico.
     *
     * @return ApiClient creado.
     */
    private ApiClientBase<ApiSeldatro> createDefaultApiClient() {

        ApiClient.Builder builder = new ApiClient.Builder();

        // The client shares this task's session helper, logs at BASIC level and follows
        // allowUntrustedServer.
        return builder.sessionHelper(getSessionHelper())
                .loggingLevel(ApiClientBase.LoggingLevel.BASIC)
                .allowUntrustedServer(allowUntrustedServer)
                .build();
    }

    /**
     * Ejecuta el {@link LoginTask}, construyéndolo si es necesario, con el resto de la petición
     * previamente seteada ({@link BaseBuilder#apiSeldatroNoAuth}).
     *
     * @param forceLogin Fuerza el login si es true, si es false se hace refresh
     * @throws NetworkTaskException Si ocurre algún error durante el proceso de login o ejecución.
     */
    private void doLoginOrRefreshAndTask(boolean forceLogin) throws NetworkTaskException {

        try {
            LoginTask.Builder loginBuilder = new LoginTask.Builder().context(context);

            if (apiSeldatroNoAuth == null) {
                Timber.i("No se ha establecido ApiSeldatro. Se crea uno nuevo.");
                ApiClientBase<ApiSeldatro> api = createDefaultApiClient();
                // The no-auth client is kept in the field, so later logins and refreshes from this
                // task reuse it.
                apiSeldatroNoAuth = api.getNoAuthClient();
            }
            // The listener from newLoginTaskListener reruns runTask once login or refresh
            // completes, so the original request is retried with the new tokens.
            loginTask = loginBuilder.apiSeldatro(apiSeldatroNoAuth)
                    .sessionHelper(getSessionHelper())
                    .forceLogin(forceLogin)
                    .listener(newLoginTaskListener())
                    .allowUntrustedServer(allowUntrustedServer)
                    .build();
            // This only starts the login or refresh request and returns; the outcome arrives later
            // through the login listener.
            loginTask.execute();
        } catch (RuntimeException e) {
            // Runtime failures while building or starting the login are logged and rethrown
            // wrapped, so callers only see NetworkTaskException.
            Timber.e(e);
            throw new NetworkTaskException(e);
        }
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
            // string() consumes the body, so it can be read only once per response.
            String responseErrorBody = response.errorBody().string();

            if (responseErrorBody != null && !responseErrorBody.isEmpty()) {
                ObjectMapper mapper = new ObjectMapper();
                errorResponse = mapper.readValue(responseErrorBody, ErrorResponse.class);
                if (errorResponse != null) {
                    // This may throw JwtException depending on the error type. Callers catch it to
                    // re-authenticate instead of reporting the error.
                    JwtException.throwIfJwtException(errorResponse.getTipo());
                }
            }
        }
        return errorResponse;
    }

    /**
     * Indica si hay sesión actual o no.
     *
     * @return True si hay sesión, false si no.
     */
    private boolean isSessionOk() {
        boolean result = false;
        try {
            // An empty token, or any exception while reading it, counts as no session and leads to
            // a full login.
            result = getSessionHelper().getServiceToken() != null && !getSessionHelper().getServiceToken().isEmpty();
        } catch (Exception e) {
            Timber.e(e);
        }

        return result;
    }

    /**
     * Crea un listener para el login.
     *
     * @return Listener creado.
     */
    private LoginTask.Listener newLoginTaskListener() {
        return new LoginTask.Listener() {

            @Override
            public void onLoginCompleted() {
                runTask();
            }

            @Override
            public void onLoginError(ErrorResponse error) {
                if (getListener() != null) {
                    getListener().onError(error);
                }
            }
        };
    }
    // endregion

    // region Métodos para las clases derivadas

    public abstract void runTask();

    /**
     * Obtiene el ApiClient. Si no se ha establecido ninguno, crea uno por defecto. Especificar
     * siempre este método
     * para obtener el cliente de ApiSeldatro.
     *
     * @return ApiSeldatro para hacer las peticiones.
     */
    public final ApiSeldatro getClient2() {
        // The authenticated client is created lazily once and cached, and it uses the same session
        // helper as the login.
        if (apiSeldatro == null) {
            Timber.i("No se ha establecido ApiSeldatro. Se crea uno nuevo.");
            ApiClientBase<ApiSeldatro> api = createDefaultApiClient();
            apiSeldatro = api.getClient();
        }
        return apiSeldatro;
    }

    /**
     * Obtiene el listener a utilizar en la petición.
     *
     * @return Listener por defecto.
     */
    public abstract BaseListener getListener();
    // endregion

    // region Métodos públicos
    /**
     * Cancela la petición actual y la tarea login (si existe y está activa).
     */
    public void cancel() {
        cancelCall();
        if (loginTask != null) {
            loginTask.cancel();
        }
    }

    public abstract void cancelCall();

    /**
     * Obtiene el SessionHelper. Si no se ha establecido ninguno, crea uno por defecto.
     *
     * @return SessionHelper para obtener credenciales a validar.
     */
    public final ISessionHelper getSessionHelper() {
        // The settings are built from context when neither a helper nor settings were given, so
        // context must be set before the first call.
        if (sessionHelper == null) {
            Timber.i("No se ha establecido el SessionHelper. Se crea uno nuevo.");
            SessionHelper.Builder builder = new SessionHelper.Builder();
            if (settings == null) {
                Timber.i("No se han establecido los settings. Se crean unos nuevos.");
                settings = new TuiSettings(context);
            }
            sessionHelper = builder.settings(settings).build();
        }
        return sessionHelper;
    }

    public void doLoginAndTask() throws NetworkTaskException {
        doLoginOrRefreshAndTask(true);
    }

    public void doRefreshAndTask() throws NetworkTaskException {
        doLoginOrRefreshAndTask(false);
    }

    /**
     * Si la conexión no se pudo establecer o se perdió, informa al Listener definido con el
     * correspondiente ErrorResponse.
     *
     * @param call         Call con la información relativa a la petición, desde la
     *                     que se obtendrán datos para traza.
     * @param t            Throwable asociado al error.
     * @param errorDefault Literal que se incorporará al mensaje a modo de error por defecto.
     */
    public final void notifyCallError(Call call, Throwable t, int errorDefault) {
        // A cancelled call is only logged, and the listener is not notified.
        if (call.isCanceled()) {
            Timber.e("Petición cancelada");
        } else {

            ErrorResponse error;

            // Si el error es de conexión, devolver un mensaje más amigable
            if ("UnknownHostException".equals(t.getClass().getSimpleName())) {
                error = new ErrorResponse(t, context.getString(R.string.error_conexion));
            } else {
                error = new ErrorResponse(t, context.getString(errorDefault));
            }

            Timber.e(t);

            if (getListener() != null) {
                getListener().onError(error);
            }
        }
    }

    /**
     * Comprueba el estado de sesión, la restaura en caso de no ser válida y ejecuta la tarea.
     *
     * @throws NetworkTaskException Si falla la preparación del login.
     */
    public void execute() throws NetworkTaskException {
        // Without a session this always forces a full login, never a refresh.
        if (isSessionOk()) {
            runTask();
        } else {
            doLoginAndTask();
        }
    }

    /**
     * Si la conexión no se pudo establecer o se perdió, informa al Listener definido con el
     * correspondiente ErrorResponse.
     *
     * @param call     Call con la información relativa a la petición, desde la
     *                 que se obtendrán datos para traza.
     * @param throwable    Error relacionado con la petición.
     */
    public final void notifyFailure(Call call, Throwable throwable) {
        if (call.isCanceled()) {
            Timber.e("Petición cancelada");
        } else {
            ErrorResponse error = ErrorUtilsKt.getErrorResponseFromThrowable(
                    throwable,
                    context.getString(R.string.error_title),
                    context.getString(R.string.error_conexion),
                    context.getString(R.string.error_generico));
            if (getListener() != null) {
                getListener().onError(error);
            }
        }
    }

    /**
     * Si la petición no fue correcta, informa al Listener definido con el
     * correspondiente ErrorResponse.
     *
     * @param response Respuesta asociada al error.
     * @param errorDefault Recurso con el mensaje por defecto.
     */
    public final void notifyResponseError(Response response, int errorDefault) {
        try {
            ErrorResponse error = getErrorResponse(response);
            if(getListener() != null) {
                // error is null when the response had no error body or an empty one, and that null
                // is still passed to the listener.
                getListener().onError(error);
            }
        } catch (JwtException e) {
            try {
                // An authentication JWT error forces a full login, and any other JWT error tries a
                // refresh. Both rerun runTask on success. If the restart itself throws, the error
                // is reported with errorDefault as the message.
                if (e.isJwtAutenticationException()) {
                    doLoginAndTask();
                } else {
                    doRefreshAndTask();
                }
            } catch (Exception ex) {
                if (getListener() != null) {
                    getListener().onError(new ErrorResponse(ex, context.getString(errorDefault)));
                }
            }
        } catch (Throwable t) {
            if (getListener() != null) {
                getListener().onError(new ErrorResponse(t, context.getString(errorDefault)));
            }
        }
    }

    /**
     * Si el cuerpo de la petición tenía código de error, informa al Listener definido con el
     * correspondiente ErrorResponse.
     *
     * @param response Respuesta asociada al error.
     */
    public final void notifyErrorBody(Response response) {
        try {
            String title = context.getString(R.string.error_title);
            context.getString(R.string.error_generico);
            // The JWT handling matches notifyResponseError, but the fallback errors here carry no
            // default message.
            ErrorResponse error = ErrorUtilsKt.getErrorResponseFromErrorBody(response, title);
            if (getListener() != null) {
                getListener().onError(error);
            }
        } catch (JwtException exception) {
            try {
                if (exception.isJwtAutenticationException()) {
                    doLoginAndTask();
                } else {
                    doRefreshAndTask();
                }
            } catch (Exception ex) {
                if (getListener() != null) {
                    getListener().onError(new ErrorResponse(ex));
                }
            }
        } catch (Throwable t) {
            if (getListener() != null) {
                getListener().onError(new ErrorResponse(t));
            }
        }
    }
    // endregion

    // region Builder
    /**
     * Base para los builder de las clases derivadas.
     *
     * @param <T> Tipo de la tarea construida.
     * @param <B> Tipo del builder concreto.
     */
    public abstract static class BaseBuilder<T extends LoggedTask, B extends BaseBuilder<T, B>> {

        /** Tarea en construcción, creada por la clase derivada. */
        public final T task = (T) createObject();

        /**
         * @param allowUntrustedServer se pasa al cliente, que comprueba el certificado del servidor en ambos casos.
         * @return Builder.
         */
        public B allowUntrustedServer(boolean allowUntrustedServer) {
            task.allowUntrustedServer = allowUntrustedServer;
            // The unchecked cast relies on self() returning this builder as its concrete type B.
            return (B) self();
        }

        /**
         * Establece el ApiSeldatro con autenticación.
         *
         * @param apiSeldatro La interfaz.
         * @return Builder.
         */
        public B apiSeldatro(ApiSeldatro apiSeldatro) {
            task.apiSeldatro = apiSeldatro;
            return (B) self();
        }

        /**
         * Establece el ApiSeldatro sin autenticación, usado para el login.
         *
         * @param apiSeldatroNoAuth La interfaz.
         * @return Builder.
         */
        public B apiSeldatroNoAuth(ApiSeldatro apiSeldatroNoAuth) {
            task.apiSeldatroNoAuth = apiSeldatroNoAuth;
            return (B) self();
        }

        /**
         * @return La tarea configurada.
         */
        public T build() {
            // This returns the same instance every time, so builder calls made after build() still
            // change the built task.
            return task;
        }

        /**
         * Establece el contexto de ejecución.
         *
         * @param context Contexto de ejecución.
         * @return Builder.
         */
        public B context(Context context) {
            this.task.context = context;
            return (B) self();
        }

        /**
         * This is called from the initializer of the task field, which runs before the subclass
         * builder's own fields are set, so implementations must not rely on them.
         */
        public abstract LoggedTask createObject();

        public abstract BaseBuilder self();

        /**
         * Establece el helper para obtener y guardar las credenciales de sesión.
         *
         * @param sessionHelper Referencia al SessionHelper.
         * @return Builder.
         */
        public B sessionHelper(ISessionHelper sessionHelper) {
            task.sessionHelper = sessionHelper;
            return (B) self();
        }

        /**
         * Establece los settings de la aplicación.
         *
         * @param settings {@link TuiSettings}
         * @return Builder.
         */
        public B settings(TuiSettings settings) {
            task.settings = settings;
            return (B) self();
        }
    }
    // endregion
}
