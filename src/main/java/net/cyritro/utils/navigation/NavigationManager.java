package net.cyritro.utils.navigation;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.crypto.util.SecurityUtils;

import com.google.android.material.snackbar.Snackbar;

import es.seldatro.android.iseolock.IseoProvider;
import es.seldatro.android.tui.AttendanceProviderHelper;
import es.seldatro.android.tui.DIdentyProviderHelper;
import es.seldatro.android.tui.QRActivationProviderHelper;
import es.seldatro.android.tui.SaltoProviderHelper;
import es.seldatro.android.tui.TuiAuthInitialization;
import es.seldatro.android.tui.TuiViewer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import net.cyritro.BuildConfig;
import net.cyritro.R;
import net.cyritro.base.Commons;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengesActivity;
import net.cyritro.features.contact.activities.ContactActivity;
import net.cyritro.features.customtab.CustomTabLauncher;
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils;
import net.cyritro.features.digitek.activities.mvvm.view.DigitekActivity;
import net.cyritro.features.events.activities.view.EventsActivity;
import net.cyritro.features.exams.activities.ExamsActivity;
import net.cyritro.features.form.activities.FormActivity;
import net.cyritro.features.lms.assignments.activities.mvvm.views.LMSAssignmentsActivity;
import net.cyritro.features.lms.notes.activities.mvvm.views.LMSNotesActivity;
import net.cyritro.features.marks.activities.MarksActivity;
import net.cyritro.features.mycalendar.activities.CalendarActivity;
import net.cyritro.features.navlist.activities.NavListActivity;
import net.cyritro.features.navtext.activities.NavTextActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsActivity;
import net.cyritro.features.notices.activities.mvvm.view.NoticesActivity;
import net.cyritro.features.notifications.activities.view.NotificationsActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.features.qreader.activities.mvvm.view.QReaderActivity;
import net.cyritro.features.sigma.marks.activities.SigmaMarksActivity;
import net.cyritro.features.sigma.surveys.activities.SigmaSurveysActivity;
import net.cyritro.features.simpletext.activities.SimpleTextActivity;
import net.cyritro.features.social.mvvm.activities.SocialActivity;
import net.cyritro.features.spec.mvvm.views.activities.SpecActivity;
import net.cyritro.features.tesa.activities.mvvm.view.TesaBaseActivity;
import net.cyritro.features.timetable.activities.TimetableActivity;
import net.cyritro.features.universitas.activities.mvvm.view.UniversitasActivity;
import net.cyritro.features.webview.activities.mvvm.WebViewActivity;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.utils.dynfeatures.DynFeatureLauncher;
import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.global.Configuration;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

/**
 * Navigation helper class, for show activities or fragments.
 */
public class NavigationManager {

    public static final String TAG = "NavigationManager";
    /**
     * The key under which every bundle built here carries the item.
     */
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";

    public static final String PACKAGEAPP = "package";

    /**
     * Prefixed to a package name to build the store page URI.
     */
    public static final String MARKET_PATTERN = "market://details?id=";
    /**
     * The query key appended to URLs, and the marker checked before replacing the placeholder
     * below.
     */
    public static final String APPCRUE_TOKEN_PATTERN = "appcrue_token=";
    /**
     * The placeholder in configured URLs that is replaced with the stored backend token.
     */
    public static final String APPCRUE_TOKEN_PATTERN_VALUE = "<appcrue_token>";

    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private NavigationManager() {
        throw new IllegalStateException("Utility class");
    }

    public static void openAppSettingsFromSnackBar(Context context, View view) {
        goAppSettingsFromSnackBar(context, view);
    }

