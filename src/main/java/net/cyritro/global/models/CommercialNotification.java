/*
 * Holds one commercial notification as Gson reads it from backend JSON by the SerializedName keys,
 * and carries it between components as a Parcelable. There are getters but no setters. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them: id, title, body,
 * date, read, fromBank.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A commercial notification (benefits tab) as the backend sends it; fromBank marks those sent by
 * the bank. A CommercialNotification without id stands for the list's footer row.
 */
public class CommercialNotification implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("body")
    private String body;

    /**
     * date is a boxed Long, so a missing JSON value stays null. writeValue and readValue carry
     * that null through the parcel, which writeLong could not.
     */
    @SerializedName("date")
    private Long date;

    @SerializedName("read")
    private boolean read;

    @SerializedName("fromBank")
    private boolean fromBank;

    /**
     * The no-argument constructor lets Gson create the instance before filling its fields from
     * JSON.
     */
    public CommercialNotification() {
    }

    /**
     * The read order must match writeToParcel exactly. A new field has to go at the same position
     * in both, or every later field reads the wrong bytes.
     */
    protected CommercialNotification(Parcel in) {
        id = in.readString();
        title = in.readString();
        body = in.readString();
        date = (Long) in.readValue(Long.class.getClassLoader());
        // Each boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        read = in.readByte() != 0;
        fromBank = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeValue(date);
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeByte((byte) (fromBank ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable machinery looks up CREATOR to rebuild instances. newArray(3) returns an array
     * of three nulls.
     */
    public static final Creator<CommercialNotification> CREATOR = new Creator<CommercialNotification>() {
        @Override
        public CommercialNotification createFromParcel(Parcel in) {
            return new CommercialNotification(in);
        }

        @Override
        public CommercialNotification[] newArray(int size) {
            return new CommercialNotification[size];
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

    public boolean isFromBank() {
        return fromBank;
    }
}
