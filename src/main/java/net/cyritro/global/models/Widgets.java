package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.Footer;
import net.cyritro.libuniversiacore.Highlighted;
import net.cyritro.libuniversiacore.Sortable;

/**
 * The home's widgets by section: highlighted on top, the sortable ones, the footer. Read from the
 * backend, each section's widgets are of its class (WidgetUtils tells the sections apart by it);
 * the lists hold any BaseItem once the saved layout replaces them.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class Widgets implements Parcelable {
    @SerializedName("highlighted")
    private List<Highlighted> highlighted = new ArrayList<>();
    @SerializedName("sortable")
    private List<Sortable> sortable = new ArrayList<>();
    @SerializedName("footer")
    private List<Footer> footer = new ArrayList<>();

    public Widgets() {
    }

    protected Widgets(Parcel in) {
        highlighted = (List) in.createTypedArrayList(BaseItem.CREATOR);
        sortable = (List) in.createTypedArrayList(BaseItem.CREATOR);
        footer = (List) in.createTypedArrayList(BaseItem.CREATOR);
    }

    public List<BaseItem> getHighlighted() {
        return (List) highlighted;
    }

    public List<BaseItem> getSortable() {
        return (List) sortable;
    }

    public List<BaseItem> getFooter() {
        return (List) footer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList((List) highlighted);
        dest.writeTypedList((List) sortable);
        dest.writeTypedList((List) footer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Widgets> CREATOR = new Creator<Widgets>() {
        @Override
        public Widgets createFromParcel(Parcel in) {
            return new Widgets(in);
        }

        @Override
        public Widgets[] newArray(int size) {
            return new Widgets[size];
        }
    };
}
