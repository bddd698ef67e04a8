package net.cyritro.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.cyritro.global.models.CommercialNotification;
import net.cyritro.global.models.Pagination;

/** One page of the user's commercial notifications, with the renewed backend token. */
public class CommercialNotificationsResponse {

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("commercialNotifications")
    private List<CommercialNotification> commercialList;

    @SerializedName("pagination")
    private Pagination pagination;

    public String getAccessToken() {
        return accessToken;
    }

    public List<CommercialNotification> getCommercialList() {
        return commercialList;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public boolean hasValidCommNotifications() {
        return commercialList != null && !commercialList.isEmpty();
    }
}
