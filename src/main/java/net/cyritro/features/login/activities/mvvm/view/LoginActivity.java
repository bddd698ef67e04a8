/*
 * Hosts the splash fragment in a root view and, once it reports success, chooses the next step. A
 * stored non-empty token goes straight to the home screen; otherwise the splash is removed and
 * either the fingerprint flow or a form built in code takes over. Both sign-in paths meet in
 * doSignIn, which calls LoginConfigurator.doLogin and reacts through its three callbacks.
 * showError makes sure the form exists first, so an error on the fingerprint path also leaves the
 * user at the password form. The form fields stay null until showLoginForm runs.
 */
package net.cyritro.features.login.activities.mvvm.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.regex.Pattern;

import net.cyritro.R;
import net.cyritro.databinding.LoginActivityStartBinding;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.LoginConfigurator;
import net.cyritro.features.login.analytics.AnalyticsLogin;
import net.cyritro.features.login.fingerprint.LoginFingerprintDialog;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.utils.fingerprint.encryption.FingerPrintEncryptionManager;
import net.cyritro.features.splash.fragments.mvvm.view.SplashFragment;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.libuniversiaconnect.LoginApiError;
import net.cyritro.libuniversiaconnect.LoginParameters;
import net.cyritro.libuniversiaconnect.ServicesCallbacks;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

/**
 * The launcher: the splash loads the app info; with a stored session it goes on to the home, else it
 * shows the fingerprint login (when a finger is enrolled) or the username/password sign-in, whose refusal is
 * shown under the form.
 */
public class LoginActivity extends BaseActivity implements SplashFragment.OnSplashFinishedListener {

