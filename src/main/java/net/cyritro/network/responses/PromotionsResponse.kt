/*
 * Carries promotions with pagination, an access token, a survey URL and promotion categories,
 * which Gson fills through the serialized names or CREATOR rebuilds from a Parcel. The private
 * constructor reads the parcel in declaration order: promotions and pagination in their property
 * initializers, then the token, the survey URL and the category list in the init block.
 * writeToParcel emits the same five values in the same sequence, and this shared order is what
 * lets CREATOR rebuild a matching object.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.Pagination
import net.cyritro.global.models.PromoCategory
import net.cyritro.global.models.Promotions

class PromotionsResponse private constructor(`in`: Parcel) : Parcelable {
    /**
     * This is read first from the parcel, using the class loader of Promotions to find its
     * creator, and a null written by writeParcelable reads back as null.
     */
    @SerializedName("promotions")
    val promotions: Promotions? =
        `in`.readParcelable<Promotions>(Promotions::class.java!!.getClassLoader())

    @SerializedName("pagination")
    val pagination: Pagination? =
        `in`.readParcelable<Pagination>(Pagination::class.java!!.getClassLoader())

    @SerializedName("accessToken")
    var accessToken: String? = ""

    @SerializedName("npsSurveyUrl")
    var npsSurveyUrl: String? = ""

    @SerializedName("categories")
    var listCategories: List<PromoCategory>? = ArrayList()

    /**
     * Runs after the two parcelable initializers above, so these values are read third to fifth
     * and replace the defaults.
     */
    init {
        this.accessToken = `in`.readString()
        this.npsSurveyUrl = `in`.readString()
        // Rebuilds each category through PromoCategory.CREATOR, and a null list written by
        // writeTypedList comes back as null.
        this.listCategories = `in`.createTypedArrayList<PromoCategory>(PromoCategory.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The npsSurveyUrl field is printed under the label mShowNpsSurvey.
     */
    override fun toString(): String {
        return ("PromotionsResponse{" + "mPromotions=" + this.promotions + ", mPagination=" + this.pagination
                + ", mAccessToken='" + this.accessToken + '\''.toString() + ", mShowNpsSurvey='" + this.npsSurveyUrl + '\''.toString()
                + ", mListCategories=" + this.listCategories + '}'.toString())
    }

    /**
     * The order must match the reads: two parcelables, then two strings, then the typed list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.promotions, flags)
        dest.writeParcelable(this.pagination, flags)
        dest.writeString(this.accessToken)
        dest.writeString(this.npsSurveyUrl)
        dest.writeTypedList(this.listCategories)
    }

    companion object {
        const val TAG = "PromotionsResponseData"

        @JvmField
        val CREATOR: Parcelable.Creator<PromotionsResponse> = object : Parcelable.Creator<PromotionsResponse> {
            override fun createFromParcel(source: Parcel): PromotionsResponse {
                return PromotionsResponse(source)
            }

            override fun newArray(size: Int): Array<PromotionsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
