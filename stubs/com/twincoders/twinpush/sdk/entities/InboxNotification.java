// Stand-in for the TwinPush push SDK (com.twincoders.twinpush.sdk), which no registry serves:
// one entry of the user's push inbox, with only the members the app calls.
package com.twincoders.twinpush.sdk.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.twincoders.twinpush.sdk.notifications.PushNotification;

import java.util.Date;

public class InboxNotification implements Parcelable {
    private String id;
    private PushNotification notification;
    private Date createdAt;

    public InboxNotification() {}

    public InboxNotification(String id, PushNotification notification, Date createdAt) {
        this.id = id;
        this.notification = notification;
        this.createdAt = createdAt;
    }

    public String getId() { return id; }
    public PushNotification getNotification() { return notification; }
    public Date getCreatedAt() { return createdAt; }

    protected InboxNotification(Parcel in) {
        id = in.readString();
        notification = (PushNotification) in.readSerializable();
        long time = in.readLong();
        createdAt = time < 0 ? null : new Date(time);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeSerializable(notification);
        dest.writeLong(createdAt == null ? -1 : createdAt.getTime());
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<InboxNotification> CREATOR = new Creator<InboxNotification>() {
        @Override
        public InboxNotification createFromParcel(Parcel in) { return new InboxNotification(in); }

        @Override
        public InboxNotification[] newArray(int size) { return new InboxNotification[size]; }
    };
}
