/*
 * Holds a card's dates, status, version numbers, code type, render and HCE entities as immutable
 * values; every field except id may be null.
 */
package es.seldatro.android.tui.store.objects

import es.seldatro.android.tui.room.objects.CardHceEntity
import es.seldatro.android.tui.room.objects.CardRenderEntity
import es.seldatro.android.tui.utils.Enums
import java.util.Date

class Card(val id: Long, val expiration: Date?, val renewal: Date?, val status: Enums.CardStatusEnum?, val facility: String?, val roleDescription: String?, val dataVersion: Int?, val codeType: Enums.CodeOutputType?, val jsonVersion: Int?, val render: CardRenderEntity?, val cardHce: CardHceEntity?)
