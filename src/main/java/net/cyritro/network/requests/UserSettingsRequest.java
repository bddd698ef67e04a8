package net.cyritro.network.requests;

import com.google.gson.annotations.SerializedName;

/** Body of the signed-in settings requests: the session token, and for a subscription change its category and state. */
public class UserSettingsRequest {
    @SerializedName("token")
    private final String token;
    @SerializedName("key")
    private final String key;
    @SerializedName("subscribe")
    private final Boolean subscribe;

    public UserSettingsRequest(String token, String key, Boolean subscribe) {
        this.token = token;
        this.key = key;
        this.subscribe = subscribe;
    }
}
