package net.cyritro.base.repository;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

import net.cyritro.AppCrueApplication;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.network.api.AppCrueInterface;
import net.cyritro.network.requests.ContentInfoRequest;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import okhttp3.Request;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base for repositories. It takes the API interface from the application's dependency component
 * and runs content-info requests, authenticated or public depending on whether a token is stored.
 */
public class BaseRepository {

    public static final String TAG = "BaseRepository";

    public Context context;

    @Inject
    public AppCrueInterface apiCrueNetwork;

    @Inject
    public AppCrueInterface apiCrueNetworkAlt;

    private AppCrueInterface mAPICrueNetwork;

    private Call<String> mAuthCall;

    private Call<String> mPublicCall;

    /**
     * Injection happens only when both the application instance and its component exist. Otherwise
     * mAPICrueNetwork stays null and, if the application instance exists, a restart is requested.
     */
    public BaseRepository() {
        if(AppCrueApplication.Companion.getAppInstance()!=null &&
                AppCrueApplication.Companion.getAppInstance().getAppComponent()!=null) {
            AppCrueApplication.Companion.getAppInstance().getAppComponent().injectDeps(this);
            mAPICrueNetwork = apiCrueNetwork;
            context = AppCrueApplication.Companion.getAppInstance();
        } else {
            AppLog.e(TAG, "Error App instance is null? : " + (AppCrueApplication.Companion.getAppInstance() == null));
            if (AppCrueApplication.Companion.getAppInstance() != null) {
                AppCrueApplication.Companion.getAppInstance().restartApp();
            }
        }

    }

    /**
     * Returns true when the request must not go ahead, after reporting -1 to the listener. If both
     * checks fail, the later message about the empty key or type is the one logged.
     */
    private boolean checkEmptyData(String keyName, String destinyType, ContentInfoListener listener) {
        String error = "";
        if(mAPICrueNetwork ==null) {
            error = "getContentInfo: Error injecting API Network Interface (NULL)";
        }
        if(StringUtils.isEmptyOrNull(keyName) || StringUtils.isEmptyOrNull(destinyType)) {
            error = "KeyName or DestinyType are NULL or Empty";
        }


        if(!StringUtils.isEmptyOrNull(error)) {
            AppLog.e(TAG, error);
            listener.onContentInfoError(-1);
            return true;
        }
        return  false;
    }

    /**
     * Realiza una llamada con autenticacion
     * @param token token a parsear
     * @param destinyType tipo de type a enviar
     * @param keyName clave de nombre de cosa a enviar
     * @param fromPosition posicion en la lista de items
     * @param listener listener de respuestas
     */
    private void doAuthCall(String token, String destinyType, String keyName, int fromPosition, final ContentInfoListener listener) {

        // The request carries the token, the current language from LocaleHelper, and the paging
        // position.
        ContentInfoRequest contentInfoRequest = new ContentInfoRequest(token,
                LocaleHelper.getInstance(context).getLanguage(), destinyType, keyName, fromPosition);

        try {
            // Only the latest call is kept in the field, and that is the one cancelContentInfoCall
            // can cancel.
            mAuthCall = mAPICrueNetwork.postContentInfoSerializedItem(contentInfoRequest);
            mAuthCall.enqueue(getCallBack(listener));
        } catch (Exception e) {
            AppLog.e(TAG, e.getMessage());
            listener.onContentInfoError(-1);
        }
    }

    /**
     * Realiza una llamada no autenticada
     * @param destinyType tipo de type a enviar
     * @param keyName clave de nombre de cosa a enviar
     * @param fromPosition posicion en la lista de items
     * @param listener listener de respuestas
     */
    private void doPublicCall(String destinyType, String keyName, int fromPosition, final ContentInfoListener listener) {
        try {
            // Without a token, the parameters go on the public endpoint. The last two arguments
            // are fixed literals.
            mPublicCall = mAPICrueNetwork.getContentInfoSerializedItem(LocaleHelper.getInstance(context).getLanguage(),
                    destinyType, keyName, fromPosition,
                    "us",
                    "7.21.5");
            mPublicCall.enqueue(getCallBack(listener));
        } catch (Exception e) {
            AppLog.e(TAG, e.getMessage());
            listener.onContentInfoError(-1);
        }
    }

