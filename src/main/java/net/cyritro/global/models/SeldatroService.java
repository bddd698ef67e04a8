/*
 * Holds six partner-module server URLs, as Gson reads them from the app info JSON by the keys of
 * the same names. There are no setters. Each field stays null when its key is missing. The getters
 * return the strings as stored, with no check of scheme or format.
 */
package net.cyritro.global.models;

import com.google.gson.annotations.SerializedName;

/** The servers of the card and partner modules that the app info gives. */
public class SeldatroService {
    @SerializedName("tuiUrl")
    private String tuiUrl;
    @SerializedName("attendanceUrl")
    private String attendanceUrl;
    @SerializedName("elatecUrl")
    private String elatecUrl;
    @SerializedName("iseoUrl")
    private String iseoUrl;
    @SerializedName("qrActivationUrl")
    private String qrActivationUrl;
    @SerializedName("saltoUrl")
    private String saltoUrl;

    public String getTuiUrl() {
        return tuiUrl;
    }

    public String getAttendanceUrl() {
        return attendanceUrl;
    }

    public String getElatecUrl() {
        return elatecUrl;
    }

    public String getIseoUrl() {
        return iseoUrl;
    }

    public String getQrActivationUrl() {
        return qrActivationUrl;
    }

    public String getSaltoUrl() {
        return saltoUrl;
    }
}
