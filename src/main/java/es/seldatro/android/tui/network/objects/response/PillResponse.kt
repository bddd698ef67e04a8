/*
 * Holds one pill as sent by the backend: an id, title, icon, icon colour, context and a list of
 * pages. toPillDao copies it into a PillEntity.
 */
package es.seldatro.android.tui.network.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import es.seldatro.android.tui.network.objects.PillPage
import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
class PillResponse {

    @SerializedName("pillId")
    @JsonProperty("pillId")
    var pillId: Int? = null
        private set

    @SerializedName("title")
    @JsonProperty("title")
    var title: String? = null
        private set

    @SerializedName("icon")
    @JsonProperty("icon")
    var icon: String? = null
        private set

    @SerializedName("iconColor")
    @JsonProperty("iconColor")
    var iconColor: String? = null
        private set

    @SerializedName("context")
    @JsonProperty("context")
    var context: String? = null
        private set

    /**
     * Pages are read straight into PillPage objects, and the list stays null when the key is
     * absent.
     */
    @SerializedName("pillPageList")
    @JsonProperty("pillPageList")
    var pillPageList: ArrayList<PillPage>? = null
        private set
}
