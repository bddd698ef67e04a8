/*
 * Holds Bluetooth Low Energy device and screen settings as optional strings read from JSON by
 * Jackson, and flattens them into a string map for code that takes key/value pairs. Every field is
 * nullable and defaults to null, so an instance can be built from a partial JSON object or with no
 * arguments. toHashMap copies only the fields that are set.
 */
package es.seldatro.android.tui.network.objects

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.HashMap

/**
 * Numbers such as manufacturerId, readerSearchTime and minimumTransmissionThreshold stay as text
 * here, so any parsing is left to whoever reads them.
 */
data class BleParams(
    @JsonProperty("commErrorLabel") val commErrorLabel: String? = null,
    @JsonProperty("commWarningLabel") val commWarningLabel: String? = null,
    @JsonProperty("deviceImage") val deviceImage: String? = null,
    @JsonProperty("deviceName") val deviceName: String? = null,
    @JsonProperty("field") val field: String? = null,
    @JsonProperty("key") val key: String? = null,
    @JsonProperty("mainActionLabel") val mainActionLabel: String? = null,
    @JsonProperty("mainTitleLabel") val mainTitleLabel: String? = null,
    @JsonProperty("manufacturerId") val manufacturerId: String? = null,
    @JsonProperty("minimumTransmissionThreshold") val minimumTransmissionThreshold: String? = null,
    @JsonProperty("notFoundErrorLabel") val notFoundErrorLabel: String? = null,
    @JsonProperty("protocolType") val protocolType: String? = null,
    @JsonProperty("readerSearchTime") val readerSearchTime: String? = null,
    @JsonProperty("secundaryActionLabel") val secundaryActionLabel: String? = null,
    @JsonProperty("secundaryCommErrorLabel") val secundaryCommErrorLabel: String? = null,
    @JsonProperty("secundaryNotFoundErrorLabel") val secundaryNotFoundErrorLabel: String? = null,
    @JsonProperty("serviceUuid") val serviceUuid: String? = null
) {
    /**
     * Builds a new map on each call, so the caller may change it without touching this object.
     * Keys are the same as the JSON property names. A null field adds no entry instead of a null
     * value: with only deviceName and serviceUuid set, the map has two entries.
     */
    fun toHashMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        commErrorLabel?.let { map["commErrorLabel"] = it }
        commWarningLabel?.let { map["commWarningLabel"] = it }
        deviceImage?.let { map["deviceImage"] = it }
        deviceName?.let { map["deviceName"] = it }
        field?.let { map["field"] = it }
        key?.let { map["key"] = it }
        mainActionLabel?.let { map["mainActionLabel"] = it }
        mainTitleLabel?.let { map["mainTitleLabel"] = it }
        manufacturerId?.let { map["manufacturerId"] = it }
        minimumTransmissionThreshold?.let { map["minimumTransmissionThreshold"] = it }
        notFoundErrorLabel?.let { map["notFoundErrorLabel"] = it }
        protocolType?.let { map["protocolType"] = it }
        readerSearchTime?.let { map["readerSearchTime"] = it }
        secundaryActionLabel?.let { map["secundaryActionLabel"] = it }
        secundaryCommErrorLabel?.let { map["secundaryCommErrorLabel"] = it }
        secundaryNotFoundErrorLabel?.let { map["secundaryNotFoundErrorLabel"] = it }
        // Adding a constructor field needs a matching line here, or that field is left out of the
        // map.
        serviceUuid?.let { map["serviceUuid"] = it }
        return map
    }
}
