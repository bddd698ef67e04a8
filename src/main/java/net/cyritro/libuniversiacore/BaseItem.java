/*
 * Gson fills BaseItem from the backend's JSON by its SerializedName keys, and the Parcelable
 * methods carry the same twelve fields between screens in one fixed order. writeToParcel writes
 * them, the Parcel constructor reads them back in that order, and CREATOR rebuilds single items
 * and arrays. Booleans travel as single bytes and params as a typed list of Param. The setters let
 * callers rewrite where an item leads, or mark it deactivated, after it was read.
 */
package net.cyritro.libuniversiacore;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One destination the app info offers (widget, menu item, shortcut): what it shows and where it
 * leads (destinyType plus url / packageApp / params), as the backend sends it.
 */
public class BaseItem implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("url")
    private String url;
    @SerializedName("destinyType")
    private String destinyType;
    @SerializedName("packageApp")
    private String packageApp;
    @SerializedName("method")
    private String method;
    /**
     * Starts empty for new items and for JSON without the key, but setParams may store null, and a
     * null list written to a Parcel reads back as null.
     */
    @SerializedName("params")
    private List<Param> params = new ArrayList<>();
    @SerializedName("icon")
    private String icon;
    @SerializedName("keyName")
    private String keyName;
    /** Whether the user may take the widget off the home (dashboard customisation). */
    @SerializedName("hideable")
    private boolean hideable;
    /** Whether the user has taken the widget off the home. */
    @SerializedName("deactivated")
    private boolean deactivated;

    /**
     * Used by Gson and by callers that fill the item through setters; every field but params
     * starts as null or false.
     */
    public BaseItem() {
    }

    /** An item that only names where it leads. */
    public BaseItem(String destinyType) {
        this.destinyType = destinyType;
    }

    public BaseItem(String url, String name, String destinyType) {
        this.url = url;
        this.name = name;
        this.destinyType = destinyType;
    }

    /**
     * Delegates to the three-argument constructor, then adds the id.
     */
    public BaseItem(String url, String name, String destinyType, String id) {
        this(url, name, destinyType);
        this.id = id;
    }

    /**
     * The reads must match writeToParcel field for field. A new field has to go at the same
     * position in both, or every later field is read from the wrong bytes.
     */
    protected BaseItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        url = in.readString();
        destinyType = in.readString();
        packageApp = in.readString();
        method = in.readString();
        params = in.createTypedArrayList(Param.CREATOR);
        icon = in.readString();
        keyName = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        hideable = in.readByte() != 0;
        deactivated = in.readByte() != 0;
    }

    public boolean isHideable() {
        return hideable;
    }

    public boolean isDeactivated() {
        return deactivated;
    }

    public void setDeactivated(boolean deactivated) {
        this.deactivated = deactivated;
    }

    /** The key of the item's content in the content-info service. */
    public String getKeyName() {
        return keyName;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDestinyType() {
        return destinyType;
    }

    public void setDestinyType(String destinyType) {
        this.destinyType = destinyType;
    }

    public String getPackageApp() {
        return packageApp;
    }

    public void setPackageApp(String packageApp) {
        this.packageApp = packageApp;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public List<Param> getParams() {
        return params;
    }

    public void setParams(List<Param> params) {
        this.params = params;
    }

    /** The item's title as shown: its name. */
    public String getItemTitle() {
        return name;
    }

    /** The item's subtitle as shown: its description. */
    public String getItemDesc() {
        return description;
    }

    /** The params as "name=value" pairs joined by "&amp;". */
    public String getStringParameters(List<Param> params) {
        // Formats only the list passed in, not the item's own params, so pass getParams() to
        // format those; a null list gives "". Example: a=1 and b=2 give "a=1&b=2". No escaping is
        // done, and a null value is appended as "null".
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Param p : params) {
                // The separator goes before every pair but the first, so the result has no leading
                // or trailing "&".
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(p.getName()).append('=').append(p.getValue());
            }
        }
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeString(destinyType);
        dest.writeString(packageApp);
        dest.writeString(method);
        // writeTypedList writes the size, then each Param through its own writeToParcel; the
        // Parcel constructor reads it back with Param.CREATOR.
        dest.writeTypedList(params);
        dest.writeString(icon);
        dest.writeString(keyName);
        dest.writeByte((byte) (hideable ? 1 : 0));
        dest.writeByte((byte) (deactivated ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseItem> CREATOR = new Creator<BaseItem>() {
        @Override
        public BaseItem createFromParcel(Parcel in) {
            // createTypedArrayList(BaseItem.CREATOR) calls this for each element, which is how
            // Widgets rebuilds its three lists.
            return new BaseItem(in);
        }

        @Override
        public BaseItem[] newArray(int size) {
            return new BaseItem[size];
        }
    };
}
