/*
 * Converts Room entities, network responses and store objects into the UI models for cards, pills
 * and shortcuts. Responses are never mapped directly: each is first turned into its entity with
 * toPillDao or toShortcutDao and then sent through the same entity mapper, so network and database
 * data yield identical UI objects. List mappers keep input order and produce one output element
 * per input. Private helpers map the nested barcode, QR code and pill-page parts and pass null
 * through.
 */
package es.seldatro.android.tui.utils

import es.seldatro.android.tui.BarcodeUI
import es.seldatro.android.tui.QrcodeUI
import es.seldatro.android.tui.network.objects.PillPage
import es.seldatro.android.tui.network.objects.response.PillResponse
import es.seldatro.android.tui.network.objects.response.ShortcutResponse
import es.seldatro.android.tui.network.objects.response.toPillDao
import es.seldatro.android.tui.network.objects.response.toShortcutDao
import es.seldatro.android.tui.room.objects.BarcodeEntity
import es.seldatro.android.tui.room.objects.CardEntity
import es.seldatro.android.tui.room.objects.PillEntity
import es.seldatro.android.tui.room.objects.QrcodeEntity
import es.seldatro.android.tui.room.objects.ShortcutEntity
import es.seldatro.android.tui.store.objects.Card
import es.seldatro.android.tui.ui.objects.CardUI
import es.seldatro.android.tui.ui.objects.PillPageUI
import es.seldatro.android.tui.ui.objects.PillUI
import es.seldatro.android.tui.ui.objects.Shortcut
import es.seldatro.android.tui.utils.Enums.CardStatusEnum
import es.seldatro.android.tui.utils.Enums.CodeOutputType
import java.util.Locale

class UtilMappers {

    /**
     * A shortcut without a barcode yields null, so Shortcut.barcode stays null instead of holding
     * an empty BarcodeUI.
     */
    private fun barcodeEntityToBarcodeUI(barcodeEntity: BarcodeEntity?): BarcodeUI? {
        return barcodeEntity?.let {
            BarcodeUI(
                it.value,
                it.type
            )
        }
    }

    /**
     * Copies pill fields one to one, renaming context to contextString; pages go through
     * toUIPillPages, so a pill with no page list gets a null pillPageList.
     */
    private fun fromPillEntityToPillUI(pill: PillEntity): PillUI {
        val pages = toUIPillPages(pill.pillPageList)
        return PillUI(
            pillId = pill.pillId,
            title = pill.title,
            icon = pill.icon,
            iconColor = pill.iconColor,
            contextString = pill.context,
            pillPageList = pages
        )
    }

    /**
     * Reuses the entity mapping through toPillDao, so any field that toPillDao does not carry is
     * also absent from the resulting PillUI.
     */
    private fun fromPillResponseToPillUI(pillResponse: PillResponse): PillUI {
        return fromPillEntityToPillUI(pillResponse.toPillDao())
    }

    private fun fromShorcutResponseToShortcutUI(shortcutResponse: ShortcutResponse) : Shortcut{
        return fromShortcutEntityToShortcutUI(
            shortcutResponse.toShortcutDao()
        )
    }

    /**
     * The id is turned into a String with toString(). Only the first element of the ble and params
     * lists is kept, and a null wrapper, null list or empty list gives null; for example params
     * [a, b] becomes a.
     */
    private fun fromShortcutEntityToShortcutUI(shortcut: ShortcutEntity): Shortcut {
        return Shortcut(
            id = shortcut.id.toString(),
            title = shortcut.title,
            icon = shortcut.icon,
            type = shortcut.type,
            ble = shortcut.ble?.params?.firstOrNull(),
            params = shortcut.params?.params?.firstOrNull(),
            barcode = barcodeEntityToBarcodeUI(shortcut.barcode),
            qrcode = qrcodeEntityToQrcodeUI(shortcut.qrcode)
        )
    }

    /**
     * Passes positionx, positiony and value through unchanged and converts size with toInt(),
     * keeping null when size is null; a missing QR code maps to null.
     */
    private fun qrcodeEntityToQrcodeUI(qrcodeEntity: QrcodeEntity?): QrcodeUI? {
        return qrcodeEntity?.let {
            QrcodeUI(
                it.positionx,
                it.positiony,
                it.size?.toInt(),
                it.value
            )
        }
    }

    /**
     * Returns null when the wrapper or its inner list is null, but returns an empty ArrayList when
     * the inner list is empty, so an absent list and an empty one stay distinguishable.
     */
    private fun toUIPillPages(pillPageList: PillEntity.PillPageList?): ArrayList<PillPageUI>? {
        return if (pillPageList?.pillPageList != null) {
            val pages = arrayListOf<PillPageUI>()
            // The condition above has already checked this property for null before the !! is
            // applied.
            pillPageList.pillPageList!!.forEach { pillPage: PillPage ->
                pages.add(
                    PillPageUI(
                        pillPage.pageId,
                        pillPage.title,
                        pillPage.image,
                        pillPage.content,
                        pillPage.link,
                        pillPage.textLink
                    )
                )
            }
            pages
        } else {
            null
        }
    }

