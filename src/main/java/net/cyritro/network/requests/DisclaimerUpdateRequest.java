/*
 * Immutable body for the disclaimer-update POST: which disclaimer (type), the user's answer and
 * the session token.
 */
package net.cyritro.network.requests;

import com.google.gson.annotations.SerializedName;

/** Body of a change of the user's answer to one disclaimer. */
public class DisclaimerUpdateRequest {
    @SerializedName("accessToken")
    private final String accessToken;
    @SerializedName("type")
    private final String type;
    /**
     * A primitive, so false is written as false, never left out the way Gson drops a null.
     */
    @SerializedName("accepted")
    private final boolean accepted;

    public DisclaimerUpdateRequest(String accessToken, String type, boolean accepted) {
        this.accessToken = accessToken;
        this.type = type;
        this.accepted = accepted;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getType() {
        return type;
    }

    public boolean isAccepted() {
        return accepted;
    }
}
