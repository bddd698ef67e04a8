package net.cyritro.global.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.libuniversiacore.BaseItem;

/** The home's widgets by section: highlighted on top, the sortable ones, the footer. */
public class Widgets {
    @SerializedName("highlighted")
    private List<BaseItem> highlighted = new ArrayList<>();
    @SerializedName("sortable")
    private List<BaseItem> sortable = new ArrayList<>();
    @SerializedName("footer")
    private List<BaseItem> footer = new ArrayList<>();

    public List<BaseItem> getHighlighted() {
        return highlighted;
    }

    public List<BaseItem> getSortable() {
        return sortable;
    }

    public List<BaseItem> getFooter() {
        return footer;
    }
}
