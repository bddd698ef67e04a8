/*
 * Immutable body of the POST content request. Gson writes its five fields under the names in the
 * annotations, and the getters expose them to callers. The GET variant of the request sends the
 * same values as query parameters instead.
 */
package net.cyritro.network.requests;

import com.google.gson.annotations.SerializedName;

/** Body of the signed-in content request: one page of a destination's items. */
public class ContentInfoRequest {
    @SerializedName("token")
    private final String token;
    @SerializedName("language")
    private final String language;
    @SerializedName("destinyType")
    private final String destinyType;
    @SerializedName("keyName")
    private final String keyName;
    /**
     * A primitive is always written, even as 0; a null String field is left out under Gson's
     * default settings.
     */
    @SerializedName("fromPosition")
    private final int fromPosition;

    public ContentInfoRequest(String token, String language, String destinyType, String keyName, int fromPosition) {
        this.token = token;
        this.language = language;
        this.destinyType = destinyType;
        this.keyName = keyName;
        this.fromPosition = fromPosition;
    }

    public String getToken() {
        return token;
    }

    public String getLanguage() {
        return language;
    }

    public String getDestinyType() {
        return destinyType;
    }

    public String getKeyName() {
        return keyName;
    }

    public int getFromPosition() {
        return fromPosition;
    }
}
