package net.cyritro.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.global.models.Widgets;
import net.cyritro.libuniversiacore.BaseItem;

/** The signed-in home: its widgets and menu entries, and the renewed session token. */
public class HomeInfoResponse {
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("widgets")
    private Widgets widgets = new Widgets();
    @SerializedName("menu")
    private List<BaseItem> menu = new ArrayList<>();

    public String getAccessToken() {
        return accessToken;
    }

    public Widgets getWidgets() {
        return widgets;
    }

    public List<BaseItem> getMenu() {
        return menu;
    }
}
