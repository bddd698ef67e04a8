/*
 * Holds one card as the backend sends it, with status, code type, dates, versions and a nested
 * render block, and toCardEntity maps it into a CardEntity for storage. Jackson parses both dates
 * from strings using the pattern given in @JsonFormat. Gson ignores that annotation, so under Gson
 * the dates follow however that Gson instance is set up. The status and code type strings become
 * enums only at mapping time, through UtilMappers.
 */
package es.seldatro.android.tui.network.objects.response

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import es.seldatro.android.tui.room.objects.CardEntity
import es.seldatro.android.tui.store.model.Iso7816
import es.seldatro.android.tui.utils.UtilMappers
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
 class CardResponse {

    @SerializedName("id")
    @JsonProperty("id")
    var id: Int? = null
        private set

    /**
     * The same string pattern is used for expiration below.
     */
    @SerializedName("renewal")
    @JsonProperty("renewal")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
    var renewal: Date? = null
        private set

    @SerializedName("facility")
    @JsonProperty("facility")
    var facility: String? = null
        private set

    @SerializedName("roleDescription")
    @JsonProperty("roleDescription")
    var roleDescription: String? = null
        private set

    @SerializedName("dataVersion")
    @JsonProperty("dataVersion")
    var dataVersion: Int? = null
        private set

    @SerializedName("iso7816")
    @JsonProperty("iso7816")
    var iso7816: Iso7816? = null
        private set

    @SerializedName("codeType")
    @JsonProperty("codeType")
    var codeType: String? = null
        private set

    @SerializedName("status")
    @JsonProperty("status")
    var status: String? = null
        private set

    @SerializedName("jsonVersion")
    @JsonProperty("jsonVersion")
    var jsonVersion: Int? = null
        private set

    @SerializedName("expiration")
    @JsonProperty("expiration")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
    var expiration: Date? = null
        private set

    @SerializedName("render")
    @JsonProperty("render")
    var render: CardRenderResponse? = null
        private set

    /**
     * Creates a new entity on every call, so changes to it do not affect this response.
     */
    fun toCardEntity(): CardEntity {
        var cardEntity = CardEntity()
        // A missing id becomes 0, so id 42 gives idBackend 42L, and null gives 0L.
        cardEntity.idBackend = this.id?.toLong() ?: 0
        cardEntity.renewal = this.renewal
        // A new UtilMappers is created for each lookup.
        cardEntity.status = UtilMappers().getCardStatusEnumFromString(status)
        cardEntity.facility = this.facility
        cardEntity.roleDescription = this.roleDescription
        cardEntity.dataVersion = this.dataVersion
        // When the JSON has no jsonVersion, the entity records version 2.
        cardEntity.jsonVersion = this.jsonVersion ?: 2
        cardEntity.codeType = UtilMappers().getCodeOutputTypeFromString(this.codeType)
        cardEntity.expiration = this.expiration
        // The render gets the raw Int id, not idBackend, so a missing id gives idBackend 0 but a
        // render id of null.
        cardEntity.render = render?.toCardRenderEntity(this.id)
        return cardEntity
    }
}
