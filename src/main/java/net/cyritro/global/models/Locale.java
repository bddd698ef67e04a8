package net.cyritro.global.models;

import com.google.gson.annotations.SerializedName;

/** A language the app offers (code such as "es", "en"; name as the app info gives it). */
public class Locale {
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
