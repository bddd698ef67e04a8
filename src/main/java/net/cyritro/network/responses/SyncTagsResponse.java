package net.cyritro.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** The user's profile tags as the backend has them now, as TwinPush properties. */
public class SyncTagsResponse {
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("twinpushProperties")
    private Map<String, Object> twinpushProperties;

    public String getAccessToken() {
        return accessToken;
    }

    public Map<String, Object> getTwinpushProperties() {
        return twinpushProperties;
    }
}
