// Stand-in for the TwinPush push SDK (com.twincoders.twinpush.sdk), which no registry serves:
// a received push notification, with only the members the app calls.
package com.twincoders.twinpush.sdk.notifications;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PushNotification implements Serializable {
    private String id;
    private String title;
    private String message;
    private Map<String, String> customProperties = new HashMap<>();

    public PushNotification() {}

    public PushNotification(String id, String title, String message, Map<String, String> customProperties) {
        this.id = id;
        this.title = title;
        this.message = message;
        if (customProperties != null) this.customProperties = new HashMap<>(customProperties);
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getMessage() { return message; }
    public Map<String, String> getCustomProperties() { return customProperties; }
}
