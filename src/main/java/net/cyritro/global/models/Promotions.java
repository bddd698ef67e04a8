/*
 * Holds one page of promotions and the highlighted one as Gson reads them, and is parcelled as
 * part of its answer. The items go through writeTypedList and createTypedArrayList using
 * Promotion.CREATOR. The super promo goes through writeParcelable and readParcelable, after the
 * items.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotions block of a promotions answer (PromotionsResponse): one page of promotions and the
 * highlighted one (super promo, null when none); parcelled as the response is.
 */
public class Promotions implements Parcelable {
    @SerializedName("items")
    private List<Promotion> mItems;
    @SerializedName("superPromo")
    private Promotion mSuperPromo;

    public List<Promotion> getItems() {
        return mItems;
    }

    public Promotion getSuperPromo() {
        return mSuperPromo;
    }

    /**
     * Private and used only by CREATOR. Gson creates instances without calling a constructor, so
     * fields absent from the JSON stay null.
     */
    private Promotions(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so mItems can still be
        // null after the round trip.
        mItems = in.createTypedArrayList(Promotion.CREATOR);
        // A null super promo is written as a null marker and reads back as null.
        mSuperPromo = in.readParcelable(Promotion.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mItems);
        dest.writeParcelable(mSuperPromo, flags);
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