    /**
     * checkAddBackendTokenKey.
     * @param item the item
     * @return String
     */
    public static String checkAddBackendTokenKey(BaseItem item) {
        String edittedUrl;
        String tokenKey;
        // Read before the null-URL check. The item opts in to the backend token with a
        // "hasAccessToken" param whose value is "true".
        boolean hasAccessToken = WidgetUtils.Companion.getInstance().
                searchParamsNameValue(item.getParams(), "hasAccessToken", "true");
        // An item without a URL yields an empty string. launchCustomTabView then writes that empty
        // string back into the item.
        if (item.getUrl() == null) {
            return "";
        }
        //Tokens that can be added to the url
        AppCrueCryptedPrefs appCrueSecretPrefs = AppCrueCryptedPrefs.getInstance();
        String backendToken = appCrueSecretPrefs.getLastStoredToken();
        // Dereferences getUserInfo() directly, so callers must only call this once user info is
        // loaded. Both callers check this first.
        String universityToken = UserInfoDataModel.getInstance().getUserInfo().getUniversityToken();
        final String tokenPattern = "<token>";
        //Change the pattern for token_key
        if (item.getUrl().contains(tokenPattern) && !StringUtils.isEmptyOrNull(universityToken)) {
            // Every "<token>" occurrence is replaced. If the university token is empty, the URL
            // skips this branch and keeps "<token>" literally, while the appcrue_token key is
            // still appended below.
            edittedUrl = item.getUrl().replace(tokenPattern, universityToken);
            //Replace the appcrue_token placeholder with the stored token
            if (edittedUrl.contains(APPCRUE_TOKEN_PATTERN) && hasAccessToken) {
                // Only the "<appcrue_token>" placeholder is replaced, and only when the URL
                // already names the appcrue_token key and the item allows the access token.
                // backendToken must be non-null here, because String.replace throws on a null
                // replacement.
                edittedUrl = edittedUrl.replace(APPCRUE_TOKEN_PATTERN_VALUE, backendToken);
            }
        } else {
            //If not contains token and is not empty and contains the universityToken
            if (!StringUtils.isEmptyOrNull(universityToken) && item
                    .getUrl().contains(universityToken)) {
                // A URL that already carries the university token is returned as is, with no slash
                // trimming and no appcrue_token appended.
                return item.getUrl();
            }
            //If it has "?" add it at the end
            if (item.getUrl().contains("?")) {
                tokenKey = (hasAccessToken) ? ("&" + APPCRUE_TOKEN_PATTERN + backendToken) : "";
            } else {
                tokenKey = (hasAccessToken) ? ("?" + APPCRUE_TOKEN_PATTERN + backendToken) : "";
            }
            edittedUrl = item.getUrl().replaceAll("/$", "") + tokenKey;
        }
        return edittedUrl;
    }

    private static void checkOpenSymposium(AppCompatActivity origin, BaseItem baseItem) {
        AppInfoResponse appInfo = AppInfoDataModel.getInstance().getAppConfig();
        // The feature launches only when app_info marks symposium as active; otherwise a warning
        // is logged and nothing opens.
        boolean isSymposiumActive = appInfo.getThirdPartyServices().isSymposiumActive();

        if (isSymposiumActive) {
            DynFeatureLauncher.getInstance(origin).launchFeature("dynSymposium",
                    "net.cyritro.dynsymposium.ui.activities.events.mvvm.view.SymEventsActivity", baseItem);
        } else
            AppLog.w(TAG, "launchSymposiumComp: Symposium is not configured right, check symposium params in app_info service");
    }

