package es.seldatro.android.saltolock.data.network.objects

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An audit trail as the service receives it: the lock's audit data and the opening's details.
 */
class AuditTrailDTO : Serializable {

    @SerializedName("auditData")
    @JsonProperty("auditData")
    var auditData: String? = null

    @SerializedName("extraFields")
    @JsonProperty("extraFields")
    var extraFields: ExtraFieldsAuditDTO? = null
}
