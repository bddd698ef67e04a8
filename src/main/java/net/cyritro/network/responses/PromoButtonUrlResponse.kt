/*
 * Holds an access token and a redirect URL, which Gson fills through the serialized names or
 * CREATOR rebuilds from a Parcel. The only constructor is private and reads from a Parcel, so
 * parcel-built instances come only from CREATOR.createFromParcel. The init block and writeToParcel
 * must handle the two strings in the same order.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PromoButtonUrlResponse private constructor(`in`: Parcel) : Parcelable {
    @SerializedName("accessToken")
    var accessToken: String? = ""

    @SerializedName("redirectUrl")
    var redirectUrl: String? = ""

    /**
     * Runs after the property initializers, so the empty-string defaults are replaced by whatever
     * the parcel holds, null included.
     */
    init {
        this.accessToken = `in`.readString()
        this.redirectUrl = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The output is labelled with the same text as TAG.
     */
    override fun toString(): String {
        return ("TutorialsResponse{" + ", mAccessToken='"
                + this.accessToken + '\''.toString() + ", mRedirectUrl=" + this.redirectUrl + '}'.toString())
    }

    /**
     * Writes accessToken and then redirectUrl, the order in which the init block reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.accessToken)
        dest.writeString(this.redirectUrl)
    }

    companion object {
        const val TAG = "TutorialsResponse"

        @JvmField
        val CREATOR: Parcelable.Creator<PromoButtonUrlResponse> = object : Parcelable.Creator<PromoButtonUrlResponse> {
            override fun createFromParcel(source: Parcel): PromoButtonUrlResponse {
                return PromoButtonUrlResponse(source)
            }

            override fun newArray(size: Int): Array<PromoButtonUrlResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
