/*
 * Turns a deserialized barcode into a new BarcodeEntity, copying the value unchanged.
 */
@file:JvmName("BarcodeResponseKt")

package es.seldatro.android.tui.network.objects.response

import es.seldatro.android.tui.room.objects.BarcodeEntity

fun BarcodeResponse.toBarcodeEntity(): BarcodeEntity {
    val barcodeEntity = BarcodeEntity()
    barcodeEntity.value = this.value
    // The raw type string, which may be null, goes to the entity's own lookup.
    barcodeEntity.type = barcodeEntity.getBarcodeTypeFromString(this.type)
    return barcodeEntity
}
