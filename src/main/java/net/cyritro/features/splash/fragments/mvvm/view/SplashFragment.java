/*
 * Shows the splash layout with a centred status text, requests the app info for this package from
 * the backend once the view exists, and reports the outcome to the hosting activity. A successful
 * answer with a body is stored in AppInfoDataModel, and only after that is TesaUtils initialised.
 * finished then tells the host whether loading worked. A failed response or a network error
 * changes the status text to the error message and reports false.
 */
package net.cyritro.features.splash.fragments.mvvm.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.cyritro.AppCrueApplication;
import net.cyritro.databinding.LoginSplashFragmentBinding;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.utils.tesa.TesaUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The splash: loads the app info from the backend into AppInfoDataModel, then tells its host
 * (OnSplashFinishedListener) whether it loaded.
 */
public class SplashFragment extends Fragment {

    public interface OnLoadResourceListener {
        void onLoaded(Drawable drawable);
    }

    /** What the splash's host does once the app info has (or has not) loaded. */
    public interface OnSplashFinishedListener {
        void onSplashFinished(boolean loaded);
    }

    private TextView mStatus;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LoginSplashFragmentBinding binding = LoginSplashFragmentBinding.inflate(inflater, container, false);
        // The status text is added in code on top of the inflated root, which is cast to
        // ViewGroup. The FrameLayout params centre the text when the root follows them.
        mStatus = new TextView(inflater.getContext());
        mStatus.setText(net.cyritro.R.string.start_splash_loading);
        ((ViewGroup) binding.getRoot()).addView(mStatus, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCrueApplication app = AppCrueApplication.Companion.getAppInstance();
        // The request starts each time the view is created, so a recreated view asks again.
        app.getApi().getAppInfo(app.getPackageName()).enqueue(new Callback<AppInfoResponse>() {
            @Override
            public void onResponse(@NonNull Call<AppInfoResponse> call, @NonNull Response<AppInfoResponse> response) {
                // A successful status with an empty body counts as not loaded.
                boolean loaded = response.isSuccessful() && response.body() != null;
                if (loaded) {
                    AppInfoDataModel.getInstance().setAppConfig(response.body());
                    TesaUtils.Companion.getInstance().initTesa();
                }
                finished(loaded);
            }

            @Override
            public void onFailure(@NonNull Call<AppInfoResponse> call, @NonNull Throwable t) {
                finished(false);
            }
        });
    }

    private void finished(boolean loaded) {
        // Only a failure changes the status text.
        if (!loaded && mStatus != null) {
            mStatus.setText(net.cyritro.R.string.start_splash_error);
        }
        // The host is told only if the activity implements OnSplashFinishedListener; a detached
        // fragment, whose getActivity() is null, or any other host gets no call.
        if (getActivity() instanceof OnSplashFinishedListener) {
            ((OnSplashFinishedListener) getActivity()).onSplashFinished(loaded);
        }
    }
}
