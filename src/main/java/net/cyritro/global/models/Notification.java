/*
 * Holds one inbox notification as Gson reads it from backend JSON, and carries it between
 * components as a Parcelable. It has the same fields as CommercialNotification, minus the fromBank
 * flag. writeToParcel writes id, title, body, date, read in that order, and the parcel constructor
 * reads them back in the same order.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A notification of the user's inbox as the backend sends it. date is a Unix time, in seconds or
 * milliseconds. A Notification without id stands for the list's footer row.
 */
public class Notification implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("body")
    private String body;

    /**
     * date is a boxed Long, so a missing value stays null through the parcel. Seconds and
     * milliseconds are not told apart here; readers have to do that.
     */
    @SerializedName("date")
    private Long date;

    @SerializedName("read")
    private boolean read;

    /**
     * The no-argument constructor lets Gson create the instance before setting its fields from
     * JSON.
     */
    public Notification() {
    }

    protected Notification(Parcel in) {
        id = in.readString();
        title = in.readString();
        body = in.readString();
        date = (Long) in.readValue(Long.class.getClassLoader());
        // The read flag is one byte, and any nonzero byte reads back as true.
        read = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeValue(date);
        dest.writeByte((byte) (read ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public Long getDate() {
        return date;
    }

    public boolean isRead() {
        return read;
    }
}
