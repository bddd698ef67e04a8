package net.cyritro.libuniversiaconnect;

import com.google.gson.annotations.SerializedName;

/** The answer to a change of the user's accepted disclaimers: the (renewed) session token. */
public class LibConnectDisclaimersUpdateResponse {
    @SerializedName("accessToken")
    private String accessToken;

    public LibConnectDisclaimersUpdateResponse(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
