/*
 * Holds a two-byte status reply and writes it back as sw1 then sw2.
 */
package es.seldatro.android.didenty.ble.seldatro

data class SeldatroAPDUResponse(
    val sw1: Byte,
    val sw2: Byte
) {
    fun toByteArray(): ByteArray {
        return byteArrayOf(sw1, sw2)
    }
}
