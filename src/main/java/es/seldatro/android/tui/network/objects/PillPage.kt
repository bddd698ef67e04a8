/*
 * Describes one page of content with a title, image, body text and an optional labelled link, all
 * nullable. It carries both Gson and Jackson annotations, so either library maps the same JSON
 * names.
 */
package es.seldatro.android.tui.network.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * Jackson skips JSON fields this class lacks rather than failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PillPage {
    @SerializedName("title")
    @JsonProperty("title")
    var title: String? = null
    @SerializedName("image")
    @JsonProperty("image")
    var image: String? = null
    @SerializedName("content")
    @JsonProperty("content")
    var content: String? = null
    @SerializedName("textLink")
    @JsonProperty("textLink")
    var textLink: String? = null
    @SerializedName("link")
    @JsonProperty("link")
    var link: String? = null
    @SerializedName("pageId")
    @JsonProperty("pageId")
    var pageId: Int? = null
}
