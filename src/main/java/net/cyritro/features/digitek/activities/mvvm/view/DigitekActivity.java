package net.cyritro.features.digitek.activities.mvvm.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.databinding.DigitekActivityBinding;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.network.responses.DigitekResponse;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Digitek identity: the user's QR from the backend (it can be dragged inside its frame), with
 * the time left until it expires; when it expires a new one is asked for.
 */
public class DigitekActivity extends BaseActivity {

    public DigitekActivityBinding mBinding;
    public float dX;
    public float dY;
    public float currentXPos;
    public float currentYPos;
    public float lastXPos;
    public float lastYPos;
    public boolean insideLimits;

    private final MutableLiveData<DigitekResponse> mIdentity = new MutableLiveData<>();
    private CountDownTimer mTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.digitek_activity);
        mIdentity.observe(this, new DigitekQrObserver(this));
        loadIdentity();
    }

    /** Asks the backend for the session's identity QR; a failure shows the error view. */
    void loadIdentity() {
        String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        AppCrueApplication.Companion.getAppInstance().getApi().getDigitekIdentity(token).enqueue(new Callback<DigitekResponse>() {
            @Override
            public void onResponse(@NonNull Call<DigitekResponse> call, @NonNull Response<DigitekResponse> response) {
                mIdentity.setValue(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(@NonNull Call<DigitekResponse> call, @NonNull Throwable t) {
                mIdentity.setValue(null);
            }
        });
    }

    /** Counts down to expiresAt (epoch millis), showing the seconds left; then a new QR is loaded. */
    public void startTimer(long expiresAt) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(Math.max(0, expiresAt - System.currentTimeMillis()), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.tvDigitekExpiry.setText(getString(R.string.DIGITEK_EXPIRES_IN, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                mBinding.tvDigitekExpiry.setText(R.string.DIGITEK_EXPIRED);
                loadIdentity();
            }
        }.start();
    }

    /** Shows the error view (error true) or the QR. */
    public void toggleViews(boolean error) {
        mBinding.tvDigitekError.setVisibility(error ? View.VISIBLE : View.GONE);
        mBinding.flDigitekCont.setVisibility(error ? View.GONE : View.VISIBLE);
        mBinding.tvDigitekExpiry.setVisibility(error ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
