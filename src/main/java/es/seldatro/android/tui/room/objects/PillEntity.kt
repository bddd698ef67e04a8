/*
 * Maps one pill to a row of the pills table, with its page list stored as a single JSON text
 * column through PillPageListConverter. The class-level and field-level converter annotations both
 * name that converter.
 */
package es.seldatro.android.tui.room.objects

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import es.seldatro.android.tui.network.objects.PillPage
import es.seldatro.android.tui.room.converters.PillPageListConverter
import java.io.Serializable

@Entity(tableName = "pills")
@TypeConverters(PillPageListConverter::class)
class PillEntity : Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var pillId: Int? = null

    @JsonProperty("context")
    var context: String? = null

    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("icon")
    var icon: String? = null

    @JsonProperty("iconColor")
    var iconColor: String? = null

    /**
     * Gson reads SerializedName and Jackson reads JsonProperty, and both use the name
     * pillPageList.
     */
    @JsonProperty("pillPageList")
    @SerializedName("pillPageList")
    @TypeConverters(PillPageListConverter::class)
    var pillPageList: PillPageList? = null

    //Clase wrapper para poder transformar con el converter y guardar en Room
    class PillPageList : Serializable {
        /**
         * Gson writes the wrapper as an object holding a pillPageList array, e.g.
         * {"pillPageList":[...]}, and that text is what the column holds.
         */
        @JsonProperty("pillPageList")
        var pillPageList: ArrayList<PillPage>? = null
    }

}
