/*
 * Models a command's header bytes and payload and writes them out in order.
 */
package es.seldatro.android.didenty.ble.seldatro

data class SeldatroAPDUCommand(
    val cla: Byte,
    val ins: Byte,
    val p1: Byte,
    val p2: Byte,
    val lc: Byte = 0x00,
    val data: ByteArray = byteArrayOf(),
) {
    fun toByteArray(): ByteArray {
        // Five header bytes, then the payload; lc is written as given, not computed from data.
        val byteArray = ByteArray(5 + data.size)
        byteArray[0] = cla
        byteArray[1] = ins
        byteArray[2] = p1
        byteArray[3] = p2
        byteArray[4] = lc
        data.copyInto(byteArray, 5)
        return byteArray
    }
}
