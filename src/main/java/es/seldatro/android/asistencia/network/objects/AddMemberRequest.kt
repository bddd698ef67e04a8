/*
 * Holds the app and device version details sent with an add-member request. It serializes under
 * the same key names for both Jackson and Gson.
 */
package es.seldatro.android.asistencia.network.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Jackson skips unknown JSON properties when reading this class. All seven fields are non-null
 * strings, and each wire key is set twice, once per library. A key changed in only one annotation
 * makes the two serializers produce different JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddMemberRequest(@JsonProperty("appPpalVersion")
                           @SerializedName("appPpalVersion")
                           val appPpalVersion: String,
                            @JsonProperty("appVersion")
                           @SerializedName("appVersion")
                           val appVersion: String,
                            @JsonProperty("osid")
                           @SerializedName("osid")
                           val osid: String,
                            @JsonProperty("osversion")
                           @SerializedName("osversion")
                           val osversion: String,
                            @JsonProperty("trademark")
                           @SerializedName("trademark")
                           val trademark: String,
                            @JsonProperty("model")
                           @SerializedName("model")
                           val model: String,
                            @JsonProperty("sdkVersion")
                           @SerializedName("sdkVersion")
                           val sdkVersion: String) : Serializable
