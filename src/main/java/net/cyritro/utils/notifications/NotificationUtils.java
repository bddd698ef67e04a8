/*
 * Routes an opened push notification, from either Firebase or the TwinPush SDK, to the app
 * destination named by its target type, and records analytics about it. Callers use the singleton
 * and one of the check methods. These log analytics from the pending notification stored in the
 * database, then hand the notification object to checkTargetDestiny. That method copies either
 * notification kind into a NotificationContents and tries three dispatch tables in turn: bus
 * events, plain screens, then detail screens that need a target id. All navigation goes back
 * through the caller's NotificationNavigationInterface, and several targets first empty the
 * matching cached table in the database.
 */
package net.cyritro.utils.notifications;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.twincoders.twinpush.sdk.notifications.PushNotification;

import java.util.Arrays;
import java.util.Map;

import net.cyritro.AppCrueApplication;
import net.cyritro.db.DatabaseManager;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengesActivity;
import net.cyritro.features.events.activities.view.EventsActivity;
import net.cyritro.features.events.activities.view.EventsDetailActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsDetailActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsVideoDetailActivity;
import net.cyritro.features.notifications.activities.view.NotificationDetailActivity;
import net.cyritro.features.notifications.activities.view.NotificationGeneralActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;
import net.cyritro.features.promotions.analytics.AnalyticsPromotions;
import net.cyritro.features.universitas.activities.mvvm.view.UniversitasActivity;
import net.cyritro.features.webview.util.WebviewConfig;
import net.cyritro.global.models.FirebaseNotification;
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.logs.AppLog;

public class NotificationUtils {

    public static final String TAG = "NotificationUtils";
    /**
     * Prefix for the error logs written by checkTwinpushNotification when its input is missing.
     */
    public static final String LOG_TEXT = "checkTwinpushNotification";
    /**
     * Set as the description of webview items built by handleWebview, so the opened item carries a
     * marker of its notification origin.
     */
    public static final String FROM_NOTIF_KEY = "fromNotifKey";

    /**
     * Created lazily by getInstance. The class holds no other state, so each call works only on
     * its arguments, the database and the application instance.
     */
    private static NotificationUtils mInstance;

    /**
     * Shared entry point for both notification kinds. A missing target goes to the notifications
     * list. Otherwise the target is tried against the bus events, then the plain screens, then the
     * id-based detail screens, and the first table that handles it ends the routing.
     */
    private void checkTargetDestiny(@NonNull  NotificationNavigationInterface onGoToScreenInterface, Object notificationObject) {
        AppLog.d(TAG, "checkTargetDestiny");
        NotificationContents contents = new NotificationContents();
        contents.fillData(notificationObject);
        Bundle bundle = new Bundle();

        // message_id and an entry keyed by the source name go into the shared bundle first, so
        // every handler that reuses this bundle passes them on. For a Firebase notification with
        // target "event", the entry is firebase_notification -> event.
        bundle.putString("message_id", contents.messageId);
        bundle.putString(contents.source, contents.targetType);

        // A switch on a null String throws NullPointerException, so a missing target is mapped to
        // notifications_list before any switch runs. The return value is ignored because
        // checkTargetDestinyPostEvents always handles that type.
        if (contents.targetType == null) {
            contents.targetType = "notifications_list";
            checkTargetDestinyPostEvents(onGoToScreenInterface, contents);
            return;
        }

        // Order matters because a type matched by an earlier table never reaches a later one. For
        // example, news_list_private posts a bus event, while news_list_public opens NewsActivity
        // directly.
        if (checkTargetDestinyPostEvents(onGoToScreenInterface, contents)) {
            return;
        }

        if (checkTargetDestinyGoToScreen(onGoToScreenInterface, contents, notificationObject, bundle)) {
            return;
        }

        // Reached by every type the first two tables reject, including unknown ones, which end
        // here with only a debug log.
        checkTargetDestinyGoToScreenWithId(onGoToScreenInterface, contents, bundle);
    }

