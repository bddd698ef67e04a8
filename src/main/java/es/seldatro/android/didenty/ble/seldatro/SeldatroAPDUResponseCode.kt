/*
 * Lists status word pairs as two-byte arrays, sw1 first, in the order
 * SeldatroAPDUResponse.toByteArray produces.
 */
package es.seldatro.android.didenty.ble.seldatro

object SeldatroAPDUResponseCode {
    val RESPONSE_OK = byteArrayOf(0x90.toByte(), 0x00)
    val ERROR_UNKNOWN_COMMAND = byteArrayOf(0x6D.toByte(), 0x00)
    val ERROR_MALFORMED_COMMAND = byteArrayOf(0x6F.toByte(), 0x00)
    val ERROR_SEQUENCE_ERROR = byteArrayOf(0x69.toByte(), 0x85.toByte())
}
