// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), not served here: a
// received message, its id and its data map.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String mMessageId;
    private final Map<String, String> mData;

    public RemoteMessage(String messageId, Map<String, String> data) {
        mMessageId = messageId;
        mData = data == null ? new HashMap<>() : new HashMap<>(data);
    }

    public String getMessageId() {
        return mMessageId;
    }

    public Map<String, String> getData() {
        return mData;
    }
}
