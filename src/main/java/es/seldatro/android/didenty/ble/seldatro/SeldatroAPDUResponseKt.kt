/*
 * Reads the first two bytes as a status; shorter arrays throw, extra bytes are ignored.
 */
@file:JvmName("SeldatroAPDUResponseKt")

package es.seldatro.android.didenty.ble.seldatro

fun ByteArray.toAPDUResponse(): SeldatroAPDUResponse {
    return SeldatroAPDUResponse(
        sw1 = this[0],
        sw2 = this[1]
    )
}
