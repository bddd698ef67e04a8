/*
 * A Parcelable with no fields: writeToParcel writes nothing and the parcel constructor reads
 * nothing. A parcelled instance therefore comes back as a fresh, empty object, reached only
 * through CREATOR.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

/** One promotions category of a promotions answer (PromotionsResponse). */
public class PromoCategory implements Parcelable {

    private PromoCategory(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PromoCategory> CREATOR = new Creator<PromoCategory>() {
        @Override
        public PromoCategory createFromParcel(Parcel in) {
            return new PromoCategory(in);
        }

        @Override
        public PromoCategory[] newArray(int size) {
            return new PromoCategory[size];
        }
    };
}
