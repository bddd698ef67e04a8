/*
 * Builds a CardRenderEntity from a render response, with its id supplied by the caller rather than
 * taken from the JSON.
 */
@file:JvmName("CardRenderResponseKt")

package es.seldatro.android.tui.network.objects.response

import es.seldatro.android.tui.room.objects.CardRenderEntity

fun CardRenderResponse.toCardRenderEntity(idCard: Int?): CardRenderEntity {
    val cardRenderEntity = CardRenderEntity()
    // CardResponse passes its own nullable id here, so the render row gets the card's id or null.
    cardRenderEntity.id = idCard
    cardRenderEntity.fullname = this.fullname
    cardRenderEntity.pan = this.pan
    cardRenderEntity.line1 = this.line1
    cardRenderEntity.line2 = this.line2
    cardRenderEntity.line3 = this.line3
    // When the barcode or QR code is absent, the entity field is set to null.
    cardRenderEntity.barcode = this.barcode?.toBarcodeEntity()
    cardRenderEntity.qrcode = this.qrcode?.toQrcodeEntity()
    cardRenderEntity.photo = this.photo
    cardRenderEntity.front = this.front
    cardRenderEntity.back = this.back
    return cardRenderEntity
}
