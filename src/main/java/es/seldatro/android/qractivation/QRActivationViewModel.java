/*
 * Keeps two activity-scoped pieces of state for the scanner. The first is a lazily created
 * LiveData holding the CameraX provider. The second is a LiveData of activation events. activar
 * publishes Loading on the caller's thread, then sends the code as JSON on one background thread,
 * and posts Success or Error. The activando flag lets one request through until reiniciar clears
 * it. onCleared shuts the background thread down.
 */
package es.seldatro.android.qractivation;

import android.app.Application;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.ResourceEx;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Holds the camera provider of the scanner and sends a scanned code to the activation service
 * (the "serviceUrl" the host passed to QRActivationProvider).
 */
public class QRActivationViewModel extends AndroidViewModel {

    /**
     * Content type sent with every activation request body.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Stays null until the first call to getProcessCameraProvider, which creates it once; later
     * calls return the same instance.
     */
    private MutableLiveData<ProcessCameraProvider> cameraProviderLiveData;
    private final MutableLiveData<Evento<ResourceEx<ActivationResult>>> activacion = new MutableLiveData<>();
    /**
     * A single thread, so requests never run in parallel, and none of them run on the main thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Set by activar and cleared only by reiniciar. The background task never resets it, so after
     * a result arrives, new codes are ignored until the scanner view is created again.
     */
    private boolean activando;

    public QRActivationViewModel(@NonNull Application application) {
        super(application);
    }

    /** What the service answered for one code: the service's name and its message. */
    public static class ActivationResult {
        public final String servicio;
        public final String mensaje;

        public ActivationResult(String servicio, String mensaje) {
            this.servicio = servicio;
            this.mensaje = mensaje;
        }
    }

    public LiveData<ProcessCameraProvider> getProcessCameraProvider() {
        if (cameraProviderLiveData == null) {
            cameraProviderLiveData = new MutableLiveData<>();
            ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(getApplication());
            // The listener runs on the main executor, because setValue may only be called on the
            // main thread.
            future.addListener(() -> {
                try {
                    // On failure the LiveData never receives a value, so its observers are never
                    // called and nothing is bound.
                    cameraProviderLiveData.setValue(future.get());
                } catch (Exception e) {
                    // The camera stays unavailable; the preview shows nothing.
                }
            }, ContextCompat.getMainExecutor(getApplication()));
        }
        return cameraProviderLiveData;
    }

    public LiveData<Evento<ResourceEx<ActivationResult>>> getActivacion() {
        return activacion;
    }

    /**
     * Sends the code once: frames that keep showing a code while a request is running are ignored.
     * The location is sent when one is known.
     */
    public void activar(String serviceUrl, String codigo, Location location) {
        if (activando) {
            return;
        }
        activando = true;
        // Uses setValue, not postValue, so this line must be called on the main thread. Activar is
        // reached from frame results delivered on the main thread.
        activacion.setValue(new Evento<>(new ResourceEx.Loading<>()));
        executor.execute(() -> {
            ResourceEx<ActivationResult> result;
            try {
                result = new ResourceEx.Success<>(enviar(serviceUrl, codigo, location));
            } catch (IOException | JSONException | RuntimeException e) {
                result = new ResourceEx.Error<>(e);
            }
            // Uses postValue because this runs on the executor thread.
            activacion.postValue(new Evento<>(result));
        });
    }

    /** Lets the scanner send another code once the user is back on it. */
    public void reiniciar() {
        activando = false;
    }

    private ActivationResult enviar(String serviceUrl, String codigo, Location location) throws IOException, JSONException {
        // For example, the code ABC with a known location gives
        // {"code":"ABC","latitude":40.4,"longitude":-3.7}; without a location, only the code is
        // sent.
        JSONObject body = new JSONObject().put("code", codigo);
        if (location != null) {
            body.put("latitude", location.getLatitude()).put("longitude", location.getLongitude());
        }
        Request.Builder request = new Request.Builder().url(serviceUrl).post(RequestBody.create(body.toString(), JSON));
        // Without a login provider, the request goes out with no authorization header.
        if (CommonsBase.getLoginProvider() != null) {
            request.header("authorization", "Bearer " + CommonsBase.getLoginProvider().getToken());
        }
        try (Response response = client.newCall(request.build()).execute()) {
            // An empty or missing body is treated as an empty JSON object. A non-empty body that
            // is not JSON throws JSONException, which becomes an Error result.
            String text = response.body() != null ? response.body().string() : "";
            JSONObject json = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            // A non-2xx status becomes an error carrying the service's own message when it sends
            // one. For example, a 400 response with {"message":"Code already used"} shows the text
            // Code already used. Otherwise the generic activation error string is used.
            if (!response.isSuccessful()) {
                throw new IOException(json.optString("message", getApplication().getString(R.string.error_activation_qr_service)));
            }
            // Missing fields become empty strings, not null.
            return new ActivationResult(json.optString("service"), json.optString("message"));
        }
    }

    @Override
    protected void onCleared() {
        // Drops any queued request and interrupts the one running, so no result is posted for a
        // view model that is gone.
        executor.shutdownNow();
    }
}
