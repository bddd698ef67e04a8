/*
 * Immutable card model for the UI: an id plus nullable expiration and renewal dates, status,
 * facility, role, versions, code output type, and Room render and HCE entities.
 */
package es.seldatro.android.tui.ui.objects

import es.seldatro.android.tui.room.objects.CardHceEntity
import es.seldatro.android.tui.room.objects.CardRenderEntity
import es.seldatro.android.tui.utils.Enums

import java.util.Date

class CardUI(
    val id: Long,
    val expiration: Date?,
    val renewal: Date?,
    val status: Enums.CardStatusEnum?,
    val facility: String?,
    val roleDescription: String?,
    val dataVersion: Int?,
    val codeType: Enums.CodeOutputType?,
    val jsonVersion: Int?,
    val render: CardRenderEntity?,
    val cardHce: CardHceEntity?
)
