package net.cyritro.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.cyritro.global.models.Notification;
import net.cyritro.global.models.Pagination;

/** One page of the user's inbox, with the renewed backend token. */
public class NotificationsResponse {

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("notifications")
    private List<Notification> notificationsList;

    @SerializedName("pagination")
    private Pagination pagination;

    public String getAccessToken() {
        return accessToken;
    }

    public List<Notification> getNotificationsList() {
        return notificationsList;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public boolean hasValidNotifications() {
        return notificationsList != null && !notificationsList.isEmpty();
    }
}