    @NonNull
    private static HashMap<String, String> getParamsDIdenty(@NonNull final Bundle bundle) {
        // The empty default lets callers iterate without a null check when the extra is missing.
        HashMap<String, String> params = new HashMap<>();
        // API 33+ uses the typed overload, and older releases fall back to the deprecated one.
        // Keys and values are cast to String unchecked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            final HashMap<String, String> typed = (HashMap<String, String>) bundle.getSerializable("params", HashMap.class);
            if (typed != null) {
                params = typed;
            }
        } else {
            @SuppressWarnings("deprecation")
            final Serializable serializable = bundle.getSerializable("params");
            // Before API 33 only a HashMap value replaces the empty default. Any other type leaves
            // the map empty.
            if (serializable instanceof HashMap) {
                params = (HashMap<String, String>) serializable;
            }
        }
        return params;
    }

    /**
     * Open AppSettings in device.
     *
     * @param context the activity context
     */
    public static void goAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // ACTION_APPLICATION_DETAILS_SETTINGS expects a "package:<applicationId>" URI.
        Uri uri = Uri.fromParts(PACKAGEAPP,
                context.getPackageName(), null);
        intent.setData(uri);
        // No NEW_TASK flag is added, so the context should be an Activity; starting from a
        // non-Activity context requires that flag.
        context.startActivity(intent);
    }

    /**
     * Opens the app settings from the snackbar action.
     *
     * @param context The context
     * @param view    The clicked view
     */
    private static void goAppSettingsFromSnackBar(Context context, View view) {
        goAppSettings(context);
    }

    /**
     * launchAppOreo.
     *
     * @param activity The activity
     * @param baseItem The item
     */
    private static void launchAppOreo(Activity activity, BaseItem baseItem) {
        PackageManager manager = activity.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Lists every launcher activity on the device. The package counts as installed only if one
        // of them belongs to the item's package.
        List<ResolveInfo> infoList = manager.queryIntentActivities(intent, 0);
        if (!infoList.isEmpty()) {
            //IS INSTALLED
            ActivityInfo activityInfo = null;
            // The whole list is scanned with no break, so if the package exposes several launcher
            // activities the last match is the one started.
            for (int i = 0; i < infoList.size(); i++) {
                if (infoList.get(i).activityInfo.packageName.equals(baseItem.getPackageApp())) {
                    activityInfo = infoList.get(i).activityInfo;
                }
            }
            if (activityInfo != null) {
                ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName,
                        activityInfo.name);
                Intent intentApp = new Intent(Intent.ACTION_MAIN);
                intentApp.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK plus RESET_TASK_IF_NEEDED starts the app in its own task, in the same
                // way a tap on its launcher icon does.
                intentApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intentApp.setComponent(name);
                // The item's params are attached to the launch intent by WidgetUtils before it is
                // started.
                activity.startActivity(
                        WidgetUtils.Companion.getInstance().
                                addParamsToIntent(intentApp, baseItem));
            } else {
                AppLog.e(TAG, "App: the launchIntent is null");
                Intent intentStore = new Intent(Intent.ACTION_VIEW);
                intentStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentStore
                        .setData(Uri.parse(MARKET_PATTERN + baseItem.getPackageApp()));
                activity.startActivity(intentStore);
            }
        } else {
            //NO IS INSTALLED
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(MARKET_PATTERN + baseItem.getPackageApp()));
            activity.startActivity(intent);
        }

    }

    /**
     * Launch the Seldatro attendance screen.
     *
     * @param activity The activity
     */
    public static void launchAttendance(Activity activity) {
        AppInfoResponse appInfoResponse = AppInfoDataModel.getInstance().getAppConfig();
        // Returns silently when no Seldatro service is configured.
        if (appInfoResponse.getThirdPartyServices().getSeldatroService() == null) {
            return;
        }
        // TUI auth must be initialised, with the application context, before any Seldatro provider is
        // shown.
        TuiAuthInitialization.initAuthCommons(activity.getApplicationContext());
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("serviceUrl", appInfoResponse.getThirdPartyServices().getSeldatroService().getAttendanceUrl());
        AttendanceProviderHelper providerHelper = new AttendanceProviderHelper();
        providerHelper.show(activity, mapParams);
    }

    /**
     * launchCustomTabView.
     *
     * @param activity The activity
     * @param baseItem The item
     * @param bundles  The bundles
     */
    private static void launchCustomTabView(AppCompatActivity activity, BaseItem baseItem,
                                            Bundle... bundles) {
        String edittedUrl = baseItem.getUrl();

        // Token substitution runs only when user info is loaded; otherwise the raw URL,
        // placeholders included, is opened.
        if (UserInfoDataModel.getInstance().getUserInfo() != null) {
            //Change the pattern for token_key
            edittedUrl = checkAddBackendTokenKey(baseItem);
        }
        Bundle fragmentBundle = new Bundle();
        // A non-null first bundle is reused and modified in place rather than copied.
        if (bundles != null && bundles.length > 0 && bundles[0] != null) {
            fragmentBundle = bundles[0];
        }
        // The rewritten URL goes in a copy: the caller's item keeps its own, so a second tap
        // rewrites the same URL again.
        Parcel parcel = Parcel.obtain();
        baseItem.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BaseItem opened = BaseItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        opened.setUrl(edittedUrl);
        fragmentBundle.putParcelable(BASE_INFO_ITEM, opened);

        CustomTabLauncher.getInstance(activity).openCustomTab(fragmentBundle);
    }

    /**
     * launchSeldatroElatec.
     *
     * @param activity The activity
     * @param bundles  The bundles
     */
    private static void launchSeldatroElatec(AppCompatActivity activity, Bundle[] bundles) {
        AppInfoResponse appInfoResponse = AppInfoDataModel.getInstance().getAppConfig();
        if (appInfoResponse.getThirdPartyServices().getSeldatroService() == null) {
            return;
        }
        // Only exactly one bundle triggers the launch. No bundle or several bundles do nothing,
        // and nothing is logged.
        if (bundles != null && bundles.length == 1) {
            TuiAuthInitialization.initAuthCommons(activity.getApplicationContext());
            HashMap<String, String> mapParams = new HashMap<>();
            HashMap<String, String> paramsDIdenty = getParamsDIdenty(bundles[0]);

            for (String key : paramsDIdenty.keySet()) {
                mapParams.put(key, paramsDIdenty.get(key));
            }
            // Put after copying the caller params, so a "serviceUrl" key in the bundle is always
            // overridden by the configured Elatec URL.
            mapParams.put("serviceUrl", appInfoResponse.getThirdPartyServices().getSeldatroService().getElatecUrl());
            DIdentyProviderHelper providerHelper = new DIdentyProviderHelper();
            providerHelper.show(activity, mapParams);
        }
    }

    /**
     * launchSeldatroIseo.
     *
     * @param activity The activity
     */
    private static void launchSeldatroIseo(AppCompatActivity activity) {
        AppInfoResponse appInfoResponse = AppInfoDataModel.getInstance().getAppConfig();
        if (appInfoResponse.getThirdPartyServices().getSeldatroService() == null) {
            return;
        }
        TuiAuthInitialization.initAuthCommons(activity.getApplicationContext());
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("serviceUrl", appInfoResponse.getThirdPartyServices().getSeldatroService().getIseoUrl());
        IseoProvider providerHelper = new IseoProvider();
        providerHelper.show(activity, mapParams);
    }

    /**
     * launchSeldatroQrActivation.
     *
     * @param activity The activity
     */
    private static void launchSeldatroQrActivation(AppCompatActivity activity) {
        AppInfoResponse appInfoResponse = AppInfoDataModel.getInstance().getAppConfig();
        if (appInfoResponse.getThirdPartyServices().getSeldatroService() == null) {
            return;
        }
        TuiAuthInitialization.initAuthCommons(activity.getApplicationContext());
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("serviceUrl", appInfoResponse.getThirdPartyServices().getSeldatroService().getQrActivationUrl());
        QRActivationProviderHelper providerHelper = new QRActivationProviderHelper();
        providerHelper.show(activity, mapParams);
    }

    /**
     * launchSeldatroSalto.
     *
     * @param activity The activity
     */
    private static void launchSeldatroSalto(AppCompatActivity activity) {
        AppInfoResponse appInfoResponse = AppInfoDataModel.getInstance().getAppConfig();
        if (appInfoResponse.getThirdPartyServices().getSeldatroService() == null) {
            return;
        }

        TuiAuthInitialization.initAuthCommons(activity.getApplicationContext());
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("serviceUrl", appInfoResponse.getThirdPartyServices().getSeldatroService().getSaltoUrl());
        SaltoProviderHelper providerHelper = new SaltoProviderHelper();
        providerHelper.show(activity, mapParams);
    }

    /**
     * Show the screens to Enroll user in Seldatro SDK (digital card).
     *
     * @param activity The AppCompatActivity where is called to show it
     * @param closeActivity indicates if we should close the launcher activity after opening enrolment
     */
    public static void launchTUI(Activity activity, final Boolean... closeActivity) {
        AppLog.i(TAG, "launchTUI");

        AppInfoDataModel appInfoDataModel = AppInfoDataModel.getInstance();
        if (appInfoDataModel != null) {
            AppInfoResponse seldatroResponse = appInfoDataModel.getAppConfig();
            if (seldatroResponse != null) {
                // Enrolment opens if the global flag is set, or if a Seldatro service with a
                // non-empty TUI URL is configured. When neither holds, nothing happens and nothing
                // is logged.
                if (Configuration.getInstance().isEnrollmentActivated()
                        || (seldatroResponse.getThirdPartyServices().getSeldatroService() != null
                        && !StringUtils.isEmptyOrNull(seldatroResponse.getThirdPartyServices().
                        getSeldatroService().getTuiUrl()))) {
                    logSeldatroAnalytics(activity);
                    // Enrolment is enabled before the card is shown.
                    Commons.enableEnrolment();
                    // Failures are logged and swallowed, so the caller may still finish below even
                    // if the card did not open.
                    try {
                        TuiViewer.showDefaultCard(activity);
                    } catch (Exception enrollError) {
                        SecurityUtils.logErrorWithMessage(enrollError, new StringBuilder("launchTUI: "), TAG);
                    }
                    // Close activity if is required
                    if (closeActivity != null && closeActivity.length > 0
                            && Boolean.TRUE.equals(closeActivity[0])) {
                        activity.finish();
                    }
                }
            } else {
                AppLog.e("launchTUI", "urlSeldatro is EMPTY");
            }
        } else {
            AppLog.e("launchTUI", "AppDataModel not exist");
        }
    }

    /**
     * logSeldatroAnalytics.
     *
     * @param context context
     */
    private static void logSeldatroAnalytics(Context context) {
        Bundle params = new Bundle();
        params.putString("screen_name", "tui");

        BaseAnalytics.Companion.getInstance(context).logEvent("tui", params);
    }

    /**
     * logExternalBrowserAnalytics.
     *
     * @param activity The activity
     * @param baseItem The item
     */
    private static void logExternalBrowserAnalytics(AppCompatActivity activity, BaseItem baseItem) {
        Bundle params = new Bundle();
        params.putString("name", baseItem.getName());
        // Logs the item's stored URL, which navigateToExternalBrowser does not rewrite, so the
        // appended token never reaches analytics.
        params.putString("url", baseItem.getUrl());
        // The identifier is added only when the item has an id.
        if (baseItem.getId() != null) {
            params.putString("identifier", baseItem.getId());
        }
        // Items opened from a push notification are tagged through their description field.
        if (!StringUtils.isEmptyOrNull(baseItem.getDescription())
                && baseItem.getDescription().equals("pushNotification")) {
            params.putString("originItemType", "pushNotification");
        }
        params.putString("screen_name", "webviewExternal");
        BaseAnalytics.Companion.getInstance(activity.getApplicationContext()).logEvent("openScreen", params);
    }

    /**
     * Manage DestinyTypes access providers.
     *
     * @param destinyType The DestinyType
     * @param activity    The Activity
     * @param baseItem    The BaseItem
     */
    private static void manageAccessProviders(String destinyType, AppCompatActivity activity, BaseItem baseItem) {
        // Must stay in sync with the "spec", "tesa" and "digitek" cases in navigateToDestiny.
        switch (destinyType) {
            case "spec":
                showSpecActivity(activity, baseItem);
                break;

            case "tesa":
                showTesaActivity(activity, baseItem);
                break;

            case "digitek":
                showDigitekActivity(activity, baseItem);
                break;

            default:
                AppLog.d(TAG, "Case destiny access providers unknown -> " + destinyType);
        }
    }

    /**
     * Search destitypes and open custom actions.
     *
     * @param destinyType The destiny type
     * @param activity    The activity
     * @param bundles     The bundles
     */
    private static void manageSeldatroDestinations(String destinyType, AppCompatActivity activity, Bundle[] bundles) {
        // Must stay in sync with the Seldatro cases in navigateToDestiny. The bundles are passed
        // through only for "elatec".
        switch (destinyType) {
            case "identityQr":
                launchSeldatroQrActivation(activity);
                break;
            case "elatec":
                launchSeldatroElatec(activity, bundles);
                break;
            case "iseo":
                launchSeldatroIseo(activity);
                break;
            case "salto":
                launchSeldatroSalto(activity);
                break;
            case "assistance":
                launchAttendance(activity);
                break;
            default:
                AppLog.d(TAG, "Destype not recognized: " + destinyType);
        }
    }

    /**
     * Manage DestinyTypes dynamic modules access.
     *
     * @param destinyType The DestinyType
     * @param activity    The Activity
     * @param baseItem    The BaseItem
     */
    private static void manageDynamicModulesAccess(String destinyType, AppCompatActivity activity, BaseItem baseItem) {
        // Must stay in sync with the dynamic-module cases in navigateToDestiny. The feature is
        // loaded by module name and activity class name as strings, so renaming either breaks the
        // launch silently.
        switch (destinyType) {
            case "directory":
                DynFeatureLauncher.getInstance(activity).launchFeature("dynDirectory",
                        "net.cyritro.dyndirectory.ui.activities.mvvm.view.DirSearchActivity", baseItem);
                break;

            case "messages":
                DynFeatureLauncher.getInstance(activity).launchFeature("dynMessageDiffusion",
                        "net.cyritro.dynmessagediffusion.ui.activities.mvvm.view.MessageDiffusionActivity", baseItem);
                break;

            case "symposium":
                checkOpenSymposium(activity, baseItem);
                break;

            default:
                AppLog.d(TAG, "Case destiny dynamic mods unknown -> " + destinyType);
        }
    }

    /**
     * Manage DestinyTypes third party functionalities.
     *
     * @param destinyType The DestinyType
     * @param activity    The Activity
     * @param baseItem    The BaseItem
     */
    private static void manageThirdPartyFunctionalities(String destinyType, AppCompatActivity activity, BaseItem baseItem) {
        // Must stay in sync with the third-party cases in navigateToDestiny.
        switch (destinyType) {
            case "avanza":
                showAvanzaActivity(activity);
                break;

            case "sigmaMarks":
                showSigmaMarksActivity(activity, baseItem);
                break;

            case "surveys":
                showSigmaSurveysActivity(activity, baseItem);
                break;

            case "universitasxxi":
                showUniversitasActivity(activity, baseItem);
                break;

            default:
                AppLog.d(TAG, "Case destiny 3rd party unknown -> " + destinyType);
        }
    }

    /**
     * Central navigateTo method to open all ACTIVITIES.
     *
     * @param origin         The origin activity.
     * @param target         The destiny activity.
     * @param bundle         The required info to send to destiny view.
     * @param finishAndClear Two flags: start in a new task and clear the task; when both are given the origin
     *                       activity is finished
     */
    public static void navigateToActivity(Activity origin, Class<? extends Activity> target, Bundle bundle, Boolean... finishAndClear) {
        Intent intent = new Intent(origin, target);
        if (bundle != null) {
            intent.putExtras(bundle);
            // Transitions are suppressed unless the caller puts "animationKey" in the bundle. A
            // null bundle always gets no animation.
            if (!bundle.containsKey("animationKey")) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }

        boolean destroyActivityFlag = false;
        // The flags are honoured only when exactly two values are passed; one or three values are
        // ignored entirely. With two values the origin is always finished, even for (false,
        // false).
        if (finishAndClear != null && finishAndClear.length == 2) { //Origin activity is finished
            if (Boolean.TRUE.equals(finishAndClear[0])) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            destroyActivityFlag = true;

            if (Boolean.TRUE.equals(finishAndClear[1])) { //Check if we want to clear the task before opening the Activity on intent
                // CLEAR_TASK only takes effect together with NEW_TASK, so it needs
                // finishAndClear[0] to be true as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }
        origin.startActivity(intent);
        // Finishing after startActivity keeps the origin alive while the target is being started.
        if (Boolean.TRUE.equals(destroyActivityFlag)) {
            origin.finish();
        }
    }

    /**
     * Method for navigate to Activity For Result.
     */
    public static void navigateToActivityForResult(Activity origin, Class<? extends Activity> target,
                                                   Bundle bundle, int requestCode, Boolean... finish) {
        Intent intent = new Intent(origin, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        origin.startActivityForResult(intent, requestCode);
        if (finish != null && finish.length > 0 && Boolean.TRUE.equals(finish[0])) {
            // The no-argument Handler binds to the calling thread's looper, so this must run on a
            // looper thread such as the main thread.
            Handler handler = new Handler();
            // The origin is finished 1.5 s after the target is started, and only when the first
            // vararg is TRUE.
            handler.postDelayed(origin::finish, 1500);
        }
    }

    /**
     * Navigation method to open all ACTIVITIES & FRAGMENTS with destinytype.
     *
     * @param activity   BaseItem destiny type
     * @param baseItem   BaseItem destiny type
     * @param bundles    Bundles
     */
    public static void navigateToDestiny(AppCompatActivity activity, BaseItem baseItem, Bundle... bundles) {
        //IF not NullPointException
        if (baseItem != null && baseItem.getDestinyType() != null) {
            final String destinyType = baseItem.getDestinyType();
            // String switch, so keys are case-sensitive. Grouped keys are dispatched again by a
            // helper that must list the same keys, or the item is only logged at debug level.
            switch (destinyType) {
                case "blackboard":
                case "webview":
                    showWebViewActivity(activity, baseItem, bundles);
                    break;
                case "tesa":
                case "spec":
                case "digitek":
                    manageAccessProviders(destinyType, activity, baseItem);
                    break;
                case "events":
                    showEventsActivity(activity, baseItem);
                    break;
                case "myExams":
                    showExamsActivity(activity, baseItem);
                    break;
                case "tuiShortcut":
                    // The TUI is launched without the close flag, so the calling activity stays
                    // open.
                    launchTUI(activity);
                    break;
                case "directory":
                case "messages":
                case "symposium":
                    manageDynamicModulesAccess(destinyType, activity, baseItem);
                    break;
                case "elatec":
                case "iseo":
                case "identityQr":
                case "salto":
                case "assistance":
                    manageSeldatroDestinations(destinyType, activity, bundles);
                    break;
                case "calendar":
                    showCalendarActivity(activity, baseItem);
                    break;
                case "complaintSystem":
                    showNoticesActivity(activity, baseItem);
                    break;
                case "news":
                    showNewsActivity(activity, baseItem);
                    break;
                case "forms":
                // "forms" and "form" are both accepted for the same screen.
                case "form":
                    showFormActivity(activity, baseItem);
                    break;
                case "surveys":
                case "sigmaMarks":
                case "avanza":
                case "universitasxxi":
                    manageThirdPartyFunctionalities(destinyType, activity, baseItem);
                    break;
                case "lmsGrades":
                    showLmsGradesActivity(activity, baseItem);
                    break;
                case "lmsAssignments":
                    showLmsAssignmentsActivity(activity, baseItem);
                    break;
                case "challenges":
                    showChallengesActivity(activity, baseItem);
                    break;
                case "contact":
                    showContactActivity(activity, baseItem);
                    break;
                case "app":
                    launchAppOreo(activity, baseItem);
                    break;
                case "timetable":
                    showTimetableActivity(activity, baseItem);
                    break;
                case "speedDial":
                    openPhoneScreen(activity, baseItem);
                    break;
                case "marks":
                    showMarksActivity(activity, baseItem);
                    break;
                case "promotions":
                    navigateToPromotions(activity, baseItem);
                    break;
                case "notifications":
                    showNotificationsActivity(activity, baseItem);
                    break;
                case "social":
                    showSocialActivity(activity, baseItem);
                    break;
                case "simpleText":
                    showSimpleTextActivity(activity, baseItem);
                    break;
                case "navList":
                    showNavListActivity(activity, baseItem);
                    break;
                case "navText":
                    showNavTextActivity(activity, baseItem);
                    break;
                case "webviewExternal":
                    navigateToExternalBrowser(activity, baseItem);
                    break;
                case "QRPresence":
                    showQRActivity(activity, baseItem);
                    break;
                case "customTab":
                    launchCustomTabView(activity, baseItem, bundles);
                    break;
                case "publicInfo":
                    showPublicInfoActivity(activity, baseItem, bundles);
                    break;
                default:
                    AppLog.d(TAG, "Case destiny unknown -> " + destinyType);
                    break;
            }
        } else {
            // With no item or destiny type there is no navigation. The current stack trace is
            // stored as a Crashlytics custom key so the caller can be traced.
            StringBuilder sb = new StringBuilder();
            for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
                sb.append(element.toString());
                sb.append(System.lineSeparator());
            }
            AppCrueFirebaseCrashlyticsLogger.getInstance().addCustomKey("¡¡CRASH CONTROLLED!!" + " Navigation Manager", " Can't navigate no destinytype specified" + sb);
            AppLog.e(TAG, "No se puede navegar, el destiny type o el widget es NULO!!!!!!!");
        }
    }

    /**
     * Navigate to external Browser.
     *
     * @param activity The activity
     * @param baseItem The base item
     */
    public static void navigateToExternalBrowser(AppCompatActivity activity, BaseItem baseItem) {
        String edittedUrl = baseItem.getUrl();
        // Unlike launchCustomTabView, this leaves the item's URL unchanged and only uses the
        // rewritten copy for the intent.
        if (UserInfoDataModel.getInstance().getUserInfo() != null) {
            //Change the pattern for token_key
            edittedUrl = checkAddBackendTokenKey(baseItem);
        }
        //Analytics
        logExternalBrowserAnalytics(activity, baseItem);
        //Open external browser
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(edittedUrl)));
    }

    /**
     * navigateToPromotions.
     *
     * @param activity The activity
     * @param baseItem The item
     */
    private static void navigateToPromotions(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, PromotionsActivity.class, bundle);
    }

    /**
     * This method opens an intent to a phone call.
     *
     * @param activity The activity needed for starting a new activity with an intent
     * @param baseItem The BaseItem containing the list of parameters
     */
    public static void openPhoneScreen(Activity activity, BaseItem baseItem) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        // The params string is split on "=", and the second piece is the number. For example,
        // "phone=912345678" gives "tel:912345678". If there is no "=", the dialer opens with no
        // number.
        if (baseItem.getStringParameters(baseItem.getParams()).split("=").length > 1) {
            final String[] paramString = baseItem.getStringParameters(baseItem.getParams()).split("=");
            dialIntent.setData(Uri.parse("tel:" + paramString[1]));
        }
        // NEW_TASK replaces any flags set earlier on this intent.
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(dialIntent);
    }

    /**
     * Show the Avanza activity.
     *
     * @param activity The activity where it is called to show
     */
    private static void showAvanzaActivity(Activity activity) {
        UserInfoDataModel userModel = UserInfoDataModel.getInstance();
        // Avanza opens only when user info is loaded; otherwise it only logs.
        if (userModel.getUserInfo() != null) {
            NavAvanza.showAvanzaActivity(activity);
        } else {
            AppLog.e(TAG, "showAvanzaActivity: NO USER INFO AVAILABLE");
        }
    }

    /**
     * Show the Calendar.
     *
     * @param activity The activity where is called to show it
     */
    private static void showCalendarActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, CalendarActivity.class, bundle);
    }

    /**
     * Show the Challenges.
     *
     * @param activity The activity where is called to show it
     * @param baseItem The baseItem
     */
    private static void showChallengesActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, ChallengesActivity.class, bundle);
    }

    /**
     * showContactActivity.
     *
     * @param activity The activity
     * @param baseItem The item
     */
    private static void showContactActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, ContactActivity.class, bundle);
    }

    /**
     * showCustomToast.
     *
     * @param context the activity context
     * @param alert   the toast text
     */
    public static void showCustomToast(Context context, String alert, int duration) {
        final Toast toast = new Toast(context);
        // Expects Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        toast.setDuration(duration);
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the layout's root layout params are not applied.
        final View layout = inflater.inflate(R.layout.custom_toast, null);
        final TextView text = layout.findViewById(R.id.toastDesc);
        text.setText(alert);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Show the Digitek.
     *
     * @param activity The activity where is called to show it
     * @param baseItem The baseItem
     */
    private static void showDigitekActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, DigitekActivity.class, bundle);
    }

    /**
     * Show the Events.
     *
     * @param activity The activity where is called to show it
     * @param baseItem The baseItem
     */
    private static void showEventsActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, EventsActivity.class, bundle);
    }

    /**
     * Show the Exams.
     *
     * @param activity The activity where is called to show it
     * @param baseItem The baseItem
     */
    private static void showExamsActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, ExamsActivity.class, bundle);
    }

    /**
     * showFormActivity.
     *
     * @param activity The activity
     * @param baseItem The item
     */
    private static void showFormActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, FormActivity.class, bundle);
    }

    /**
     * showLmsAssignmentsActivity.
     *
     * @param activity The activity
     * @param baseItem The item
     */
    private static void showLmsAssignmentsActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, LMSAssignmentsActivity.class, bundle);
    }

    /**
     * showLmsGradesActivity.
     *
     * @param activity The activity
     * @param baseItem The item
     */
    private static void showLmsGradesActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, LMSNotesActivity.class, bundle);
    }

    /**
     * showMarks.
     *
     * @param activity The activity
     * @param baseItem The item
     */
    private static void showMarksActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, MarksActivity.class, bundle);
    }

    /**
     * showNavListActivity.
     *
     * @param activity The activity
     * @param baseItem The item
     */
    private static void showNavListActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, NavListActivity.class, bundle);
    }

    /**
     * showNavTextActivity.
     *
     * @param activity The activity
     * @param baseItem The item
     */
    private static void showNavTextActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, NavTextActivity.class, bundle);
    }

    /**
     * Show the News.
     *
     * @param activity The activity where is called to show it
     * @param baseItem The baseItem
     */
    private static void showNewsActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, NewsActivity.class, bundle);
    }

    /**
     * Show the Complaint system (Notice).
     *
     * @param activity The activity where is called to show it
     * @param baseItem The baseItem
     */
    private static void showNoticesActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, NoticesActivity.class, bundle);
    }

    /**
     * showNotifications.
     *
     * @param activity The activity
     * @param baseItem The item
     */
    private static void showNotificationsActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, NotificationsActivity.class, bundle);
    }

    /**
     * showPublicInfoActivity.
     *
     * @param activity The activity
     * @param baseItem The item
     * @param bundles  The bundles
     */
    private static void showPublicInfoActivity(Activity activity, BaseItem baseItem, Bundle... bundles) {
        Bundle bundle = new Bundle();
        // The caller's first bundle is reused and receives the item under BASE_INFO_ITEM.
        if (bundles != null && bundles.length > 0) {
            bundle = bundles[0];
        }
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, PublicInfoActivity.class, bundle);
    }

    /**
     * Show the QR Activity.
     *
     * @param activity The activity where is called to show it
     * @param baseItem The baseItem
     */
    private static void showQRActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, QReaderActivity.class, bundle);
    }

    /**
     * Show the SETTINGS SnackBar.
     *
     * @param view The View where to include it
     * @param context The context for getting colors or strings
     * @param message The message to show
     */
    public static void showSettingsSnackBar(View view, Context context, String message, String... text) {
        Snackbar snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackBar.getView().setBackgroundColor(context.getColor(R.color.appCrueColorPrimary));
        // The action and the white text colours apply only when a label is passed. Without one,
        // the snackbar only shows the message.
        if (text != null &&  text.length > 0) {
            snackBar.setTextColor(Color.WHITE);
            snackBar.setActionTextColor(Color.WHITE);
            // Tapping the action opens this app's system settings page.
            snackBar.setAction(text[0], v -> goAppSettingsFromSnackBar(context, v));
        }
        snackBar.show();
    }

    /**
     * Show the Sigma Marks.
     *
     * @param activity The activity where is called to show it
     * @param baseItem The baseItem
     */
    private static void showSigmaMarksActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, SigmaMarksActivity.class, bundle);
    }

    /**
     * Show the Sigma Surveys.
     *
     * @param activity The activity where is called to show it
     * @param baseItem The baseItem
     */
    private static void showSigmaSurveysActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, SigmaSurveysActivity.class, bundle);
    }

    /**
     * Show the simple text.
     *
     * @param activity The activity where is called to show it
     * @param baseItem The baseItem
     */
    private static void showSimpleTextActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, SimpleTextActivity.class, bundle);
    }

    /**
     * Show the Social activity.
     *
     * @param activity The activity where is called to show it
     * @param baseItem The baseItem
     */
    private static void showSocialActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, SocialActivity.class, bundle);
    }

    /**
     * Show the Spec.
     *
     * @param activity The activity where is called to show it
     * @param baseItem The baseItem
     */
    private static void showSpecActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, SpecActivity.class, bundle);
    }

    /**
     * Show the Tesa.
     *
     * @param activity The activity where is called to show it
     * @param baseItem The baseItem
     */
    private static void showTesaActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, TesaBaseActivity.class, bundle);
    }

    /**
     * showTimetable.
     *
     * @param activity The activity
     * @param baseItem The item
     */
    private static void showTimetableActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, TimetableActivity.class, bundle);
    }

    /**
     * showUniversitas.
     *
     * @param activity The activity
     * @param baseItem The item
     */
    private static void showUniversitasActivity(Activity activity, BaseItem baseItem) {
        final Bundle bundle = SecurityUtils.bundleItem(BASE_INFO_ITEM, baseItem);
        navigateToActivity(activity, UniversitasActivity.class, bundle);
    }

    /**
     * Navigation method for concrete WebViewActivity screen.
     *
     * @param activity The activity
     * @param baseItem The item
     * @param bundles  the bundle
     */
    private static void showWebViewActivity(AppCompatActivity activity, BaseItem baseItem, Bundle... bundles) {
        Bundle bundle = new Bundle();
        if (bundles != null && bundles.length > 0 && bundles[0] != null) {
            bundle = bundles[0];
        }
        // The item is put before branching, and launchCustomTabView puts it again after rewriting
        // its URL.
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);

        // The custom tab path needs both the build flag and a method of exactly "GET", compared
        // case-sensitively. Any other method goes to the WebView.
        if (BuildConfig.CUSTOM_TABS && baseItem.getMethod().equals("GET")) {
            launchCustomTabView(activity, baseItem, bundle);
        } else {
            //Just Open WebView Activity
            navigateToActivity(activity, WebViewActivity.class, bundle);
        }
    }

}
