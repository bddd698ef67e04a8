/*
 * Carries the paging block of a list answer, as Gson fills it, and parcels it along with the list.
 * All three fields are boxed Integers, so values missing from the JSON stay null. writeValue and
 * readValue keep those nulls through the parcel, in the order next, previous, total.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** Paging data of a list answer: the neighbour pages (null at either end) and the item count. */
public class Pagination implements Parcelable {

    @SerializedName("nextPage")
    private Integer nextPage;

    @SerializedName("prevPage")
    private Integer prevPage;

    @SerializedName("totalCount")
    private Integer totalCount;

    public Integer getNextPage() {
        return nextPage;
    }

    public Integer getPrevPage() {
        return prevPage;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    /**
     * The only constructor is private and used by CREATOR. With no no-argument constructor, Gson
     * allocates instances without running any constructor, so fields start null until filled from
     * JSON.
     */
    private Pagination(Parcel in) {
        nextPage = (Integer) in.readValue(Integer.class.getClassLoader());
        prevPage = (Integer) in.readValue(Integer.class.getClassLoader());
        totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in the parcel constructor.
        dest.writeValue(nextPage);
        dest.writeValue(prevPage);
        dest.writeValue(totalCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Pagination> CREATOR = new Creator<Pagination>() {
        @Override
        public Pagination createFromParcel(Parcel in) {
            return new Pagination(in);
        }

        @Override
        public Pagination[] newArray(int size) {
            return new Pagination[size];
        }
    };
}