    /**
     * Obtiene el callback para el enqueue
     * @param listener listener a utilizar
     * @return Callback para obtener resultados
     */
    @NonNull
    private Callback<String> getCallBack(final ContentInfoListener listener) {
        return new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // A successful response is dropped if the call was cancelled meanwhile, so a
                // cancelled request's listener gets no content.
                if(response.isSuccessful()) {
                    if (call.isCanceled()) {
                        // Do nothing
                        return;
                    }

                    listener.onContentInfoReceived(response.body());
                } else {
                    // Unsuccessful responses pass the HTTP status code on, which keeps them apart
                    // from -1, the code for failures without a response.
                    listener.onContentInfoError(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // Failures caused by cancellation, or by a call that never ran, are not reported.
                if (!call.isExecuted() || call.isCanceled()) {
                    // Do nothing
                    return;
                }
                listener.onContentInfoError(-1);
            }
        };
    }

    public Context getContext() {
        return context;
    }

    public String bodyToString(final Request request){

        try {
            // Writes the body of a rebuilt copy into a buffer and reads it as UTF-8. A request
            // with no body yields an empty string.
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            if(copy.body()!=null){
                copy.body().writeTo(buffer);
                return buffer.readUtf8();
            }
            return "";
        } catch (final IOException e) {
            // On an I/O error a fixed message takes the place of the body, so callers still get a
            // non-null string.
            return "Exception converting request body into String";
        }
    }

    /**
     * Cancelar las llamadas de contenido en curso
     */
    public void cancelContentInfoCall() {
        if (mPublicCall != null) {
            mPublicCall.cancel();
            mPublicCall = null;
        }
        if(mAuthCall != null) {
            mAuthCall.cancel();
            mAuthCall = null;
        }
    }

    /**
     * Obtener el Api
     * @return - Devuelve el Api de Crue
     */
    public AppCrueInterface getAPICrueNetwork() {
        return mAPICrueNetwork;
    }

    /**
     * Interfaz para comunicarse con los callbacks de contenido
     */
    public interface ContentInfoListener {
        void onContentInfoError(Integer errorCode);
        void onContentInfoReceived(String content);
    }

    /**
     * The key is the URL followed by the MD5 sum of the body text, so two requests to the same URL
     * with different bodies get different keys. Returns null if MD5 is unavailable.
     */
    public String getCacheRequestPrimaryKey(Call<?> call) {
        String key = call.request().url().toString();
        String requestBody = bodyToString(call.request()) != null ? bodyToString(call.request()) : "";

        try {
            key += Global.getMD5SumFromString(requestBody);

        } catch (NoSuchAlgorithmException e) {
            AppLog.e(TAG, "getCacheRequestPrimaryKey: " + e.getMessage());
            key = null;
        }
        return key;
    }

    //region Public Methods

    public static void clearPendingNotifications(){
        AppCrueApplication.Companion.getAppInstance().getDBManager().clearPendingNotification();
    }

    /**
     * Obtiene la información de contenido realizando una llamada a la API
     */
    public void getContentInfo(ContentInfoListener contentInfoListener, final String keyName, final String destinyType, int fromPosition) {
        // When validation fails, the listener has already been told.
        if (checkEmptyData(keyName, destinyType, contentInfoListener)) return;
        String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();

        // A stored non-empty token selects the authenticated request; otherwise the public one is
        // used.
        if(!StringUtils.isEmptyOrNull(token)) {
            doAuthCall(token, destinyType, keyName, fromPosition, contentInfoListener);
        } else {
            doPublicCall(destinyType, keyName, fromPosition, contentInfoListener );
        }
    }

    //endregion
}
