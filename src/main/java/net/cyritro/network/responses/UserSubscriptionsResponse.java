package net.cyritro.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.cyritro.global.models.SubscriptionCategory;

/** The notification categories of the user, each with whether the user is subscribed. */
public class UserSubscriptionsResponse {
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("userSubscription")
    private List<SubscriptionCategory> userSubscription;

    public String getAccessToken() {
        return accessToken;
    }

    public List<SubscriptionCategory> getUserSubscription() {
        return userSubscription;
    }
}
