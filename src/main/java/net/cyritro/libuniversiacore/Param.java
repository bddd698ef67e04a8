/*
 * A name/value pair that Gson reads from JSON under the keys "name" and "value", and that Android
 * components pass to each other as a Parcelable. The parcel constructor reads the two strings back
 * in the order writeToParcel writes them, and CREATOR rebuilds instances from a parcel.
 */
package net.cyritro.libuniversiacore;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** One name/value parameter of a destination (query parameter, intent extra ...). */
public class Param implements Parcelable {
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    public Param(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Reads must mirror writeToParcel: name first, then value; changing the order on one side
     * alone would swap the fields.
     */
    protected Param(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<Param> CREATOR = new Creator<Param>() {
        @Override
        public Param createFromParcel(Parcel in) {
            return new Param(in);
        }

        @Override
        public Param[] newArray(int size) {
            return new Param[size];
        }
    };
}
