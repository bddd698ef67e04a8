/*
 * Holds one subscribable category, read by Gson from its key, title and acceptation. The setters
 * let its subscribed state change in place. acceptation is a boxed Boolean, null when the JSON
 * lacks it, so unboxing it without a null check throws.
 */
package net.cyritro.global.models;

import com.google.gson.annotations.SerializedName;

/** A TwinPush notification category the user can subscribe to (acceptation: subscribed). */
public class SubscriptionCategory {
    @SerializedName("key")
    private String key;
    @SerializedName("title")
    private String title;
    @SerializedName("acceptation")
    private Boolean acceptation;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getAcceptation() {
        return acceptation;
    }

    /**
     * Passing null clears the state, making it neither subscribed nor unsubscribed.
     */
    public void setAcceptation(Boolean acceptation) {
        this.acceptation = acceptation;
    }
}
