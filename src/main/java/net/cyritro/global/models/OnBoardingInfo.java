package net.cyritro.global.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The biometric card onboarding as the app info configures it: whether it is on, and the user
 * roles and push tags it is offered to (none listed: offered to everyone).
 */
public class OnBoardingInfo {
    @SerializedName("active")
    private boolean active;
    @SerializedName("roles")
    private List<String> roles;
    @SerializedName("tags")
    private List<String> tags;

    public boolean getActive() {
        return active;
    }

    public List<String> getRoles() {
        return roles;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean hasRoles() {
        return roles != null && !roles.isEmpty();
    }

    public boolean hasTags() {
        return tags != null && !tags.isEmpty();
    }
}
