package net.cyritro.utils.notifications;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.twincoders.twinpush.sdk.TwinPushSDK;
import com.twincoders.twinpush.sdk.notifications.PushNotification;

import net.cyritro.AppCrueApplication;
import net.cyritro.global.models.FirebaseNotification;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.tesa.TesaUtils;

/**
 * The app's Firebase messaging service: a received push that leads somewhere (it has a target) is kept as
 * the pending notification, which the home opens after sign-in, and so is a push the user opened from the
 * push service; a new messaging token goes to the TESA SDK.
 */
public class AppCrueMessagingService extends FirebaseMessagingService {

    public static final String TAG = "AppCrueMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        FirebaseNotification notification = FirebaseNotification.fromRemoteMessage(message);
        AppLog.d(TAG, "onMessageReceived: " + notification.getMessageId() + " -> " + notification.getTargetType());
        if (notification.getTargetType() == null) {
            return;
        }
        AppCrueApplication.Companion.getAppInstance().getDBManager()
                .setPendingNotification(new Gson().toJson(new NotifPendingInfo(notification, null)));
    }

    /** Keeps the push that the push service started a screen with (the user opened it) as the pending one. */
    public static void keepOpenedPush(Intent intent) {
        if (intent != null && intent.getSerializableExtra(TwinPushSDK.EXTRA_NOTIFICATION) instanceof PushNotification) {
            PushNotification push = (PushNotification) intent.getSerializableExtra(TwinPushSDK.EXTRA_NOTIFICATION);
            intent.removeExtra(TwinPushSDK.EXTRA_NOTIFICATION);
            AppCrueApplication.Companion.getAppInstance().getDBManager()
                    .setPendingNotification(new Gson().toJson(new NotifPendingInfo(null, push)));
        }
    }

    @Override
    public void onNewToken(String token) {
        TesaUtils.Companion.getInstance().saveToken(this, token);
    }
}
