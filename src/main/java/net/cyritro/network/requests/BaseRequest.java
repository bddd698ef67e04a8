package net.cyritro.network.requests;

import com.google.gson.annotations.SerializedName;

/** Body of a request that carries the session token. */
public class BaseRequest {
    @SerializedName("accessToken")
    private final String accessToken;

    public BaseRequest(String accessToken) {
        this.accessToken = accessToken;
    }
}
