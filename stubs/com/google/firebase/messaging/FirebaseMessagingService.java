// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), not served here: the service the
// messaging SDK hands a received message and a new registration token to (no push service reaches it).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** A message has arrived for this app. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The app's registration token is new (first start, or renewed). */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