    /**
     * Handles list and special screens that need no target id. Each of the eight cases returns
     * true, even universitasxxi when it opens nothing, so false only means the type is not one of
     * them.
     */
    private boolean checkTargetDestinyGoToScreen(@NonNull NotificationNavigationInterface onGoToScreenInterface, NotificationContents contents, Object notification, Bundle bundle) {
        AppLog.d(TAG, "checkTargetDestinyGoToScreen, targetType -> " + contents.targetType);
        switch (contents.targetType) {
            case "promotions_list":
                return handlePromotionsList(onGoToScreenInterface, bundle, contents);
            case "news_list_public":
                return handleNewsListPublic(onGoToScreenInterface, bundle);
            case "general":
                return handleGeneralNotification(onGoToScreenInterface, notification, bundle);
            case "universitasxxi":
                return handleUniversitasXXI(onGoToScreenInterface, notification);
            case "webview_external":
                return handleExternalWebview(onGoToScreenInterface, notification, contents);
            case "webview":
                return handleWebview(onGoToScreenInterface, contents);
            case "events_list":
                return handleEventsList(onGoToScreenInterface, bundle);
            case "challenges_list":
                return handleChallengesList(onGoToScreenInterface, bundle);
        }

        return false;
    }

    /**
     * Opens the detail screen for a single item. A null or empty target id stops here with a
     * warning, whatever the type. An object of neither notification kind also ends here, because
     * fillData then leaves targetId as the empty default.
     */
    private void checkTargetDestinyGoToScreenWithId(NotificationNavigationInterface onGoToScreenInterface, NotificationContents contents, Bundle bundle) {
        AppLog.d(TAG, "checkTargetDestinyGoToScreenWithId, targetType -> " + contents.targetType);
        if (StringUtils.isEmptyOrNull(contents.targetId)) {
            AppLog.w(TAG, "checkTwinpushNotification: target_id null or empty");
            return;
        }
        switch (contents.targetType) {
            case "news_public":
            case "news_private":
                // News, video news, promotion, event and challenge details clear their cached
                // table before opening. The two notification detail cases do not.
                clearCache(CacheType.NEWS_CACHE);
                bundle.putString("target", contents.targetType);
                bundle.putString("NEWS_ID_KEY", contents.targetId);
                bundle.putString("NEW_ORIGIN", "pushNotification");

                // The trailing true is the finish vararg of onGotoScreen, passed by every detail
                // case.
                onGoToScreenInterface.onGotoScreen(NewsDetailActivity.class, bundle, true);
                break;

            case "news_video_public":
            case "news_video_private":
                clearCache(CacheType.NEWS_CACHE);
                bundle.putString("target", contents.targetType);
                bundle.putString("NEWS_ID_KEY", contents.targetId);
                bundle.putString("NEW_ORIGIN", "pushNotification");

                onGoToScreenInterface.onGotoScreen(NewsVideoDetailActivity.class, bundle, true);
                break;

            case "promotion":
                clearCache(CacheType.PROMOTIONS_CACHE);
                bundle.putString("PROMOTION_ID_KEY", contents.targetId);
                bundle.putString("PROMOTION_ORIGIN", "pushNotification");

                onGoToScreenInterface.onGotoScreen(PromotionDetailActivity.class, bundle, true);
                break;

            case "event":
                clearCache(CacheType.EVENTS_CACHE);
                bundle.putString("EVENT_ID_KEY", contents.targetId);
                bundle.putString("EVENT_ORIGIN", "pushNotification");

                onGoToScreenInterface.onGotoScreen(EventsDetailActivity.class, bundle, true);
                break;

            // NotificationDetailActivity serves both this case and commercial_notification. Each
            // case uses its own key set, with or without the COMMERCIAL_ prefix, plus a null
            // parcelable under its own list key.
            case "notification":
                bundle.putParcelable("notifications", null);
                bundle.putString("NOTIFICATION_ID_KEY", contents.targetId);
                bundle.putString("NOTIFICATION_ORIGIN", "pushNotification");

                onGoToScreenInterface.onGotoScreen(NotificationDetailActivity.class, bundle, true);
                break;

            case "challenge":
                clearCache(CacheType.CHALLENGES_CACHE);
                bundle.putString("CHALLENGE_ID_KEY", contents.targetId);
                bundle.putString("CHALLENGE_ORIGIN", "pushNotification");

                onGoToScreenInterface.onGotoScreen(ChallengeDetailActivity.class, bundle, true);
                break;

            case "commercial_notification":
                bundle.putParcelable("notificationsCommercial", null);
                bundle.putString("COMMERCIAL_NOTIFICATION_ID_KEY", contents.targetId);
                bundle.putString("COMMERCIAL_NOTIFICATION_ORIGIN", "pushNotification");
                // Only TwinPush notifications set showDisclaimerLink. For Firebase it keeps the
                // empty-string default, and a TwinPush message without the property passes null.
                bundle.putString("COMMERCIAL_NOTIFICATION_SHOW_LINK", contents.showDisclaimerLink);

                onGoToScreenInterface.onGotoScreen(NotificationDetailActivity.class, bundle, true);
                break;

            default:
                AppLog.d(TAG, "Target type unknown ->" + contents.targetType);
        }
    }

