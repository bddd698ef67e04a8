/*
 * Maps one card to a row of the cards table, flattening render and HCE data into the same row
 * through embedded column prefixes. The enum and Date fields need converters such as CardConverter
 * to be stored.
 */
package es.seldatro.android.tui.room.objects

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import es.seldatro.android.tui.utils.Enums
import java.io.Serializable
import java.util.Date

@Entity(tableName = "cards")
class CardEntity : Serializable {

    /**
     * Left at 0, Room generates the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Long = 0

    var idBackend: Long = 0

    var status: Enums.CardStatusEnum? = null

    var facility: String? = null

    var renewal: Date? = null

    var expiration: Date? = null

    var roleDescription: String? = null

    var codeType: Enums.CodeOutputType? = null

    var dataVersion: Int? = null

    var jsonVersion: Int = 2

    @Embedded(prefix = "render_")
    var render: CardRenderEntity? = null

    @Embedded(prefix = "cardHce_")
    var cardHce: CardHceEntity? = null

}
