/*
 * Base activity for screens such as HomeActivity: it applies the stored language and status-bar
 * colour on creation, stays registered on the shared message bus while resumed, keeps a
 * download-complete receiver from resume until stop, and shows the system bars again whenever the
 * window regains focus. Incoming bus events reach four subscriber methods, and data and navigation
 * events are first graded by sender package into EXTENDED, DEFAULT or NONE access. Every
 * recognised navigation action except logout, exit and restart runs only with EXTENDED access and
 * a stored token. The promotions disclaimer flow chains an explanation dialog, a disclaimer dialog
 * fed by a view model's LiveData, and a server update whose result writes the preference flag and
 * calls the caller's DisclaimerCallback. Navigation, analytics, logout/restart and navigation-icon
 * helpers are shared with subclasses.
 */
package net.cyritro.features.base;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tesa.tesalocklibrary.TESALockLib;

import java.util.Locale;
import java.util.Set;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.features.disclaimer.fragments.mvvm.view.AlertDisclaimerExplanationFragment;
import net.cyritro.features.disclaimer.fragments.mvvm.view.AlertDisclaimerFragment;
import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.activities.mvvm.viewmodel.UserDataViewModel;
import net.cyritro.features.marks.activities.MarksActivity;
import net.cyritro.features.profile.fragments.profile.mvvm.view.activities.ProfileActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;
import net.cyritro.features.promotions.analytics.AnalyticsPromotions;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.features.splash.fragments.mvvm.view.SplashFragment;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.libcompmessaging.AppCrueBus;
import net.cyritro.libcompmessaging.AppCrueBusAnalyticsEvent;
import net.cyritro.libcompmessaging.AppCrueBusDataEvent;
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent;
import net.cyritro.libcompmessaging.AppCrueBusUiEvent;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.DrawableUtils;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.global.Configuration;
import net.cyritro.utils.global.Configuration.PackageEventAccessType;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.notifications.AppCrueMessagingService;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;
import net.cyritro.utils.tesa.TesaUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoreActivity extends AppCompatActivity {

    public static final String TAG = "CoreActivity";
    /**
     * Appended to every refusal log in onEventNavigationReceived, so the log line reads the token
     * flag followed by this label and the computed access level.
     */
    public static final String LOG_MESSAGE_ACCESS_LEVEL = " Access Package Level -> ";
    /**
     * Static, so the icon is shared by every instance. setCusNavigationIcon writes it on both load
     * success and load failure, which means it can hold the failure drawable, and that drawable
     * may be null.
     */
    public static Drawable customNavigationIcon;

    /**
     * Paired with the null check on mDownloadReceiver so registration happens once. This matters
     * because onResume can run again after onPause without an onStop in between, while the
     * receiver is still registered.
     */
    public boolean receiverRegistered = false;
    public static boolean tuiAlreadyExist = false;
    private BroadcastReceiver mDownloadReceiver;
    /**
     * Returned by getParameters. initActivity and clearParameters both reset it to null.
     */
    private Bundle mActivityParameters;

    /**
     * Callers learn the outcome here. onAccept runs at once when the flag is already stored, or
     * after the server accepts the update. onCancel runs only after the server confirms a decline.
     * Closing the explanation dialog calls neither method.
     */
    public interface DisclaimerCallback {
        void onAccept();
        void onCancel();
    }

    /**
     * Called first in onCreate, so a recreated instance starts with no receiver reference, no
     * parameters and the registration flag cleared.
     */
    private void initActivity() {
        AppLog.d(TAG, "initActivity: ");
        this.mDownloadReceiver = null;
        this.mActivityParameters = null;
        this.receiverRegistered = false;
    }

    public void clearParameters() {
        this.mActivityParameters = null;
    }

    public Bundle getParameters() {
        return this.mActivityParameters;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        initActivity();
        // The launching intent is handed to the messaging service on every creation, including
        // recreations after configuration changes.
        AppCrueMessagingService.keepOpenedPush(getIntent());
        // Runs on every creation, so this instance's Resources use the language LocaleHelper
        // currently holds.
        setLocale();

        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are what let
        // setStatusBarColor paint the bar. Without them the colour call has no visible effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.appCrueColorPrimary));
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.i(TAG, "onResume: registerAppCrueBus");
        // Registration is limited to the resumed state and matched by the unregister in onPause,
        // so only the foreground activity handles bus events.
        AppCrueBus.INSTANCE.registerAppCrueBus(this);
        AppLog.d(TAG, "initReceivers: ");
        // The receiver is released in onStop rather than onPause. Between pause and stop it stays
        // active, and the guard inside registerDownloadReceiver prevents a second registration on
        // the next resume.
        registerDownloadReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.i(TAG, "onPause: unRegisterAppCrueBus");
        AppCrueBus.INSTANCE.unRegisterAppCrueBus(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterAllReceivers();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus acts. The bars are shown again and the decor is refitted to them each
        // time the window comes back to the foreground.
        if (hasFocus) {
            showSystemUI();
        }
    }

    private void registerDownloadReceiver() {
        AppLog.d(TAG, "registerDownloadReceiver:");
        // Both conditions must hold. A reference left from an earlier registration skips creating
        // a new receiver, and onStop clears the flag and the reference together.
        if (this.mDownloadReceiver == null && !this.receiverRegistered) {
            this.mDownloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The broadcast's download id is not read, so every DownloadManager completion
                    // broadcast delivered to this receiver produces the long toast.
                    NavigationManager.showCustomToast(CoreActivity.this, getString(net.cyritro.us.R.string.FILE_DOWNLOAD_COMPLETED), Toast.LENGTH_LONG);
                }
            };
            try {
                // Listens for the system ACTION_DOWNLOAD_COMPLETE broadcast. The flag is set only
                // after registerReceiver returns, so a thrown exception leaves it false and only
                // the message is logged.
                this.registerReceiver(this.mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                this.receiverRegistered = true;
            } catch (Exception e) {
                AppLog.e(TAG, "registerDownloadReceiver: " + e.getMessage());
            }
        }
    }

    private void unregisterAllReceivers() {
        AppLog.d(TAG, "unregisterAllReceivers: ");
        try {
            // Unregisters only when both the flag and the reference are set. After success both
            // are reset, so the next onResume builds a fresh receiver.
            if (this.receiverRegistered && this.mDownloadReceiver != null) {
                this.unregisterReceiver(this.mDownloadReceiver);
                this.receiverRegistered = false;
                this.mDownloadReceiver = null;
            }
        } catch (Exception e) {
            AppLog.e(TAG, "onStop: " + e.getMessage());
        }
    }

    public void setLocale() {
        LocaleHelper localeHelper = LocaleHelper.getInstance(this);
        // The Locale is built from LocaleHelper's language string alone, with no country.
        // Locale.setDefault changes the process-wide default as well, which also affects number
        // and date formatting.
        Locale myLocale = new Locale(localeHelper.getLanguage());
        Locale.setDefault(myLocale);

        Resources res = getResources();
        android.content.res.Configuration conf = res.getConfiguration();
        // The activity's own Resources configuration is modified in place and pushed back through
        // updateConfiguration, so later getString calls resolve in that language.
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    private void showSystemUI() {
        // Passing true makes the decor fit inside the system windows again, and the insets
        // controller then makes the status and navigation bars visible.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView())
                .show(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * Precondition: getNavigationButtons() must contain at least one item, because only the first
     * is read and get(0) throws on an empty list. The load is asynchronous, and onDrawableLoaded
     * is invoked from the image-loading callback rather than before this method returns.
     */
    public void setCusNavigationIcon(UserInfoResponse userInfoResponse, SplashFragment.OnLoadResourceListener onDrawableLoaded) {

        // Set udpated icon from the API
        BaseItem customButton = userInfoResponse.getNavigationButtons().get(0);
        String iconAddress = customButton.getIcon();
        // The CustomTarget is the Glide target that receives the loaded drawable. Exactly one of
        // onResourceReady or onLoadFailed normally ends the request.
        DrawableUtils.getDrawableFromUrl(getApplicationContext(), iconAddress, new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                AppLog.d(TAG, "setUpCustomNavItem: onResourceReady -> " + resource);
                // The static field is written before the listener runs, so a listener that reads
                // customNavigationIcon sees the new value.
                customNavigationIcon = resource;
                onDrawableLoaded.onLoaded(resource);
            }

            // Left empty, so neither the static icon nor the listener changes when the loader
            // clears the target.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                AppLog.d(TAG, "setUpCustomNavItem: onLoadFailed -> " + errorDrawable);
                // On failure the error drawable, which may be null, is stored and still passed on.
                // This ensures the caller is always notified and never waits for a load that has
                // failed.
                customNavigationIcon = errorDrawable;
                onDrawableLoaded.onLoaded(errorDrawable);
            }
        });
    }

    public void showAppInPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException exception) {
            NavigationManager.showCustomToast(CoreActivity.this, getString(net.cyritro.us.R.string.NO_APP_AVAILABLE_MESSAGE), Toast.LENGTH_LONG);
        }
    }

    public void showExpiredSessionMessage() {
        LocaleHelper localeHelper = LocaleHelper.getInstance(getApplicationContext());
        // The language is read through the application context and applied to the activity's
        // Resources before getString, so the expired-session text appears in the stored language
        // even if the configuration was reset.
        Locale myLocale = new Locale(localeHelper.getLanguage());

        getResources().getConfiguration().setLocale(myLocale);
        getResources().updateConfiguration(getResources().getConfiguration(), getResources().getDisplayMetrics());

        NavigationManager.showCustomToast(CoreActivity.this, getResources().getString(net.cyritro.us.R.string.SESSION_EXPIRED), Toast.LENGTH_LONG);
    }

    /**
     * supportFragmentManager hosts both dialogs, appCompatActivity decides whether cancelling the
     * explanation finishes a screen, and shownInNotifications is forwarded to the dialog and to
     * analytics.
     */
    public void checkPromotionDisclaimer(boolean shownInNotifications, FragmentManager supportFragmentManager, AppCompatActivity appCompatActivity, DisclaimerCallback disclaimerCallback) {
        // A false stored flag starts the two-dialog flow. A true flag skips every dialog and
        // accepts synchronously.
        if (!AppCrueCryptedPrefs.getInstance().getVentajasDisclaimer()) {
            AppLog.d(TAG, "OpenPromotionDueDisclaimerCondition shows AlertDisclaimerFragment previous to Promotions Activity ");
            showDisclaimerExplanation(shownInNotifications, supportFragmentManager, appCompatActivity, disclaimerCallback);
        } else {
            disclaimerCallback.onAccept();
        }
    }

    /** Runs the action once the user has accepted the promotions disclaimer from the notifications' benefits tab. */
    public void checkDisclaimers(Runnable onAccepted) {
        // Always passes true for shownInNotifications and hosts the dialogs in this activity. A
        // decline only logs, so onAccepted runs solely on acceptance.
        checkPromotionDisclaimer(true, getSupportFragmentManager(), this, new DisclaimerCallback() {
            @Override
            public void onAccept() {
                onAccepted.run();
            }

            @Override
            public void onCancel() {
                AppLog.d(TAG, "checkDisclaimers: not accepted");
            }
        });
    }

    private void showDisclaimerExplanation(boolean shownInNotifications, FragmentManager supportFragmentManager, AppCompatActivity appCompatActivity, DisclaimerCallback disclaimerCallback) {
        AlertDisclaimerExplanationFragment adef = new AlertDisclaimerExplanationFragment();
        // The dialog is shown before its listener is attached. The allowing-state-loss variant
        // avoids the IllegalStateException that a normal show raises after onSaveInstanceState.
        adef.showAllowingStateLoss(supportFragmentManager, "AlertDisclaimerExplanationFragment");
        adef.setExpDisclaimerListener(new AlertDisclaimerExplanationFragment.DisclaimerExplanationOnClickListener() {
            @Override
            public void onCancelExplanation() {
                // Inside either promotions screen, cancelling finishes that screen, so the user
                // cannot stay on promotions without accepting. Anywhere else only the explanation
                // dialog closes.
                if (appCompatActivity instanceof PromotionDetailActivity || appCompatActivity instanceof PromotionsActivity) {
                    appCompatActivity.finish();
                } else {
                    adef.dismissAllowingStateLoss();
                }
            }

            @Override
            public void onAcceptExplanation() {
                // Accepting closes the explanation first. The disclaimer dialog is then created
                // and configured, but it appears only when the view model's disclaimer data
                // arrives in setupDisclaimerView.
                adef.dismissAllowingStateLoss();
                // Disclaimer Promotions Accept
                AlertDisclaimerFragment adf = new AlertDisclaimerFragment();
                // Both view models come from the application's shared factory, so this flow works
                // with the same instances other screens use.
                DisclaimersViewModel dvm = AppCrueApplication.Companion.getAppInstance().getAppViewModelFactory().getDisclaimersViewModel();
                adf.setTitleTop(null);
                setupDisclaimerView(shownInNotifications, dvm, adf, supportFragmentManager, disclaimerCallback);
            }
        });
    }

    private void setupDisclaimerView(boolean shownInNotifications, DisclaimersViewModel dvm, AlertDisclaimerFragment adf, FragmentManager supportFragmentManager, DisclaimerCallback disclaimerCallback) {
        adf.setMainTitle(this.getString(net.cyritro.us.R.string.DISCLAIMER_PROMOTIONS_TITLE));
        // The language is captured once, before observing, and every emission of the disclaimer
        // data is filtered by it.
        String currentLanguage = LocaleHelper.getInstance(this).getLanguage();
        adf.setAcceptTextButton(this.getString(net.cyritro.us.R.string.ACCEPT_PROMOTIONS_BUTTON_TEXT));
        adf.setCloseVisible(true);

        // The observer is bound to this activity's lifecycle and shows the dialog on every
        // emission. When the response is null or has no PROMOTION_PRIVACY entry for the language,
        // the dialog is still shown, just without content being set.
        dvm.getDisclaimer().observe(this, resultResponse -> {
            if (resultResponse != null &&
                    resultResponse.getDisclaimer(currentLanguage, LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY) != null) {
                AppLog.w(TAG, "setupadf:  ------------> No description on disclaimer");
                // A present entry with a null description sets the content to an empty string
                // instead of null.
                adf.setContent(resultResponse.getDisclaimer(currentLanguage, LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY).getDiscDescription() != null ?
                        resultResponse.getDisclaimer(currentLanguage, LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY).getDiscDescription() : "");
            }
            adf.setTitleTop(null);
            adf.setIsShownInNotifsFragment(shownInNotifications);
            adf.setType(LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY);
            // The fragment tag is fixed, and each emission calls show again on the same fragment
            // instance.
            adf.showAllowingStateLoss(supportFragmentManager, "AlertDisclaimerFragment");
        });
        // The listener is attached after the observe call but before any emission can show the
        // dialog through the lifecycle. Accept and decline both go to observeUpdateDisclaimer and
        // differ only in the boolean.
        adf.setDisclaimerListener(new AlertDisclaimerFragment.DisclaimerOnClickListener() {
            @Override
            public void onAcceptDisclaimer() {
                observeUpdateDisclaimer(shownInNotifications, true, adf, disclaimerCallback);
            }

            @Override
            public void onCancelDisclaimer() {
                observeUpdateDisclaimer(shownInNotifications, false, adf, disclaimerCallback);
            }
        });
    }

    private void observeUpdateDisclaimer(boolean shownInNotifications, boolean promotionsAccepted, AlertDisclaimerFragment adf, DisclaimerCallback disclaimerCallback) {
        UserDataViewModel userDataViewModel = AppCrueApplication.Companion.getAppInstance().getAppViewModelFactory().getUserDataViewModel();
        // The server update returns LiveData observed for this activity's lifecycle. A null result
        // shows the short promotions error toast and leaves the dialog open, with neither callback
        // method called.
        userDataViewModel.updateDisclaimerPromo(promotionsAccepted)
                .observe(this, response -> {
                    if (response == null) {
                        NavigationManager.showCustomToast(this, getResources().getString(net.cyritro.us.R.string.PROMOTIONS_ERROR), Toast.LENGTH_SHORT);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", "promotionDisclaimer");
                        bundle.putString("screen_name", "disclaimer");
                        if (promotionsAccepted) {
                            bundle.putString("state", "enabled");
                            // On acceptance the stored flag becomes true, so later
                            // checkPromotionDisclaimer calls skip the dialogs. The commercial push
                            // disclaimer is also recorded before the analytics event and onAccept.
                            AppCrueCryptedPrefs.getInstance().setVentajasDisclaimer(true);
                            AppCrueCryptedPrefs.getInstance().setCommercialPushDisclaimer();

                            logAnalyticsAcceptDisclaimer(shownInNotifications);
                            disclaimerCallback.onAccept();
                        } else {
                            bundle.putString("state", "disabled");
                            // On decline the stored flag is removed, so the next check shows the
                            // explanation again. onCancel runs after the close analytics event.
                            AppCrueCryptedPrefs.getInstance().removeVentajasDisclaimer();
                            logAnalyticsCloseDisclaimer(shownInNotifications);
                            disclaimerCallback.onCancel();
                        }

                        // The dialog is dismissed only when visible, after the callback has
                        // already run.
                        if (adf.isVisible()) {
                            adf.dismissAllowingStateLoss();
                        }
                    }
                });

        // Error codes arrive on a separate LiveData. A new observer is attached on every accept or
        // decline, and each emitted code goes to showDisclaimerError.
        userDataViewModel.getDisclaimerError().observe(this, disclaimerError -> showDisclaimerError(disclaimerError));
    }

    private void showDisclaimerError(Integer disclaimerError) {
        // The response code and the branch taken are recorded as custom keys on a logged non-fatal
        // report before the code is acted on.
        AppCrueFirebaseCrashlyticsLogger.getInstance()
                .addCustomKey("SERVICE_RESPONSE_CODE", disclaimerError)
                .addCustomKey("APP_BEHAVIOR", "launchLogoutORrestartEvent()")
                .addCustomKey("APP_BEHAVIOR2", "show message: " + getResources().getString(net.cyritro.us.R.string.NO_INTERNET_BODY))
                .logException("LogicAnalyticsError", "observeUpdateDisclaimer()->getDisclaimerError()");


        // Worked cases: 401 calls launchLogoutEvent(true), showing the expired-session toast and
        // posting "logout". 409 posts "restart". Any other code, for example 500, shows the
        // no-internet toast.
        if( 401 == disclaimerError ) launchLogoutEvent(true);
        else if( 409 == disclaimerError ) launchRestartEvent();
        else NavigationManager.showCustomToast(CoreActivity.this, getResources().getString(net.cyritro.us.R.string.NO_INTERNET_BODY), Toast.LENGTH_LONG);
    }

    public void navigateToHome() {
        // Navigates to HomeActivity through NavigationManager with no extras bundle.
        NavigationManager.navigateToActivity(this, HomeActivity.class, null, false, true);
    }

    public void navigateToExtBrowser(String urlString, String clickedName) {
        String url = urlString;
        BaseItem item = new BaseItem();
        item.setUrl(url);
        Bundle bundle = new Bundle();

        // The "webviewExternal" destiny type is set on the item before it is placed in the bundle,
        // so the parcelled copy carries that type.
        item.setDestinyType("webviewExternal");
        bundle.putParcelable("mBaseInfoItem", item);

        // The bundle carries the URL and the clicked name under their own keys alongside the item,
        // and both the item and the bundle go to navigateToDestiny.
        bundle.putString("urlKey", urlString);
        bundle.putString("nameKey", clickedName);
        bundle.putParcelable("mBaseInfoItem", item);

        NavigationManager.navigateToDestiny(this, item, bundle);
    }

    public void navigateToCustomTab(String urlString) {
        String url = urlString;
        BaseItem item = new BaseItem();
        item.setUrl(url);
        Bundle bundle = new Bundle();

        // The item carries the URL and the "customTab" destiny type, and the item alone is passed
        // to navigateToDestiny.
        item.setDestinyType("customTab");
        bundle.putParcelable("mBaseInfoItem", item);
        NavigationManager.navigateToDestiny(this, item);
    }

    public void launchLogoutEvent(Boolean... objects) {

        // Only a first argument equal to Boolean.TRUE shows the expired-session toast. No
        // arguments, null or FALSE go straight to posting the event.
        if( null != objects && objects.length > 0 && Boolean.TRUE.equals(objects[0]) ) {
            showExpiredSessionMessage();
        }

        AppCrueBus appCrueBus = AppCrueBus.INSTANCE;
        // The "logout" action is posted on the bus. A resumed activity of this type receives it in
        // onEventNavigationReceived, where logout bypasses the package access check.
        AppCrueBusNavigationEvent appCrueBusNavigationEvent = new AppCrueBusNavigationEvent("logout");
        appCrueBus.postEvent(appCrueBusNavigationEvent, this);
    }

    public void launchRestartEvent() {
        AppCrueBus appCrueBus = AppCrueBus.INSTANCE;
        // Posts "restart", which onEventNavigationReceived turns into restartApp with no access
        // check.
        AppCrueBusNavigationEvent appCrueBusNavigationEvent = new AppCrueBusNavigationEvent("restart");
        appCrueBus.postEvent(appCrueBusNavigationEvent, this);
    }

    public void logAnalytics(Bundle bundle, String... args) {
        // A null bundle becomes an empty one. Only args[0] is used as the event name, so extra
        // names are ignored, and a call with no names logs nothing.
        if (bundle == null) bundle = new Bundle();
        if (args.length > 0) {
            BaseAnalytics.Companion.getInstance(this).logEvent(args[0], bundle);
        }
    }

    public void logAnalyticsNew(Bundle bundle, String... args) {
        if (bundle == null) bundle = new Bundle();
        if (args.length > 0) {
            BaseAnalytics.Companion.getInstance(this).logEvent(args[0], bundle);
        }
    }

    public void logAnalyticsAcceptDisclaimer(boolean bool) {
        // Sends "event_click" with parameters that depend on whether the dialog was opened from
        // notifications.
        logAnalyticsNew(AnalyticsPromotions.Companion.getParamsAcceptDisclaimer(bool),
                "event_click");
    }

    public void logAnalyticsCloseDisclaimer(boolean bool) {
        logAnalyticsNew(AnalyticsPromotions.Companion.getParamsCloseDisclaimer(bool),
                "event_click");
    }

    /**
     * Returns the literal key "accessToken" when the set contains it, otherwise null. Callers
     * treat null as the token key being absent.
     */
    private String lookupActionKey(Set<String> keys) {
        String key = null;
        for (String s : keys) {
            if ("accessToken".equals(s)) {
                key = s;
                break;
            }
        }
        return key;
    }

    /**
     * Resolves the access level the sending package has for the given data action.
     * */
    private PackageEventAccessType checkIfPackageIsAllowedForExtendedDataActions(String calledPackage, String actionEvent) {
        PackageEventAccessType packageEventAccessType;
        AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedDataActions: Requesting package -> " + calledPackage);
        // A sender listed among the allowed data packages is judged only against the extended
        // events, with no fallback to the defaults. For example, an allowed sender asking for an
        // action found only in the default list gets NONE, while an unlisted or null sender asking
        // for that action gets DEFAULT.
        for( String allowedPackage : Configuration.getInstance().getEventDataAllowedPackages() ) {
            if( null != calledPackage && allowedPackage.equals(calledPackage) ) {
                AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedDataActions: ACCESS GRANTED TO EXTENDED DATA ACTIONS!!");
                // EXTENDED DATA
                if( Configuration.getInstance().getExtendedDataEvents().contains(actionEvent) ) {
                    packageEventAccessType = PackageEventAccessType.EXTENDED;
                } else {
                    packageEventAccessType = PackageEventAccessType.NONE;
                }
                // The first matching allowed package decides, so duplicates in the list change
                // nothing.
                return packageEventAccessType;
            }
        }
        AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedDataActions: ACCESS GRANTED TO RESTRICTED ACTIONS!!");
        // DEFAULT DATA
        if( Configuration.getInstance().getDefaultDataEvents().contains(actionEvent) ) {
            packageEventAccessType = PackageEventAccessType.DEFAULT;
        } else {
            packageEventAccessType = PackageEventAccessType.NONE;
        }
        return packageEventAccessType;
    }

    /**
     * Resolves the access level the sending package has for the given navigation action.
     * */
    private PackageEventAccessType checkIfPackageIsAllowedForExtendedNavigationActions(String calledPackage, String actionEvent) {
        PackageEventAccessType packageEventAccessType;
        AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedNavigationActions: Requesting package -> " + calledPackage);
        // Same grading as for data actions, but using the navigation package list and the
        // navigation event lists. A null sender never matches and falls to the default lists.
        for( String allowedPackage : Configuration.getInstance().getEventNavigationAllowedPackages() ) {
            if( null != calledPackage && calledPackage.equals(allowedPackage) ) {
                AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedNavigationActions: ACCESS GRANTED TO EXTENDED NAVIGATION ACTIONS!!");
                // EXTENDED NAVIGATION
                if( Configuration.getInstance().getExtendedNavigationEvents().contains(actionEvent) ) {
                    packageEventAccessType = PackageEventAccessType.EXTENDED;
                } else {
                    packageEventAccessType = PackageEventAccessType.NONE;
                }
                return packageEventAccessType;
            }
        }
        AppLog.i(TAG, "checkIfPackageIsAllowedForExtendedDataActions: ACCESS GRANTED TO RESTRICTED ACTIONS!!");
        // DEFAULT NAVIGATION
        if( Configuration.getInstance().getDefaultNavigationEvents().contains(actionEvent) ) {
            packageEventAccessType = PackageEventAccessType.DEFAULT;
        } else {
            packageEventAccessType = PackageEventAccessType.NONE;
        }
        return packageEventAccessType;
    }

    // Returns true when the action must NOT be executed
    private boolean checkSuitableForExecution(PackageEventAccessType packageEventAccessType, boolean tokenAvailable) {
        // Worked cases: EXTENDED with a stored token returns false, so the action runs. EXTENDED
        // without a token returns true. DEFAULT and NONE return true whatever the token state.
        if( PackageEventAccessType.EXTENDED == packageEventAccessType ) {
            return !tokenAvailable;
        } else {
            return true;
        }
    }

    @Subscribe
    public void onEventAnalyticsReceived(AppCrueBusAnalyticsEvent appCrueBusAnalyticsEvent) {
        AppLog.i(TAG, ">>>>>>>> AppCrueBusAnalyticsEvent <<<<<<<< ");
        // Only "log_analytics_data" is acted on, forwarding the event's params and name to
        // logAnalyticsNew. Any other action is dropped.
        switch( appCrueBusAnalyticsEvent.getAction().getValue() ) {
            case "log_analytics_data":
                logAnalyticsNew(appCrueBusAnalyticsEvent.getAnalyticsParams(), appCrueBusAnalyticsEvent.getAnalyticsEvent());
                break;
            default:
                break;
        }
        // This handler uses the default posting thread mode, so the event is cancelled on the
        // posting thread and no later subscriber receives it.
        EventBus.getDefault().cancelEventDelivery(appCrueBusAnalyticsEvent);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventDataReceived(AppCrueBusDataEvent appCrueBusDataEvent) {
        // Access is graded from the sender package and action before any data is touched.
        PackageEventAccessType packageAccessLevel = checkIfPackageIsAllowedForExtendedDataActions(
                appCrueBusDataEvent.getPackageSender(), appCrueBusDataEvent.getAction().getValue());

        AppLog.i(TAG, "onEventDataReceived: Calling Package Access LEVEL -> " + packageAccessLevel);
        Bundle params = appCrueBusDataEvent.getData();
        // Look up the access token key among the event data keys
        String keyAccessToken = lookupActionKey(params.keySet());
        String action = appCrueBusDataEvent.getAction().getValue();
        // Every token operation needs three things: an action name matched case-insensitively,
        // EXTENDED access and an "accessToken" key in the data. For "get_data" the stored token is
        // sent back as a new "save_data" event on the bus.
        if (action.equalsIgnoreCase("get_data") && PackageEventAccessType.EXTENDED == packageAccessLevel && keyAccessToken != null) {
            Bundle bundle = new Bundle();
            bundle.putString("accessToken", AppCrueCryptedPrefs.getInstance().getLastStoredToken());
            AppCrueBus appCrueBus = AppCrueBus.INSTANCE;
            AppCrueBusDataEvent appCrueBusDataEventResponse = new AppCrueBusDataEvent("save_data", bundle);
            appCrueBus.postEvent(appCrueBusDataEventResponse, this);
        } else if (action.equalsIgnoreCase("save_data") && PackageEventAccessType.EXTENDED == packageAccessLevel && keyAccessToken != null) {
            // The value under the key is converted with toString before storing, so it must be
            // non-null.
            AppCrueCryptedPrefs.getInstance().saveBackendToken(params.get(keyAccessToken).toString());
        } else if (action.equalsIgnoreCase("clear_data") && PackageEventAccessType.EXTENDED == packageAccessLevel && keyAccessToken != null) {
            AppCrueCryptedPrefs.getInstance().clearSavedToken();
        } else {
            // Anything else, including a recognised action from a DEFAULT or NONE sender, is only
            // logged.
            AppLog.e(TAG, "onEventDataReceived: Action not recognized!!" + action
                    + " or package level is not EXTENDED (" + packageAccessLevel + ") or keyAccessToken is NULL (" + keyAccessToken + ")");
        }
        try {
            // This handler runs in background mode, where EventBus can reject cancellation with
            // EventBusException because it is not on the posting thread. The exception is caught
            // and logged.
            EventBus.getDefault().cancelEventDelivery(appCrueBusDataEvent);
        } catch (EventBusException e) {
            AppLog.w(TAG, "onEventDataReceived: " + e.getMessage());
        }
    }

    @Subscribe
    public void onEventNavigationReceived(AppCrueBusNavigationEvent appCrueBusNavigationEvent) {
        AppLog.i(TAG, ">>>>>>>> onEventNavigationReceived <<<<<<<< ");
        PackageEventAccessType packageAccessLevel = checkIfPackageIsAllowedForExtendedNavigationActions(
                appCrueBusNavigationEvent.getPackageSender(), appCrueBusNavigationEvent.getAction().getValue());
        // Shared by the cases that open MarksActivity and ProfileActivity, which put their
        // BaseItem into it under "mBaseInfoItem".
        Bundle bundle = new Bundle();
        // Caso Especial en el que si hay Token generado obtendremos las flags de tokenAvailable -> true
        boolean tokenAvailable = !StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken());
        // Action names are matched exactly and case-sensitively here, unlike the case-insensitive
        // comparisons in setBottomNavigationItem.
        switch (appCrueBusNavigationEvent.getAction().getValue()) {
            //<digitek>
            case "digitek":
            // Each guarded case follows the same pattern. A true result from
            // checkSuitableForExecution logs the refusal and leaves the switch. Otherwise the
            // destination opens through NavigationManager.
            if( checkSuitableForExecution(packageAccessLevel, tokenAvailable) ) {
                AppLog.e(TAG, "Can't open Digitek WITH BUS EVENT, TOKEN exist? -> " + tokenAvailable + LOG_MESSAGE_ACCESS_LEVEL + packageAccessLevel);
            } else {
                AppLog.w(TAG, "OPEN Digitek DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
                BaseItem item = new BaseItem("digitek");
                NavigationManager.navigateToDestiny(this, item);
            }
            //</digitek>
            break;
            //<iseo>
            case "iseo":
                if( checkSuitableForExecution(packageAccessLevel, tokenAvailable) ) {
                    AppLog.e(TAG, "Can't open Iseo WITH BUS EVENT, TOKEN exist? -> " + tokenAvailable + LOG_MESSAGE_ACCESS_LEVEL + packageAccessLevel);
                    break;
                }
                AppLog.w(TAG, "OPEN iseo DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
                BaseItem baseItem = new BaseItem("iseo");

                NavigationManager.navigateToDestiny(this, baseItem);
            //</iseo>
            break;
            //<tui>
            case "open_tui_screen":
                if( checkSuitableForExecution(packageAccessLevel, tokenAvailable) ) {
                    AppLog.e(TAG, "Can't open Card (Tui) WITH BUS EVENT, TOKEN exist? -> " + tokenAvailable + LOG_MESSAGE_ACCESS_LEVEL + packageAccessLevel);
                    break;
                }
                AppLog.w(TAG, "OPEN TUI DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
                // Opens the card screen through NavigationManager.launchTUI instead of a BaseItem
                // destination.
                NavigationManager.launchTUI(this);
            //</tui>
            break;
            //<spec>
            case "spec":
                if( checkSuitableForExecution(packageAccessLevel, tokenAvailable) ) {
                    AppLog.e(TAG, "Can't open Spec WITH BUS EVENT, TOKEN exist? -> " + tokenAvailable + LOG_MESSAGE_ACCESS_LEVEL + packageAccessLevel);
                    break;
                }
                AppLog.w(TAG, "OPEN Spec DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
                BaseItem specBaseItem = new BaseItem("spec");

                NavigationManager.navigateToDestiny(this, specBaseItem);
            //</spec>
            break;
            //<assistance>
            case "assistance":
                if( checkSuitableForExecution(packageAccessLevel, tokenAvailable) ) {
                    AppLog.e(TAG, "Can't open Assistance WITH BUS EVENT, TOKEN exist? -> " + tokenAvailable + LOG_MESSAGE_ACCESS_LEVEL + packageAccessLevel);
                    break;
                }
                AppLog.w(TAG, "OPEN Assistance DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
                BaseItem assistanceBaseItem = new BaseItem("assistance");

                NavigationManager.navigateToDestiny(this, assistanceBaseItem);
            //</assistance>
            break;
            //<identityQr>
            case "identityQr":
                if( checkSuitableForExecution(packageAccessLevel, tokenAvailable) ) {
                    AppLog.e(TAG, "Can't open Identity QR WITH BUS EVENT, TOKEN exist? -> " + tokenAvailable + LOG_MESSAGE_ACCESS_LEVEL + packageAccessLevel);
                    break;
                }
                AppLog.w(TAG, "OPEN Identity QR DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
                BaseItem identityQrBaseItem = new BaseItem("identityQr");

                NavigationManager.navigateToDestiny(this, identityQrBaseItem);
            //</identityQr>
            break;
            //<avanza>
            case "avanza":
                if( checkSuitableForExecution(packageAccessLevel, tokenAvailable) ) {
                    AppLog.e(TAG, "Can't open Avanza WITH BUS EVENT, TOKEN exist? -> " + tokenAvailable + LOG_MESSAGE_ACCESS_LEVEL + packageAccessLevel);
                    break;
                }
                AppLog.w(TAG, "OPEN Avanza DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
                BaseItem avanzaBaseItem = new BaseItem("avanza");

                NavigationManager.navigateToDestiny(this, avanzaBaseItem);
            //</avanza>
            break;
            //<elatec>
            case "elatec":
            // Both labels share this body, so either action opens the "elatec" destination with
            // the event's activity params passed through.
            case "genericBle":
                if( checkSuitableForExecution(packageAccessLevel, tokenAvailable) ) {
                    AppLog.e(TAG, "Can't open Elatec WITH BUS EVENT, TOKEN exist? -> " + tokenAvailable + LOG_MESSAGE_ACCESS_LEVEL + packageAccessLevel);
                    break;
                }
                AppLog.w(TAG, "OPEN Elatec DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
                BaseItem elatecBaseItem = new BaseItem("elatec");

                NavigationManager.navigateToDestiny(this, elatecBaseItem, appCrueBusNavigationEvent.getActivityParams());
            //</elatec>
            break;
            //<tesa>
            case "tesa":
                if( checkSuitableForExecution(packageAccessLevel, tokenAvailable) ) {
                    AppLog.e(TAG, "Can't open Tesa WITH BUS EVENT, TOKEN exist? -> " + tokenAvailable + LOG_MESSAGE_ACCESS_LEVEL + packageAccessLevel);
                    break;
                }
                AppLog.w(TAG, "OPEN Tesa DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());

                // After the access check, the lock screen opens only when the lock library reports
                // a logged-in state and a stored token is still non-empty.
                if (TESALockLib.amILoggedIn(getApplicationContext())) {
                    if (!StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken())) {
                        TesaUtils.Companion.getInstance().showTesa(this);
                    }
                }
            //</tesa>
            break;
            //<salto>
            case "salto":
                if( checkSuitableForExecution(packageAccessLevel, tokenAvailable) ) {
                    AppLog.e(TAG, "Can't open Salto WITH BUS EVENT, TOKEN exist? -> " + tokenAvailable + LOG_MESSAGE_ACCESS_LEVEL + packageAccessLevel);
                    break;
                }
                AppLog.w(TAG, "OPEN Salto DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
                BaseItem saltoBaseItem = new BaseItem("salto");

                NavigationManager.navigateToDestiny(this, saltoBaseItem);
            //</salto>
            break;
            //<public>
            case "open_public_screen":
                if( checkSuitableForExecution(packageAccessLevel, tokenAvailable) ) {
                AppLog.e(TAG, "Can't open PublicInfoActivity WITH BUS EVENT, TOKEN exist? -> " + tokenAvailable + LOG_MESSAGE_ACCESS_LEVEL + packageAccessLevel);
                break;
            }
                AppLog.d(TAG, "Open Public Info in PublicInfoActivity DUE TO EVENT BUS  FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
                // Opens PublicInfoActivity with no extras, but still only for EXTENDED access with
                // a token.
                NavigationManager.navigateToActivity(this, PublicInfoActivity.class, null);
            //</public>
            break;
            //<marks>
            case "open_marks_screen":
            if( checkSuitableForExecution(packageAccessLevel, tokenAvailable) ) {
                AppLog.e(TAG, "Can't open Marks (MarksActivity) WITH BUS EVENT, TOKEN exist? -> " + tokenAvailable + LOG_MESSAGE_ACCESS_LEVEL + packageAccessLevel);
                break;
                }
                AppLog.d(TAG, "Open Academic in MarksActivity DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
                BaseItem marksBaseItem = new BaseItem("marks");
                // The marks item travels in the shared bundle under "mBaseInfoItem" for
                // MarksActivity.
                bundle.putParcelable("mBaseInfoItem", marksBaseItem);

                NavigationManager.navigateToActivity(this, MarksActivity.class, bundle);
            //</marks>
            break;
            //<profile>
            case "open_profile_screen":
                if( checkSuitableForExecution(packageAccessLevel, tokenAvailable) ) {
                    AppLog.e(TAG, "Can't open Profile WITH BUS EVENT, TOKEN exist? -> " + tokenAvailable + LOG_MESSAGE_ACCESS_LEVEL + packageAccessLevel);
                    break;
                }
                AppLog.w(TAG, "OPEN TUI DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
                BaseItem profileBaseItem = new BaseItem("profile");
                // The profile item goes into the shared bundle under the same key and opens
                // ProfileActivity.
                bundle.putParcelable("mBaseInfoItem", profileBaseItem);
                NavigationManager.navigateToActivity(this, ProfileActivity.class, bundle);
            break;
            //</profile>
            //<promo>
            case "open_promo_screen":
            // Both promotion action names open PromotionsActivity without extras.
            case "promotions":
            if( checkSuitableForExecution(packageAccessLevel, tokenAvailable) ) {
                AppLog.e(TAG, "Can't open Promotions (PromotionsActivity) WITH BUS EVENT, TOKEN exist? -> " + tokenAvailable + LOG_MESSAGE_ACCESS_LEVEL + packageAccessLevel);
                break;
            }
                AppLog.d(TAG, "Promotions in PromotionsActivity DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
                NavigationManager.navigateToActivity(this, PromotionsActivity.class, null);
            //</promo>
            break;
            //<logout>
            case "logout":
                AppLog.w(TAG, "LOGGING OUT FROM APP DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
                // Logout, exit and restart skip the package access check, so any sender's event
                // reaches them.
                AppInfoDataModel.getInstance().doLogout(this);
            //</logout>
            break;
            //<exit>
            case "exit":
                AppLog.w(TAG, "FINISHING APP DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
                // Finishes only this activity instance, the one registered on the bus.
                finish();
                break;
            //</exit>
            //<restart>
            case "restart":
                AppLog.w(TAG, "RESTART APP DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
                // Delegates to the application's restartApp, also without an access check.
                AppCrueApplication.Companion.getAppInstance().restartApp();
                break;
            //</restart>
            case "open_home_screen":
            case "open_notifications_screen":
            case "open_news_screen":
            case "open_notifications_comm_screen":
            case "open_academic_screen":
                // These tab actions act only when this instance is a HomeActivity and access
                // passes. In any other activity they are just logged, even for an EXTENDED sender
                // with a token.
                if(this instanceof HomeActivity && !checkSuitableForExecution(packageAccessLevel, tokenAvailable) ) {
                    setBottomNavigationItem(appCrueBusNavigationEvent);
                } else {
                    AppLog.d(TAG,
                            "Can't open " + appCrueBusNavigationEvent.getAction().getValue() +
                                    "  in HomeActivity DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender() +
                                    " Or token NOT exist -> Exist: " + "(" + tokenAvailable + ")");
                }
                break;
            default:
                AppLog.w(TAG, "THE ACTION <<" + appCrueBusNavigationEvent.getAction().getValue() + ">> IS NOT RECOGNIZED FROM <<" + appCrueBusNavigationEvent.getPackageSender() + ">>");
                break;
        }
        // Cancels delivery after any outcome, refused and unrecognised actions included, so other
        // subscribers never see the event.
        EventBus.getDefault().cancelEventDelivery(appCrueBusNavigationEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUiReceived(AppCrueBusUiEvent appCrueBusUiEvent) {
        AppLog.i(TAG, "onEventUiReceived: " + appCrueBusUiEvent.toString());
        // Only a HomeActivity with non-null UI data dispatches it. Other subclasses ignore the
        // event but still cancel it.
        if (this instanceof HomeActivity) {
            if (appCrueBusUiEvent.getUiData() != null) {
                ((HomeActivity)this).dispatchMessage(appCrueBusUiEvent.getUiData());
            }
        }
        try {
            // This handler runs in MAIN mode, so cancellation can raise EventBusException when the
            // post came from another thread. That exception is logged rather than propagated.
            EventBus.getDefault().cancelEventDelivery(appCrueBusUiEvent);
        } catch (EventBusException e) {
            AppLog.w(TAG, "onEventUiReceived: " + e.getMessage());
        }
    }

    private void checkCustomItem(BottomNavigationView bottomNavigationView) {
        // When the user info has navigation buttons, the "news" destination opens through
        // NavigationManager. Otherwise, including when user info is null, the custom bottom-bar
        // item is selected.
        if (UserInfoDataModel.getInstance().getUserInfo() != null &&
                UserInfoDataModel.getInstance().getUserInfo().hasNavigationButtons()) {
            NavigationManager.navigateToDestiny(this, new BaseItem("news"));
        } else {
            bottomNavigationView.setSelectedItemId(R.id.menu_custom);
        }
    }

    private void setBottomNavigationItem(AppCrueBusNavigationEvent appCrueBusNavigationEvent) {
        // The cast holds because onEventNavigationReceived calls this only after its instanceof
        // HomeActivity check. A null bar logs and returns without changing the selection.
        BottomNavigationView bottomNavigationView = ((HomeActivity)this).getBottomNavigationBar();
        if( null == bottomNavigationView ) {
            AppLog.d(TAG, "Bottom Navigation Bar is NULL " + appCrueBusNavigationEvent.getPackageSender());
            return;
        }

        // Actions are compared case-insensitively here. Both notification actions select the same
        // notifications tab, and "open_academic_screen" selects the classes tab.
        if( "open_news_screen".equalsIgnoreCase(appCrueBusNavigationEvent.getAction().getValue()) ) {
            AppLog.d(TAG,
                    "Open News in HomeActivity " +
                            " DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
            checkCustomItem(bottomNavigationView);
        } else if( "open_home_screen".equalsIgnoreCase(appCrueBusNavigationEvent.getAction().getValue()) ) {
            AppLog.d(TAG,
                    "Open Home in HomeActivity " +
                            " DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
            bottomNavigationView.setSelectedItemId(R.id.menu_home);
        } else if( "open_notifications_screen".equalsIgnoreCase(appCrueBusNavigationEvent.getAction().getValue()) ) {
            AppLog.d(TAG,
                    "Open Notifications in HomeActivity " +
                            " DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
            bottomNavigationView.setSelectedItemId(R.id.menu_notifications);
        } else if ( "open_notifications_comm_screen".equalsIgnoreCase(appCrueBusNavigationEvent.getAction().getValue()) ) {
            AppLog.d(TAG,
                    "Open Commercial Notifications in HomeActivity " +
                            " DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
            bottomNavigationView.setSelectedItemId(R.id.menu_notifications);
        } else if( "open_academic_screen".equalsIgnoreCase(appCrueBusNavigationEvent.getAction().getValue()) ) {
            AppLog.d(TAG,
                    "Open Academic in HomeActivity " +
                            " DUE TO EVENT BUS FROM PACKAGE " + appCrueBusNavigationEvent.getPackageSender());
            bottomNavigationView.setSelectedItemId(R.id.menu_clases);
        }
    }
}
