/*
 * Turns a Firebase RemoteMessage's data map into a push model holding the message id, title, alert
 * text, target type and target id, and carries it between components as a Parcelable.
 * fromRemoteMessage builds one from a received message; the public constructor builds one from
 * values given directly. All five fields are strings and go through the parcel in declaration
 * order.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.RemoteMessage;

import net.cyritro.utils.notifications.NotifCustomKeys;

import java.util.Map;

/**
 * A push received through Firebase messaging, read from its data (the NotifCustomKeys keys).
 */
public class FirebaseNotification implements Parcelable {

    private String messageId;
    private String title;
    private String alert;
    private String targetType;
    private String targetId;

    public FirebaseNotification(String messageId, String title, String alert, String targetType, String targetId) {
        this.messageId = messageId;
        this.title = title;
        this.alert = alert;
        this.targetType = targetType;
        this.targetId = targetId;
    }

    /** Reads the push from the message's data; the data's message_id wins over the message's id. */
    public static FirebaseNotification fromRemoteMessage(RemoteMessage message) {
        // The data payload is a string map. Keys absent from it give null fields, so every getter
        // may return null.
        Map<String, String> data = message.getData();
        String messageId = data.get(NotifCustomKeys.KEY_MESSAGE_ID);
        // With a KEY_MESSAGE_ID value "m1" in the data and a message id "x", the id is "m1".
        // Without that key it falls back to "x", which can itself be null.
        return new FirebaseNotification(messageId != null ? messageId : message.getMessageId(),
                data.get(NotifCustomKeys.KEY_TITLE), data.get(NotifCustomKeys.KEY_ALERT),
                data.get(NotifCustomKeys.KEY_TARGET), data.get(NotifCustomKeys.KEY_TARGET_ID));
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Changing one side without the
     * other shifts every later field.
     */
    protected FirebaseNotification(Parcel in) {
        messageId = in.readString();
        title = in.readString();
        alert = in.readString();
        targetType = in.readString();
        targetId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(title);
        dest.writeString(alert);
        dest.writeString(targetType);
        dest.writeString(targetId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable machinery uses CREATOR to rebuild instances from a parcel and to size typed
     * arrays.
     */
    public static final Creator<FirebaseNotification> CREATOR = new Creator<FirebaseNotification>() {
        @Override
        public FirebaseNotification createFromParcel(Parcel in) {
            return new FirebaseNotification(in);
        }

        @Override
        public FirebaseNotification[] newArray(int size) {
            return new FirebaseNotification[size];
        }
    };

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getAlert() {
        return alert;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTargetId() {
        return targetId;
    }
}
