/*
 * Holds one promotion as Gson reads it from JSON, and carries it between screens as a Parcelable.
 * Its fields are public and are also exposed through getters. writeToParcel writes id, title,
 * image, product, subproduct, commercial category and the category id list in that order, and the
 * parcel constructor reads them back in the same order.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import java.util.List;

/** One promotion (benefit) of the university's partners. */
public class Promotion implements Parcelable {
    /**
     * The id is a boxed Integer, so an absent id stays null. writeValue carries that null through
     * the parcel.
     */
    @SerializedName("id")
    public Integer mId;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("image")
    public String mImage;
    @SerializedName("product")
    public String mProduct;
    @SerializedName("subproduct")
    public String mSubproduct;
    @SerializedName("commercialCategory")
    public String mCommercialCategory;
    @SerializedName("promotionsCategoriesIds")
    public List<Integer> mPromotionsCategoriesIds;

    public Integer getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getImage() {
        return mImage;
    }

    public String getProduct() {
        return mProduct;
    }

    public String getSubproduct() {
        return mSubproduct;
    }

    public String getCommercialCategory() {
        return mCommercialCategory;
    }

    public List<Integer> getPromotionsCategoriesIds() {
        return mPromotionsCategoriesIds;
    }

    // Parcelable (a screen opens the promotion detail with it).
    public Promotion() {
    }

    /**
     * The read order must match writeToParcel field for field. A mismatch silently puts values
     * into the wrong fields.
     */
    protected Promotion(Parcel in) {
        mId = (Integer) in.readValue(Integer.class.getClassLoader());
        mTitle = in.readString();
        mImage = in.readString();
        mProduct = in.readString();
        mSubproduct = in.readString();
        mCommercialCategory = in.readString();
        // readList only appends to an existing list, so one is created first. After unparcelling
        // the field is never null: a null list on the writing side comes back empty.
        mPromotionsCategoriesIds = new ArrayList<>();
        in.readList(mPromotionsCategoriesIds, Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mId);
        dest.writeString(mTitle);
        dest.writeString(mImage);
        dest.writeString(mProduct);
        dest.writeString(mSubproduct);
        dest.writeString(mCommercialCategory);
        // writeList stores each Integer as a typed value, which readList turns back into Integers
        // using the given class loader.
        dest.writeList(mPromotionsCategoriesIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel in) {
            return new Promotion(in);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };
}
