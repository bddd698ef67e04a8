/*
 * Single-value HCE payload embedded in CardEntity, where the prefix cardHce_ turns its _id column
 * into cardHce__id.
 */
package es.seldatro.android.tui.room.objects

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty

class CardHceEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Long = 0

    @JsonProperty("value")
    var value: String? = null

}