    /**
     * Container for the splash and later for the form; its id also serves as the fragment
     * container.
     */
    private ViewGroup mRoot;
    /**
     * Null until showLoginForm runs; a non-null value means the form is already on screen.
     */
    private EditText mUser;
    private EditText mPassword;
    /**
     * Error line under the form, hidden until showError sets it.
     */
    private TextView mError;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivityStartBinding binding = LoginActivityStartBinding.inflate(getLayoutInflater());
        mRoot = (ViewGroup) binding.getRoot();
        // The root gets a fixed id so the splash transaction below can use it as its container.
        mRoot.setId(R.id.start_login_root);
        setContentView(mRoot);
        // On recreation the fragment manager restores the splash itself, so it is added only on
        // first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.start_login_root, new SplashFragment()).commitNow();
        }
    }

    @Override
    public void onSplashFinished(boolean loaded) {
        // A splash that failed to load leaves the screen as it is, and a finishing activity starts
        // nothing else.
        if (!loaded || isFinishing()) {
            return;
        }
        String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        // An empty token counts as no session, the same as null.
        if (token != null && !token.isEmpty()) {
            goHome();
            return;
        }
        // Every fragment, the splash included, is removed so the form added to mRoot is not
        // covered.
        for (androidx.fragment.app.Fragment f : getSupportFragmentManager().getFragments()) {
            getSupportFragmentManager().beginTransaction().remove(f).commitNowAllowingStateLoss();
        }
        // startFingerprintLogin returns false whenever it did not show its dialog, and the form is
        // then the fallback.
        if (!startFingerprintLogin()) {
            showLoginForm();
        }
    }

    /**
     * Fingerprint login: with a finger enrolled for the last user (settings), a matching finger unlocks the
     * stored password and signs in with it; a finger that does not match, or the cancel alert, offers the
     * password form.
     */
    private boolean startFingerprintLogin() {
        String user = AppCrueCryptedPrefs.getInstance().getLastUsername();
        // Both the enrolled flag and a remembered username are needed, since the decrypted
        // password is used with that username.
        if (!AppCrueCryptedPrefs.getInstance().getFingerprintEnrolled() || user == null) {
            return false;
        }
        FingerPrintEncryptionManager manager = new FingerPrintEncryptionManager(this);
        // If the manager reports fingerprint unavailable for this device and app config, the form
        // is used instead.
        if (!manager.checkFingerPrintAvailable(this, AppInfoDataModel.getInstance().getAppConfig())) {
            return false;
        }
        // Created before the listener so that each callback can animate or dismiss it.
        LoginFingerprintDialog dialog = new LoginFingerprintDialog();
        manager.setAuthenticationForDecResultListener(new FingerPrintEncryptionManager.AuthenticationResultListener() {
            @Override
            public void onSucceded(@NonNull FingerprintManager.AuthenticationResult result) {
                // The password is decrypted only after a matching finger. A null result means it
                // could not be recovered, and an error on the form is shown instead of signing in.
                String password = manager.decryptMessage();
                // The success animation plays and dismisses the dialog at its end, whether or not
                // a password was recovered.
                dialog.goSuccessFulAnimation(dismissAtEnd(dialog));
                if (password == null) {
                    showError(getString(R.string.start_login_failed));
                } else {
                    // The label "touch id" reaches the success analytics event, which tells it
                    // apart from the form's "login".
                    doSignIn(user, password, "touch id");
                }
            }

            @Override
            public void onError(int errId, @NonNull String... errors) {
                // Reader errors close the dialog at once, with no animation, and fall back to the
                // form.
                dialog.dismissAllowingStateLoss();
                showLoginForm();
            }

            @Override
            public void onFailed(int errId, @NonNull String errStr) {
                // Unlike onError, this path stops reading explicitly before the error animation
                // closes the dialog.
                manager.stopAuthentication();
                dialog.goErrorAnimation(dismissAtEnd(dialog));
                showLoginForm();
            }
        });
        // The result listener is set before reading starts. If reading cannot start, returning
        // false makes the caller show the form, and the dialog is never shown.
        if (!manager.startAuthenticationForDecoding()) {
            return false;
        }
        // Of the cancel alert's three answers, only accepting has an effect.
        dialog.setLoginCancelAlertCallbacks(new AppCrueAlert.AppCrueAlertListener() {
            @Override
            public void onAccept() {
                // The finger is disassociated: the password signs in from now on.
                manager.stopAuthentication();
                AppCrueCryptedPrefs.getInstance().saveFingerprintEnrolled(false);
                dialog.dismissAllowingStateLoss();
                showLoginForm();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onCustomButtonClicked() {
            }
        });
        dialog.showAllowingStateLoss(getSupportFragmentManager(), LoginFingerprintDialog.LOGIN_DIALOG_FRAGMENT_TAG);
        return true;
    }

    /**
     * The returned listener dismisses the dialog only once the animation has ended, so the success
     * or error animation is seen in full.
     */
    private static Animator.AnimatorListener dismissAtEnd(LoginFingerprintDialog dialog) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dialog.dismissAllowingStateLoss();
            }
        };
    }

    private void showLoginForm() {
        // Repeat calls, for example a second showError, keep the first form and whatever was typed
        // in it.
        if (mUser != null) {
            return;
        }
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes pixels, so each side gets 48 px.
        form.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        // The title falls back to the string resource when there is no app config or the config
        // has no name.
        String name = AppInfoDataModel.getInstance().getAppConfig() == null ? null
                : AppInfoDataModel.getInstance().getAppConfig().getName();
        title.setText(name == null ? getString(R.string.start_login_title) : name);
        title.setTextSize(22);
        form.addView(title);
        mUser = new EditText(this);
        mUser.setId(R.id.start_login_user);
        mUser.setHint(R.string.start_login_user);
        // The last signed-in username is prefilled; the password field is always left empty.
        String last = AppCrueCryptedPrefs.getInstance().getLastUsername();
        if (last != null) {
            mUser.setText(last);
        }
        form.addView(mUser);
        mPassword = new EditText(this);
        mPassword.setId(R.id.start_login_password);
        mPassword.setHint(R.string.start_login_password);
        // Masks the typed password.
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
        // Help lines are added below the error line.
        addHelpLinks(form);
        // The form goes into mRoot, from which the splash was removed before.
        mRoot.addView(form);
    }

    /** The app info's help lines under the form; a tap is logged and opens the mail, web or phone app. */
    private void addHelpLinks(LinearLayout form) {
        List<String> help = AppInfoDataModel.getInstance().getAppConfig() == null ? null
                : AppInfoDataModel.getInstance().getAppConfig().getLoginHelp();
        // No config or no help list leaves the form without links.
        if (help == null) {
            return;
        }
        for (String line : help) {
            // Each whole line is classified once, in this order: e-mail address first, then web
            // URL, and anything else is treated as a phone number.
            Pattern pattern = Patterns.EMAIL_ADDRESS.matcher(line).matches() ? Patterns.EMAIL_ADDRESS
                    : Patterns.WEB_URL.matcher(line).matches() ? Patterns.WEB_URL : Patterns.PHONE;
            TextView link = new TextView(this);
            link.setText(line);
            link.setOnClickListener(v -> {
                // The logged parameters depend on which pattern matched.
                logAnalyticsNew(AnalyticsLogin.Companion.getParamsLoginHelpItemClick(pattern), "event_click");
                String uri = pattern == Patterns.EMAIL_ADDRESS ? "mailto:" + line
                        : pattern == Patterns.WEB_URL ? (line.contains("://") ? line : "http://" + line)
                        : "tel:" + line.replace(" ", "");
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
            });
            form.addView(link);
        }
    }

    private void signIn() {
        // Any earlier error is hidden before the fields are checked again.
        mError.setVisibility(View.GONE);
        // Only the username is trimmed; the password is taken exactly as typed.
        String user = mUser.getText().toString().trim();
        String password = mPassword.getText().toString();
        // Empty fields are reported locally and nothing is sent.
        if (user.isEmpty() || password.isEmpty()) {
            showError(getString(R.string.start_login_empty));
            return;
        }
        doSignIn(user, password, "login");
    }

    private void doSignIn(String user, String password, String method) {
        // The loader stays on until one of the three callbacks runs, and each of them turns it off
        // first.
        showLoader(true);
        // Only username and password are set; the other three parameters are null.
        LoginConfigurator.doLogin(new LoginParameters(user, password, null, null, null), new ServicesCallbacks.Login() {
            @Override
            public void onSuccess(String token) {
                showLoader(false);
                // method is "login" from the form or "touch id" from the fingerprint path.
                logAnalyticsNew(AnalyticsLogin.Companion.getParamsLoginSuccess(method), "login");
                goHome();
            }

            @Override
            public void onFailed(String msg, int code) {
                showLoader(false);
                // Transport and parse failures always show the generic failure text.
                showError(getString(R.string.start_login_failed));
                // The logged error is read back from mError, so it is the text just shown.
                logAnalyticsNew(AnalyticsLogin.Companion.getParamsLoginError(mError.getText().toString()), "form_error");
            }

            @Override
            public void onApiError(LoginApiError loginApiError) {
                showLoader(false);
                String msg = loginApiError.getMessage();
                // The server's message is shown when present; a null message shows the generic
                // failure text.
                showError(msg == null ? getString(R.string.start_login_failed) : msg);
                logAnalyticsNew(AnalyticsLogin.Companion.getParamsLoginError(mError.getText().toString()), "form_error");
            }
        });
    }

    private void showError(String text) {
        // Builds the form if it is missing; on the fingerprint path this is what first creates
        // mError.
        showLoginForm();
        mError.setText(text);
        mError.setVisibility(View.VISIBLE);
    }

    private void goHome() {
        // finish removes the login screen, so back from home does not return to it.
        NavigationManager.navigateToActivity(this, HomeActivity.class, null, false, true);
        finish();
    }
}
