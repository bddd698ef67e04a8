/*
 * Copies a QR code response into a QrcodeEntity, converting the size to a float.
 */
@file:JvmName("QrcodeResponseKt")

package es.seldatro.android.tui.network.objects.response

import es.seldatro.android.tui.room.objects.QrcodeEntity

fun QrcodeResponse.toQrcodeEntity(): QrcodeEntity {
    val qrcodeEntity = QrcodeEntity()
    qrcodeEntity.positionx = this.positionX
    qrcodeEntity.positiony = this.positionY
    // A null size throws a NullPointerException here; a size of 150 becomes 150.0f.
    qrcodeEntity.size = this.size!!.toFloat()
    qrcodeEntity.value = this.value
    return qrcodeEntity
}
