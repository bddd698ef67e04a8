/*
 * Names the instruction bytes that commands carry at index 1, which the validity check accepts.
 */
package es.seldatro.android.didenty.ble.seldatro

object SeldatroAPDUCommandCode {
    val INITIALIZE_UPDATE_COMMAND = 0x50.toByte()
    val EXTERNAL_AUTHENTICATE_COMMAND = 0x82.toByte()
    val READ_DATA_COMMAND = 0xCA.toByte()
    val CLOSE_CHANNEL_COMMAND = 0x01.toByte()
}
