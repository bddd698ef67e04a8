package net.cyritro.libuniversiaconnect;

import com.google.gson.annotations.SerializedName;

/** The backend's refusal of a sign-in (unknown user, wrong password ...). */
public class LoginApiError {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    public LoginApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