    /**
     * Targets whose screens are opened by posting a named AppCrueBusNavigationEvent instead of an
     * activity class. Each known type returns true, and the default returns false so routing
     * continues with the next table.
     */
    private boolean checkTargetDestinyPostEvents(@NonNull NotificationNavigationInterface onGoToScreenInterface, NotificationContents contents) {
        AppLog.d(TAG, "checkTargetDestinyPostEvents, targetType -> " + contents.targetType);
        switch (contents.targetType) {
            case "notifications_list":
                // Both notification list events carry a bundle holding a null parcelable under
                // their own key. The other events carry no parameters.
                AppCrueBusNavigationEvent notifEvent = new AppCrueBusNavigationEvent("open_notifications_screen", null);
                Bundle notifBundle = new Bundle();
                notifBundle.putParcelable("notifications", null);
                notifEvent.setActivityParams(notifBundle);
                onGoToScreenInterface.onPostEvent(notifEvent);
                return true;
            case "news_list_private":
                // Only the private news list clears the news cache on this path. The public list
                // clears it in handleNewsListPublic.
                clearCache(CacheType.NEWS_CACHE);
                onGoToScreenInterface.onPostEvent(new AppCrueBusNavigationEvent("open_news_screen", null));
                return true;
            case "commercial_notifications_list":
                AppCrueBusNavigationEvent commEvent = new AppCrueBusNavigationEvent("open_notifications_comm_screen", null);
                Bundle commBundle = new Bundle();
                commBundle.putParcelable("notificationsCommercial", null);
                commEvent.setActivityParams(commBundle);
                onGoToScreenInterface.onPostEvent(commEvent);
                return true;

            case "profile":
                onGoToScreenInterface.onPostEvent(new AppCrueBusNavigationEvent("open_profile_screen", null));
                return true;
            case "marks_list":
                onGoToScreenInterface.onPostEvent(new AppCrueBusNavigationEvent("open_marks_screen", null));
                return true;
            case "academic":
                onGoToScreenInterface.onPostEvent(new AppCrueBusNavigationEvent("open_academic_screen", null));
                return true;
            case "tui":
                onGoToScreenInterface.onPostEvent(new AppCrueBusNavigationEvent("open_tui_screen", null));
                return true;
            default:
                return false;
        }
    }

