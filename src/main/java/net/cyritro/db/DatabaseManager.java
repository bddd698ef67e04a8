package net.cyritro.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's local cache of downloaded content (news, events, challenges, promotions, as the raw
 * answers) and of the last push notification still to be shown. Kept in a private preferences file
 * so that it survives a restart; a content push clears the matching cache.
 */
public class DatabaseManager {
    private static final String FILE = "AppCrueDatabase";
    private static final String NEWS = "news";
    private static final String EVENTS = "events";
    private static final String CHALLENGES = "challenges";
    private static final String PROMOTIONS = "promotions";
    private static final String PENDING = "pending_notification";

    private final SharedPreferences mStore;

    public DatabaseManager(Context context) {
        mStore = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void clearNews() {
        mStore.edit().remove(NEWS).apply();
    }

    public void clearEvents() {
        SharedPreferences.Editor editor = mStore.edit().remove(EVENTS);
        for (String key : mStore.getAll().keySet()) {
            if (!NEWS.equals(key) && !CHALLENGES.equals(key) && !PROMOTIONS.equals(key) && !PENDING.equals(key)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /** Keeps the last events answer of a source (the events list, a widget ...) as JSON. */
    public void setEvents(Object events, String source) {
        mStore.edit().putString(source, new com.google.gson.Gson().toJson(events)).apply();
    }

    /** The last events answer of the source as JSON, or null. */
    public String getEvents(String source) {
        return mStore.getString(source, null);
    }

    public void clearChallenges() {
        mStore.edit().remove(CHALLENGES).apply();
    }

    public void clearPromotions() {
        mStore.edit().remove(PROMOTIONS).apply();
    }

    /** Keeps the push payload (JSON) still to be opened. */
    public void setPendingNotification(String payload) {
        mStore.edit().putString(PENDING, payload).apply();
    }

    public PendingNotificationDataObject getPendingNotification() {
        return new PendingNotificationDataObject(mStore.getString(PENDING, null));
    }

    public void clearPendingNotification() {
        mStore.edit().remove(PENDING).apply();
    }

    /** The pending push notification, or an object with a null payload when there is none. */
    public static class PendingNotificationDataObject {
        private final String payload;

        public PendingNotificationDataObject(String payload) {
            this.payload = payload;
        }

        public String getPayload() {
            return payload;
        }

        /** The pending push read from the payload, or null when there is none. */
        public net.cyritro.utils.notifications.NotifPendingInfo getNotifPendingInfo() {
            return payload == null ? null
                    : new com.google.gson.Gson().fromJson(payload, net.cyritro.utils.notifications.NotifPendingInfo.class);
        }
    }
}
