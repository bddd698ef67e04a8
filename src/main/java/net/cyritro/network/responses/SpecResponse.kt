/*
 * Holds an access token and optional extra arguments, which Gson fills through the serialized
 * names or the companion CREATOR rebuilds from a Parcel. The init block reads the token and then
 * the nested ExtraArguments, the same order writeToParcel writes them.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SpecResponse private constructor(parcel: Parcel) : Parcelable {

    @SerializedName("accessToken")
    var accessToken: String? = null

    @SerializedName("extraArguments")
    var extraArguments: ExtraArguments? = null

    init {
        accessToken = parcel.readString()
        // Passes the class loader of ExtraArguments so its creator can be resolved, and a null
        // written here reads back as null.
        extraArguments = parcel.readParcelable(ExtraArguments::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeParcelable(extraArguments, flags)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android requires.
     */
    companion object CREATOR : Parcelable.Creator<SpecResponse> {
        override fun createFromParcel(parcel: Parcel): SpecResponse {
            return SpecResponse(parcel)
        }

        override fun newArray(size: Int): Array<SpecResponse?> {
            return arrayOfNulls(size)
        }
    }
}
