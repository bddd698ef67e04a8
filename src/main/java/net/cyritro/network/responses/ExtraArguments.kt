/*
 * Carries one optional RSSI string, which Gson fills through its serialized name and which moves
 * between Android components as a Parcelable.
 */
package net.cyritro.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExtraArguments(@SerializedName("RSSI") val RSSI: String? = null) : Parcelable {

    /**
     * Reads back the single string that writeToParcel writes, so a null RSSI comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(RSSI)
    }

    /**
     * Because the companion is named CREATOR, it is exposed as the static CREATOR field that
     * Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<ExtraArguments> {
        override fun createFromParcel(parcel: Parcel): ExtraArguments {
            return ExtraArguments(parcel)
        }

        override fun newArray(size: Int): Array<ExtraArguments?> {
            return arrayOfNulls(size)
        }
    }
}
