// Stand-in for the TwinPush push SDK (com.twincoders.twinpush.sdk), which no registry serves.
// No push service is reached: the device id is made once per install, and the user's inbox is
// the list this process holds (deliver() adds an entry, as a push received on this device would); open() is
// the user opening a push (the app's launch screen starts with it), onNotificationOpen() the app's report of it.
package com.twincoders.twinpush.sdk;

import android.content.Context;

import com.twincoders.twinpush.sdk.entities.InboxNotification;
import com.twincoders.twinpush.sdk.notifications.PushNotification;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class TwinPushSDK {

    public interface GetInboxListener {
        void onSuccess(List<InboxNotification> inbox, int totalPages);

        void onError(Exception exception);
    }

    private static TwinPushSDK sInstance;

    private final String mDeviceId;
    private final List<InboxNotification> mInbox = new ArrayList<>();

    private TwinPushSDK(Context context) {
        android.content.SharedPreferences prefs =
                context.getApplicationContext().getSharedPreferences("twinpush_stub", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        mDeviceId = id;
    }

    public static synchronized TwinPushSDK getInstance(Context context) {
        if (sInstance == null) sInstance = new TwinPushSDK(context);
        return sInstance;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    private final java.util.Map<String, Object> mProperties = new java.util.LinkedHashMap<>();

    /** Sets (a null value: removes) one property of this device, as the push service segments by them. */
    public synchronized void setProperty(String name, Object value) {
        if (value == null) mProperties.remove(name);
        else mProperties.put(name, value);
    }

    /** The device's properties as set so far. */
    public synchronized java.util.Map<String, Object> getProperties() {
        return new java.util.LinkedHashMap<>(mProperties);
    }

    /** The extra of the intent that starts the app's launch screen when the user opens a push. */
    public static final String EXTRA_NOTIFICATION = "twinpush_notification";

    private final List<String> mOpened = new ArrayList<>();

    /** The user opens a push shown on this device: the app's launch screen starts with it. */
    public void open(Context context, PushNotification notification) {
        android.content.Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        context.startActivity(launch.putExtra(EXTRA_NOTIFICATION, notification)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The app tells that it has opened the push's screen. */
    public synchronized void onNotificationOpen(PushNotification notification) {
        mOpened.add(notification.getId());
    }

    /** The ids of the pushes the app has told it opened, oldest first. */
    public synchronized List<String> getOpenedIds() {
        return new ArrayList<>(mOpened);
    }

    /** Puts a push in the inbox, newest first. */
    public synchronized void deliver(PushNotification notification) {
        mInbox.add(0, new InboxNotification(notification.getId(), notification, new Date()));
    }

    /**
     * One page (0-based) of the inbox, leaving out entries whose "tags" custom property names one of
     * noTags and, when tags is given, keeping only those that name one of tags.
     */
    public synchronized void getUserInbox(int page, int resultsPerPage, List<String> tags, List<String> noTags,
                                          GetInboxListener listener) {
        List<InboxNotification> kept = new ArrayList<>();
        for (InboxNotification entry : mInbox) {
            String entryTags = entry.getNotification().getCustomProperties().get("tags");
            List<String> names = entryTags == null ? new ArrayList<>() : List.of(entryTags.split(","));
            if (noTags != null && names.stream().anyMatch(noTags::contains)) continue;
            if (tags != null && !tags.isEmpty() && names.stream().noneMatch(tags::contains)) continue;
            kept.add(entry);
        }
        if (page < 0 || resultsPerPage < 1) {
            listener.onError(new IllegalArgumentException("page " + page + ", size " + resultsPerPage));
            return;
        }
        int from = Math.min(page * resultsPerPage, kept.size());
        int to = Math.min(from + resultsPerPage, kept.size());
        int totalPages = (kept.size() + resultsPerPage - 1) / resultsPerPage;
        listener.onSuccess(new ArrayList<>(kept.subList(from, to)), totalPages);
    }
}
