package net.cyritro.network.requests;

import com.google.gson.annotations.SerializedName;

/** Body of a disclaimer change of the signed-in user: which disclaimer (or COMMERCIAL_PUSH) and its new state. */
public class DisclaimerUpdateRequest {
    @SerializedName("token")
    private final String token;
    @SerializedName("type")
    private final String type;
    @SerializedName("accepted")
    private final boolean accepted;

    public DisclaimerUpdateRequest(String token, String type, boolean accepted) {
        this.token = token;
        this.type = type;
        this.accepted = accepted;
    }
}
