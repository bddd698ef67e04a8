package es.seldatro.android.enrolment.network;

import android.os.Handler;
import android.os.Looper;

import es.seldatro.android.commons.network.ApiClientBase;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of {@link ApiEnrolment}. The base URL is the TUI service URL of the session
 * (ILoginProvider.getExtenalServerUrl(1) through the session helper). Answers are delivered on the
 * main thread, since the enrolment screens update their views from them.
 */
public class ApiClientEnrolment extends ApiClientBase<ApiEnrolment> {

    private ApiEnrolment create(boolean authenticate) {
        String baseUrl = getSessionHelper().getServiceUrl();
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createOkHttpClient(authenticate))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiEnrolment.class);
    }

    @Override
    public ApiEnrolment getClient() {
        return create(true);
    }

    @Override
    public ApiEnrolment getNoAuthClient() {
        return create(false);
    }

    public static class Builder extends ApiClientBase.BaseBuilder<ApiClientEnrolment, Builder> {

        @Override
        public ApiClientBase createClient() {
            return new ApiClientEnrolment();
        }

        @Override
        public Builder getSelf() {
            return this;
        }
    }
}
