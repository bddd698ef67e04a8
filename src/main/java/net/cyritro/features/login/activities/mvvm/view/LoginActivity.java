package net.cyritro.features.login.activities.mvvm.view;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import net.cyritro.R;
import net.cyritro.databinding.LoginActivityStartBinding;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.LoginConfigurator;
import net.cyritro.features.splash.fragments.mvvm.view.SplashFragment;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.libuniversiaconnect.LoginApiError;
import net.cyritro.libuniversiaconnect.LoginParameters;
import net.cyritro.libuniversiaconnect.ServicesCallbacks;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

/**
 * The launcher: the splash loads the app info; with a stored session it goes on to the home, else it
 * shows the username/password sign-in, whose refusal is shown under the form.
 */
public class LoginActivity extends BaseActivity implements SplashFragment.OnSplashFinishedListener {

    private ViewGroup mRoot;
    private EditText mUser;
    private EditText mPassword;
    private TextView mError;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivityStartBinding binding = LoginActivityStartBinding.inflate(getLayoutInflater());
        mRoot = (ViewGroup) binding.getRoot();
        mRoot.setId(R.id.start_login_root);
        setContentView(mRoot);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.start_login_root, new SplashFragment()).commitNow();
        }
    }

    @Override
    public void onSplashFinished(boolean loaded) {
        if (!loaded || isFinishing()) {
            return;
        }
        String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        if (token != null && !token.isEmpty()) {
            goHome();
            return;
        }
        for (androidx.fragment.app.Fragment f : getSupportFragmentManager().getFragments()) {
            getSupportFragmentManager().beginTransaction().remove(f).commitNowAllowingStateLoss();
        }
        showLoginForm();
    }

    private void showLoginForm() {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        String name = AppInfoDataModel.getInstance().getAppConfig() == null ? null
                : AppInfoDataModel.getInstance().getAppConfig().getName();
        title.setText(name == null ? getString(R.string.start_login_title) : name);
        title.setTextSize(22);
        form.addView(title);
        mUser = new EditText(this);
        mUser.setId(R.id.start_login_user);
        mUser.setHint(R.string.start_login_user);
        String last = AppCrueCryptedPrefs.getInstance().getLastUsername();
        if (last != null) {
            mUser.setText(last);
        }
        form.addView(mUser);
        mPassword = new EditText(this);
        mPassword.setId(R.id.start_login_password);
        mPassword.setHint(R.string.start_login_password);
        mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        form.addView(mPassword);
        Button signIn = new Button(this);
        signIn.setId(R.id.start_login_button);
        signIn.setText(R.string.start_login_button);
        signIn.setOnClickListener(v -> signIn());
        form.addView(signIn);
        mError = new TextView(this);
        mError.setId(R.id.start_login_error);
        mError.setVisibility(View.GONE);
        form.addView(mError);
        mRoot.addView(form);
    }

    private void signIn() {
        mError.setVisibility(View.GONE);
        String user = mUser.getText().toString().trim();
        String password = mPassword.getText().toString();
        if (user.isEmpty() || password.isEmpty()) {
            showError(getString(R.string.start_login_empty));
            return;
        }
        showLoader(true);
        LoginConfigurator.doLogin(new LoginParameters(user, password, null, null, null), new ServicesCallbacks.Login() {
            @Override
            public void onSuccess(String token) {
                showLoader(false);
                goHome();
            }

            @Override
            public void onFailed(String msg, int code) {
                showLoader(false);
                showError(getString(R.string.start_login_failed));
            }

            @Override
            public void onApiError(LoginApiError loginApiError) {
                showLoader(false);
                String msg = loginApiError.getMessage();
                showError(msg == null ? getString(R.string.start_login_failed) : msg);
            }
        });
    }

    private void showError(String text) {
        mError.setText(text);
        mError.setVisibility(View.VISIBLE);
    }

    private void goHome() {
        NavigationManager.navigateToActivity(this, HomeActivity.class, null, false, true);
        finish();
    }
}
