package net.cyritro.utils.notifications;

import com.twincoders.twinpush.sdk.notifications.PushNotification;

import net.cyritro.global.models.FirebaseNotification;

/**
 * The push still to be opened: the Firebase or the TwinPush one, whichever service delivered it.
 * DatabaseManager keeps it (as JSON) until NotificationUtils routes it to its screen.
 */
public class NotifPendingInfo {

    private FirebaseNotification firebaseNotification;
    private PushNotification twinpushNotification;

    public NotifPendingInfo(FirebaseNotification firebaseNotification, PushNotification twinpushNotification) {
        this.firebaseNotification = firebaseNotification;
        this.twinpushNotification = twinpushNotification;
    }

    public FirebaseNotification getFirebaseNotification() {
        return firebaseNotification;
    }

    public PushNotification getTwinpushNotification() {
        return twinpushNotification;
    }
}
