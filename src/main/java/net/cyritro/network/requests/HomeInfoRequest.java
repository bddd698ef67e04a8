/*
 * Gson body for the home POST: the token has no setter, but setLocale can replace the language
 * after construction.
 */
package net.cyritro.network.requests;

import com.google.gson.annotations.SerializedName;

/** Body of the home request: the session token and the app's language. */
public class HomeInfoRequest {
    @SerializedName("accessToken")
    private String accessToken;
    /**
     * Serialized under the key "locale"; when RequestManager builds the body, this holds
     * LocaleHelper's language code.
     */
    @SerializedName("locale")
    private String locale;

    public HomeInfoRequest(String accessToken, String locale) {
        this.accessToken = accessToken;
        this.locale = locale;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
