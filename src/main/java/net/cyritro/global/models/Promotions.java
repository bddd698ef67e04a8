package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

/** The promotions block of a promotions answer (PromotionsResponse); parcelled as the response is. */
public class Promotions implements Parcelable {

    private Promotions(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Promotions> CREATOR = new Creator<Promotions>() {
        @Override
        public Promotions createFromParcel(Parcel in) {
            return new Promotions(in);
        }

        @Override
        public Promotions[] newArray(int size) {
            return new Promotions[size];
        }
    };
}