    /**
     * Maps Room cards straight to CardUI, renaming idBackend to id and copying every other field
     * by the same name; an empty input gives an empty list.
     */
    fun fromCardsEntityToCardsUI(cardsEntity: List<CardEntity>): ArrayList<CardUI> {
        val cards = arrayListOf<CardUI>()
        cardsEntity.forEach { card: CardEntity ->
            cards.add(
                CardUI(
                    id = card.idBackend,
                    expiration = card.expiration,
                    renewal = card.renewal,
                    status = card.status,
                    facility = card.facility,
                    roleDescription = card.roleDescription,
                    dataVersion = card.dataVersion,
                    codeType = card.codeType,
                    jsonVersion = card.jsonVersion,
                    render = card.render,
                    cardHce = card.cardHce
                )
            )
        }
        return cards
    }

    /**
     * Gives the same result as toUIPills but is typed as List; both map each pill with
     * fromPillEntityToPillUI in input order.
     */
    fun fromListPillEntityToListPillUI(listPillEntity: List<PillEntity>): List<PillUI> {
        val listPillUI = arrayListOf<PillUI>()
        listPillEntity.forEach {
            listPillUI.add(fromPillEntityToPillUI(it))
        }
        return listPillUI
    }

    /**
     * Each response goes through toPillDao before mapping, so n responses give n PillUI objects in
     * the same order.
     */
    fun fromListPillResponseToListPillUI(listPillResponse: List<PillResponse>): List<PillUI> {
        val listPillUI = arrayListOf<PillUI>()
        listPillResponse.forEach {
            listPillUI.add(fromPillResponseToPillUI(it))
        }
        return listPillUI
    }

    fun fromListShortcutEntityToListShortcutUI(listShortcutEntity: List<ShortcutEntity>): List<Shortcut> {
        val listShortcut = arrayListOf<Shortcut>()
        listShortcutEntity.forEach {
            listShortcut.add(fromShortcutEntityToShortcutUI(it))
        }
        return listShortcut
    }

    /**
     * Same conversion as for entities, applied after toShortcutDao on each response.
     */
    fun fromListShortcutResponseToListShortcutUI(listShortcutResponse: List<ShortcutResponse>): List<Shortcut> {
        val listShortcut = arrayListOf<Shortcut>()
        listShortcutResponse.forEach {
            listShortcut.add(fromShorcutResponseToShortcutUI(it))
        }
        return listShortcut
    }

    /**
     * Matches case-insensitively by uppercasing with the root locale, so "enabled" gives ENABLED.
     * Null input, or a name outside the four constants such as "active", gives null instead of
     * throwing.
     */
    fun getCardStatusEnumFromString(string: String?): CardStatusEnum? {
        return try {
            string?.let { CardStatusEnum.valueOf(it.uppercase(Locale.ROOT)) }
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Uppercases with the device's default locale before valueOf, so "qrcode" gives QRCODE. Null
     * input or an unknown name such as "pdf417" returns null.
     */
    fun getCodeOutputTypeFromString(string: String?): CodeOutputType? {
        return try {
            string?.let { CodeOutputType.valueOf(it.uppercase(Locale.getDefault())) }
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Builds store-layer Card objects, renaming idBackend to id. Feeding the result to toUICards
     * gives the same CardUI fields as fromCardsEntityToCardsUI does in one step.
     */
    fun toCards(cards: List<CardEntity>): ArrayList<Card> {
        val newCards = arrayListOf<Card>()
        cards.forEach { card: CardEntity ->
            newCards.add(
                Card(
                    id = card.idBackend,
                    expiration = card.expiration,
                    renewal = card.renewal,
                    status = card.status,
                    facility = card.facility,
                    roleDescription = card.roleDescription,
                    dataVersion = card.dataVersion,
                    codeType = card.codeType,
                    jsonVersion = card.jsonVersion,
                    render = card.render,
                    cardHce = card.cardHce
                )
            )
        }
        return newCards
    }

    fun toUICards(cards: List<Card>): ArrayList<CardUI> {
        val newCards = arrayListOf<CardUI>()
        cards.forEach { card: Card ->
            newCards.add(
                CardUI(
                    id = card.id,
                    expiration = card.expiration,
                    renewal = card.renewal,
                    status = card.status,
                    facility = card.facility,
                    roleDescription = card.roleDescription,
                    dataVersion = card.dataVersion,
                    codeType = card.codeType,
                    jsonVersion = card.jsonVersion,
                    render = card.render,
                    cardHce = card.cardHce
                )
            )
        }
        return newCards
    }

    fun toUIPills(pills: List<PillEntity>):ArrayList<PillUI>{
        val pillsList = arrayListOf<PillUI>()
        pills.forEach {
            pillsList.add(fromPillEntityToPillUI(it))
        }
        return pillsList
    }

    /**
     * Null input returns null rather than an empty list: the let creates the list only for
     * non-null input, and the safe calls below then skip all work when it is null.
     */
    fun toUIShortcut(shortcuts: List<ShortcutEntity>?): List<Shortcut>? {
        val list: ArrayList<Shortcut>? = shortcuts?.let{
            arrayListOf()
        }
        shortcuts?.forEach { shortcutEntity: ShortcutEntity ->
            list?.add(fromShortcutEntityToShortcutUI(shortcutEntity))
        }
        return list
    }

}
