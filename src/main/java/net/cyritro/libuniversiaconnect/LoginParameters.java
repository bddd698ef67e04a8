/*
 * Immutable body of a username/password sign-in. Gson writes each final field under its
 * SerializedName key; the constructor stores every value as passed, with no checks, and nothing
 * changes them afterwards.
 */
package net.cyritro.libuniversiaconnect;

import com.google.gson.annotations.SerializedName;

/** What a username/password sign-in sends: the credentials and the device's push identifiers. */
public class LoginParameters {
    @SerializedName("username")
    private final String username;
    @SerializedName("password")
    private final String password;
    /**
     * The JSON key "twinpushId" differs in case from the field, so renaming the field is harmless
     * but editing the annotation changes the request.
     */
    @SerializedName("twinpushId")
    private final String twinPushId;
    @SerializedName("deviceId")
    private final String deviceId;
    @SerializedName("firebaseId")
    private final String firebaseId;

    public LoginParameters(String username, String password, String twinPushId, String deviceId, String firebaseId) {
        this.username = username;
        this.password = password;
        this.twinPushId = twinPushId;
        this.deviceId = deviceId;
        this.firebaseId = firebaseId;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getTwinPushId() {
        return twinPushId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFirebaseId() {
        return firebaseId;
    }
}