    /**
     * Empties one cached table through the application's DatabaseManager. With the four current
     * CacheType values the default branch is never reached.
     */
    private void clearCache(CacheType type) {
        AppLog.i(TAG, "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>> Cleaning Cache from RECEIVED NOTIFICATION <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        DatabaseManager dbManager = AppCrueApplication.Companion.getAppInstance().getDBManager();
        switch (type) {
            case NEWS_CACHE:
                dbManager.clearNews();
                break;
            case EVENTS_CACHE:
                dbManager.clearEvents();
                break;
            case CHALLENGES_CACHE:
                dbManager.clearChallenges();
                break;
            case PROMOTIONS_CACHE:
                dbManager.clearPromotions();
                break;
            default:
                AppLog.d(TAG, "Type unknown " + type);

        }
    }

    /**
     * Builds the item for an external webview from the notification itself: the Firebase message
     * id and title, or the TwinPush id and title. Any other object leaves both as empty strings.
     * Unlike handleWebview, it uses the SDK title and ignores the TwinPush "title" custom
     * property.
     */
    private BaseItem createBaseItem(Object notification) {
        String name = "";
        String identifier = "";

        if (notification instanceof FirebaseNotification){
            FirebaseNotification firebaseNotification = (FirebaseNotification) notification;
            identifier = firebaseNotification.getMessageId();
            name = firebaseNotification.getTitle();
        } else if (notification instanceof PushNotification){
            PushNotification pushNotification = (PushNotification) notification;
            identifier = pushNotification.getId();
            name = pushNotification.getTitle();
        }

        BaseItem item = new BaseItem(null, name, "webviewExternal", identifier);
        item.setDescription("pushNotification");
        return item;
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized NotificationUtils getInstance() {
        if (mInstance == null) {
            mInstance = new NotificationUtils();
        }
        return mInstance;
    }

    /**
     * Clears cached challenges, then opens the list with a BaseItem tagged "challenges" added to
     * the shared bundle.
     */
    private boolean handleChallengesList(@NonNull NotificationNavigationInterface onGoToScreenInterface, Bundle bundle) {
        AppLog.d(TAG, "handleChallengesList");
        clearCache(CacheType.CHALLENGES_CACHE);

        bundle.putParcelable("mBaseInfoItem", new BaseItem("challenges"));
        onGoToScreenInterface.onGotoScreen(ChallengesActivity.class, bundle, true);
        return true;
    }

    /**
     * Same pattern as the challenges list, using the events cache and EventsActivity.
     */
    private boolean handleEventsList(@NonNull NotificationNavigationInterface onGoToScreenInterface, Bundle bundle) {
        AppLog.d(TAG, "handleEventsList");
        clearCache(CacheType.EVENTS_CACHE);

        bundle.putParcelable("mBaseInfoItem", new BaseItem("events"));
        onGoToScreenInterface.onGotoScreen(EventsActivity.class, bundle, true);
        return true;
    }

    /**
     * The target id is applied to the item by WebviewConfig.checkWebViewUrlPattern before the item
     * is handed to onGoToDestiny, so the item must be built first.
     */
    private boolean handleExternalWebview(@NonNull NotificationNavigationInterface onGoToScreenInterface, Object notification, NotificationContents contents) {
        AppLog.d(TAG, "handleExternalWebview");
        BaseItem item = createBaseItem(notification);
        WebviewConfig.checkWebViewUrlPattern(item, contents.targetId);
        onGoToScreenInterface.onGoToDestiny(item);
        return true;
    }

    /**
     * Passes the whole notification object under NOTIFICATION_GENERAL_KEY, as a Parcelable for
     * Firebase and as a Serializable for TwinPush. Unlike the other screen handlers, it passes no
     * finish flag.
     */
    private boolean handleGeneralNotification(@NonNull NotificationNavigationInterface onGoToScreenInterface, Object notification, Bundle bundle) {
        boolean isTypeFirebase = notification instanceof FirebaseNotification;
        AppLog.d(TAG, "handleGeneralNotification, Notif Type? -> " + (isTypeFirebase ? "Fire" : "Twinpush"));
        bundle.putParcelable("notifications", null);
        if (isTypeFirebase) {
            bundle.putParcelable("NOTIFICATION_GENERAL_KEY", (FirebaseNotification) notification);
        } else if (notification instanceof PushNotification) {
            bundle.putSerializable("NOTIFICATION_GENERAL_KEY", (PushNotification) notification);
        }
        bundle.putString("NOTIFICATION_ORIGIN", "pushNotification");
        bundle.putParcelable("mBaseInfoItem", new BaseItem("general"));

        onGoToScreenInterface.onGotoScreen(NotificationGeneralActivity.class, bundle);
        return true;
    }

    /**
     * Same pattern as the other list handlers, using the news cache and NewsActivity with a
     * BaseItem tagged "news".
     */
    private boolean handleNewsListPublic(@NonNull NotificationNavigationInterface onGoToScreenInterface, Bundle bundle) {
        AppLog.d(TAG, "handleNewsListPublic");
        clearCache(CacheType.NEWS_CACHE);

        bundle.putParcelable("mBaseInfoItem", new BaseItem("news"));
        onGoToScreenInterface.onGotoScreen(NewsActivity.class, bundle, true);

        return true;
    }

    /**
     * The category key is always present. A non-empty target id selects that category, and a null
     * or empty one is sent as the empty string.
     */
    private boolean handlePromotionsList(@NonNull NotificationNavigationInterface onGoToScreenInterface, Bundle bundle, NotificationContents contents) {
        AppLog.d(TAG, "handlePromotionsList");
        clearCache(CacheType.PROMOTIONS_CACHE);

        bundle.putParcelable("mBaseInfoItem", new BaseItem("promotions"));

        String categoryIdentifier = "";
        if (!StringUtils.isEmptyOrNull(contents.targetId)) {
            categoryIdentifier = contents.targetId;
        }
        bundle.putString("PROMOTION_CATEGORY_ID_KEY", categoryIdentifier);
        onGoToScreenInterface.onGotoScreen(PromotionsActivity.class, bundle, true);
        return true;
    }

    /**
     * Builds a fresh bundle of every TwinPush custom property as a string, so message_id and the
     * source entry are not included. A Firebase notification with this target opens nothing, yet
     * still returns true and stops further routing.
     */
    private boolean handleUniversitasXXI(@NonNull NotificationNavigationInterface onGoToScreenInterface, Object notification) {
        AppLog.d(TAG, "handleUniversitasXXI");
        if (notification instanceof PushNotification) {
            PushNotification pushNotification = (PushNotification) notification;
            Bundle bundle = new Bundle();

            for (Map.Entry<String, String> customPropertiesMap : pushNotification.getCustomProperties().entrySet()) {
                bundle.putString(customPropertiesMap.getKey(), customPropertiesMap.getValue());
            }

            onGoToScreenInterface.onGotoScreen(UniversitasActivity.class, bundle);
        }
        return true;
    }

    /**
     * Unlike the external webview, the title comes from NotificationContents, so a TwinPush
     * "title" custom property wins over the SDK title. The item is also given the GET method and
     * FROM_NOTIF_KEY as its description.
     */
    private boolean handleWebview(@NonNull NotificationNavigationInterface onGoToScreenInterface, NotificationContents contents) {
        AppLog.d(TAG, "handleWebview");
        BaseItem item = new BaseItem(null, contents.title, "webview");
        WebviewConfig.checkWebViewUrlPattern(item, contents.targetId);
        item.setMethod("GET");
        item.setDescription(FROM_NOTIF_KEY);

        onGoToScreenInterface.onGoToDestiny(item);
        return true;
    }

    /**
     * Analytics is logged first, even when pendingInfo or its Firebase notification is null.
     * logNotifAnalytics reads the pending record from the database, not from pendingInfo.
     */
    public void checkFirebaseNotification(NotificationNavigationInterface onGoToScreenInterface, NotifPendingInfo pendingInfo) {
        AppLog.d(TAG, "checkFirebaseNotification");
        logNotifAnalytics();
        if (pendingInfo != null) {
            FirebaseNotification notif = pendingInfo.getFirebaseNotification();
            if (notif != null) {
                checkTargetDestiny(onGoToScreenInterface, notif);
            }
        }
    }

    /**
     * pendingInfo must not be null because it is dereferenced at once. When both notification
     * kinds are present, only the Firebase one is routed.
     */
    public void checkNotification(NotifPendingInfo pendingInfo, NotificationNavigationInterface onGoToScreenInterface) {
        AppLog.d(TAG, "checkNotification");
        if (pendingInfo.getFirebaseNotification() != null) {
            checkFirebaseNotification(onGoToScreenInterface, pendingInfo);
        } else if (pendingInfo.getTwinpushNotification() != null) {
            checkTwinpushNotification(onGoToScreenInterface, pendingInfo);
        }
    }

    /**
     * Analytics runs before the null checks. For a valid TwinPush notification,
     * onTwinpushNotifOpen is called before the routing starts.
     */
    public void checkTwinpushNotification(@NonNull NotificationNavigationInterface onGoToScreenInterface, NotifPendingInfo pendingInfo) {
        AppLog.d(TAG, "checkTwinpushNotification");
        logNotifAnalytics();

        if (pendingInfo == null) {
            AppLog.e(TAG, LOG_TEXT + ": Pending notification Info object IS NULL!!! ");
            return;
        }

        PushNotification notif = pendingInfo.getTwinpushNotification();
        if (notif == null) {
            AppLog.e(TAG, LOG_TEXT + ": Twinpush notification IS NULL!!!!");
            return;
        }

        onGoToScreenInterface.onTwinpushNotifOpen(pendingInfo.getTwinpushNotification());
        checkTargetDestiny(onGoToScreenInterface, notif);
    }

    /**
     * A null params becomes an empty Bundle. Only the first event name is sent to BaseAnalytics,
     * and a null or empty events array sends nothing.
     */
    public void logAnalytics(Bundle params, String... events) {
        if (params == null) {
            params = new Bundle();
        }
        if (events != null && events.length > 0) {
            AppLog.d(TAG, "logAnalytics -> " + params +", events -> " + Arrays.toString(events));
            BaseAnalytics.Companion.getInstance(AppCrueApplication.Companion.getAppInstance()).logEvent(events[0], params);
        }
    }

    /**
     * Reads the pending notification from the database and sends at most one analytics event.
     * Commercial targets send event_open when a TwinPush notification exists. A null screen name
     * sends watchPushNotification. Any other screen name sends nothing.
     */
    public void logNotifAnalytics() {
        AppLog.d(TAG, "logNotifAnalytics");
        DatabaseManager dbManager = AppCrueApplication.Companion.getAppInstance().getDBManager();
        NotifPendingInfo notifPendingInfo = dbManager.getPendingNotification().getNotifPendingInfo();
        if (notifPendingInfo == null) {
            AppLog.w(TAG, "notificationAnalytics: Notification pending object is NULL");
            return;
        }

        AppLog.i(TAG, "logNotifAnalytics: FirebaseNotification -> " + new Gson().toJson(notifPendingInfo.getFirebaseNotification(), FirebaseNotification.class));
        AppLog.i(TAG, "logNotifAnalytics: PushNotification -> " + new Gson().toJson(notifPendingInfo.getTwinpushNotification(), PushNotification.class));

        String screenName;
        String notifName = "null";
        String notifIdentifier = "null";
        String contentIdentifier = "null";

        FirebaseNotification notifFire = notifPendingInfo.getFirebaseNotification();
        PushNotification notifTwinpush = notifPendingInfo.getTwinpushNotification();

        // The literal string "null" marks missing values here. The TwinPush "target" property is
        // consulted only when there is no Firebase notification. A Firebase notification with a
        // null target type leaves screenName as a real null.
        screenName = notifFire != null ? notifFire.getTargetType() : "null";
        if (screenName != null && screenName.equals("null") && notifTwinpush != null && notifTwinpush.getCustomProperties().get("target") != null) {
            screenName = notifTwinpush.getCustomProperties().get("target");
            AppLog.d(TAG, "screenName -> " + screenName);
        }

        // Firebase values take precedence. The TwinPush id and title fill in only while
        // notifIdentifier is still the string "null".
        if (notifFire != null && notifFire.getMessageId() != null) {
            notifIdentifier = notifFire.getMessageId();
            notifName = notifFire.getTitle();
            AppLog.d(TAG, "notifName Firebase-> " + notifName);
            AppLog.d(TAG, "notifIdentifier Firebase-> " + notifIdentifier);
        }
        if (notifIdentifier.equals("null") && notifTwinpush != null && notifTwinpush.getId() != null) {
            notifIdentifier = notifTwinpush.getId();
            notifName = notifTwinpush.getTitle();
            AppLog.d(TAG, "notifName Twinpush-> " + notifName);
            AppLog.d(TAG, "notifIdentifier Twinpush-> " + notifIdentifier);
        }

        // Content id follows the same precedence: Firebase target id first, then the TwinPush
        // "target_id" property.
        if (notifFire != null && notifFire.getTargetId() != null) {
            contentIdentifier = notifFire.getTargetId();
            AppLog.d(TAG, "contentIdentifier Firebase -> " + contentIdentifier);
        }
        if (contentIdentifier.equals("null") && notifTwinpush != null && notifTwinpush.getCustomProperties().get("target_id") != null) {
            contentIdentifier = notifTwinpush.getCustomProperties().get("target_id");
            AppLog.d(TAG, "contentIdentifier Twinpush -> " + contentIdentifier);
        }

        Bundle params = new Bundle();
        // Example: for screenName "promotions_list" with a TwinPush notification present,
        // event_open is logged with the cc, pr and sp properties. For "news_public", nothing is
        // logged. For null, watchPushNotification is logged with an empty bundle.
        if (screenName != null) {
            // Substring checks, so any screen name containing "promotion", such as
            // "promotions_list", counts as commercial.
            boolean isCommercial = screenName.contains("promotion") ||
                    screenName.contains("promotions_list") ||
                    screenName.contains("commercial_notification") ||
                    screenName.contains("commercial_notifications_list");
            if (isCommercial && notifTwinpush != null) {
                AppLog.d(TAG, "Se detectó push comercial, screenName -> " + screenName);
                String commercialCategory = notifTwinpush.getCustomProperties().get("cc");
                String commercialProduct = notifTwinpush.getCustomProperties().get("pr");
                String commercialSubproduct = notifTwinpush.getCustomProperties().get("sp");
                AppLog.d(TAG, "commercialCategory Twinpush-> " + commercialCategory);
                AppLog.d(TAG, "product Twinpush-> " + commercialProduct);
                AppLog.d(TAG, "subproduct Twinpush-> " + commercialSubproduct);
                logAnalytics(
                        AnalyticsPromotions.Companion.getParamsCommercialPushNotification(notifIdentifier, notifName, contentIdentifier, screenName,
                                commercialCategory, commercialProduct, commercialSubproduct), "event_open");
            }
        } else {
            AppLog.d(TAG, "No se detectó promocion, screenName -> null");
            logAnalytics(params, "watchPushNotification");
        }
    }

    /**
     * One constant for each table that clearCache can empty.
     */
    public enum CacheType {
        EVENTS_CACHE,
        NEWS_CACHE,
        PROMOTIONS_CACHE,
        CHALLENGES_CACHE
    }

    /**
     * Implemented by the caller. Every screen change, bus event and webview request made by this
     * class goes through it.
     */
    public interface NotificationNavigationInterface {
        void onGoToDestiny(BaseItem item);

        /**
         * finish is a Boolean vararg. Handlers here pass true, or nothing for the general and
         * universitasxxi screens.
         */
        void onGotoScreen(Class<? extends Activity> cls, Bundle bundle, Boolean... finish);

        void onPostEvent(AppCrueBusNavigationEvent event);

        /**
         * Called once per valid TwinPush notification, before its target is routed.
         */
        void onTwinpushNotifOpen(PushNotification pushNotification);
    }

    /**
     * Common view of either notification kind. Fields default to empty strings, but fillData can
     * set them to null from missing values.
     */
    public static class NotificationContents {
        public String source = "";
        public String targetType = "";
        public String targetId = "";
        public String showDisclaimerLink = "";
        public String title = "";

        public String messageId = "";

        public void fillData(Object nObject) {
            if (nObject instanceof FirebaseNotification) {
                source = "firebase_notification";
                FirebaseNotification notification = (FirebaseNotification) nObject;
                // A missing Firebase target type stays null, which checkTargetDestiny then maps to
                // notifications_list.
                targetType = notification.getTargetType() != null ? notification.getTargetType() : null;
                targetId = notification.getTargetId();
                title = notification.getTitle();

                messageId = notification.getMessageId();
            } else if (nObject instanceof PushNotification) {
                source = "notification";
                PushNotification notification = (PushNotification) nObject;
                // TwinPush values come from the custom properties map, so a missing key yields
                // null, not an empty string.
                targetType = notification.getCustomProperties().get("target");
                targetId = notification.getCustomProperties().get("target_id");
                String tempTitle = notification.getCustomProperties().get("title");
                // A non-empty "title" custom property wins. A missing or empty one falls back to
                // the notification's own title.
                title = (tempTitle == null || tempTitle.isEmpty()) ? notification.getTitle() : tempTitle;
                showDisclaimerLink = notification.getCustomProperties().get("show_disclaimer_link");
                messageId = notification.getId();
            }
        }
    }

}
