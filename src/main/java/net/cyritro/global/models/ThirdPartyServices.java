package net.cyritro.global.models;

import com.google.gson.annotations.SerializedName;

/** The partner services the app info enables, with the servers the modules talk to. */
public class ThirdPartyServices {
    @SerializedName("tuiServerUrl")
    private String tuiServerUrl;
    @SerializedName("assistanceServerUrl")
    private String assistanceServerUrl;
    @SerializedName("twinpushActive")
    private boolean twinpushActive;
    @SerializedName("symposiumActive")
    private boolean symposiumActive;

    public String getTuiServerUrl() {
        return tuiServerUrl;
    }

    public String getAssistanceServerUrl() {
        return assistanceServerUrl;
    }

    public boolean isTwinpushActive() {
        return twinpushActive;
    }

    public boolean isSymposiumActive() {
        return symposiumActive;
    }
}
