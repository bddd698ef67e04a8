package net.cyritro.global.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One promotion (benefit) of the university's partners. */
public class Promotion {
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
}
