/*
 * A parcelable set of BLE settings, all stored as strings that default to empty. areDataValid
 * needs a non-blank key, a non-blank protocol and, for the mobile badge protocol, a field of at
 * least 8 bytes.
 */
package es.seldatro.android.didenty.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BLEParams(
    val protocolType: String = "",
    val key: String = "",
    val deviceName: String = "",
    val field: String = "",
    val manufacturerId: String = "",
    val minimumTransmissionThreshold: String = "",
    val readerSearchTime: String = "",
    val serviceUuid: String = ""
) : Parcelable {

    fun areDataValid(): Boolean {
        return isFieldValid() && isKeyValid() && isProtocolValid()
    }

    /**
     * Length is counted in UTF-8 bytes, not characters. So "abcd" (4 bytes) fails, while "ääää" (8
     * bytes) passes.
     */
    fun isFieldValid() =
        !isMobileBadgeProtocol() ||
                (isMobileBadgeProtocol() && field.toByteArray().size >= 8)

    fun isKeyValid() = key.isNotBlank()

    fun isProtocolValid() =
        protocolType.isNotBlank()

    fun isIOSReader(): Boolean {
        return manufacturerId == "IOS"
    }
}
