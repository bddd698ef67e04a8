package es.seldatro.android.tui.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import es.seldatro.android.commons.network.ApiClientBase;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Cliente Retrofit de {@link ApiSeldatro}. La URL base es la del servicio de la sesión
 * (ILoginProvider.getExtenalServerUrl(1), o la guardada en TuiSettings).
 */
public class ApiClient extends ApiClientBase<ApiSeldatro> {

    /**
     * Formato de las fechas del backend, por ejemplo 2026-12-16T10:00:00+01:00.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";

    private ApiSeldatro client;

    private ApiSeldatro noAuthClient;

    private ApiSeldatro create(boolean authenticate) {
        Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();
        String url = sessionHelper.getServiceUrl();
        return new Retrofit.Builder()
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .client(createOkHttpClient(authenticate))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                // Callbacks of enqueued calls run on the main thread, as Retrofit does on Android.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiSeldatro.class);
    }

    @Override
    public ApiSeldatro getClient() {
        if (client == null) {
            client = create(true);
        }
        return client;
    }

    @Override
    public ApiSeldatro getNoAuthClient() {
        if (noAuthClient == null) {
            noAuthClient = create(false);
        }
        return noAuthClient;
    }

    public static class Builder extends BaseBuilder<ApiClient, Builder> {

        @Override
        public ApiClientBase createClient() {
            return new ApiClient();
        }

        @Override
        public Builder getSelf() {
            return this;
        }
    }
}
