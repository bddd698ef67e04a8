/*
 * Recognizes incoming commands by their instruction byte and builds the four outgoing commands,
 * each with fixed class and parameter bytes. getAPDU relies on isValidAPDUCommand, which requires
 * at least four bytes and one of the four known codes.
 */
@file:JvmName("SeldatroClientCommunicationKt")

package es.seldatro.android.didenty.ble.seldatro

/**
 * Returns the instruction byte, or null for null, short or unrecognized input.
 */
internal fun ByteArray?.getAPDU(): Byte? {
    return if (isValidAPDUCommand(this)) this?.get(1) else null
}

/**
 * The four-byte minimum guarantees that index 1 exists; the rest of the header is not checked.
 */
internal fun isValidAPDUCommand(value: ByteArray?) = if (value?.size?.let { it >= 4 } == true) {
    val previousCommandCode = value[1]
    previousCommandCode in listOf(
        SeldatroAPDUCommandCode.INITIALIZE_UPDATE_COMMAND,
        SeldatroAPDUCommandCode.EXTERNAL_AUTHENTICATE_COMMAND,
        SeldatroAPDUCommandCode.READ_DATA_COMMAND,
        SeldatroAPDUCommandCode.CLOSE_CHANNEL_COMMAND
    )
} else false

internal fun createInitializeUpdateCommand(
    data: ByteArray
) = SeldatroAPDUCommand(
    cla = 0x80.toByte(),
    ins = SeldatroAPDUCommandCode.INITIALIZE_UPDATE_COMMAND,
    p1 = 0x00.toByte(),
    p2 = 0x00.toByte(),
    lc = data.size.toByte(),
    data = data
)

internal fun createExternalAuthCommand(
    data: ByteArray
) = SeldatroAPDUCommand(
    cla = 0x84.toByte(),
    ins = SeldatroAPDUCommandCode.EXTERNAL_AUTHENTICATE_COMMAND,
    p1 = 0x00.toByte(),
    p2 = 0x00.toByte(),
    lc = data.size.toByte(),
    data = data
)

/**
 * With no data, lc is zero and the command is just the five header bytes.
 */
internal fun createReadDataChannelCommand(data: ByteArray? = null) = SeldatroAPDUCommand(
    cla = 0x80.toByte(),
    ins = SeldatroAPDUCommandCode.READ_DATA_COMMAND,
    p1 = 0x4A.toByte(),
    p2 = 0x07.toByte(),
    lc = data?.size?.toByte() ?: 0x00.toByte(),
    data = data ?: byteArrayOf()
)

internal fun createCloseChannelCommand(data: ByteArray? = null) = SeldatroAPDUCommand(
    cla = 0xFF.toByte(),
    ins = SeldatroAPDUCommandCode.CLOSE_CHANNEL_COMMAND,
    p1 = 0x00.toByte(),
    p2 = 0x00.toByte(),
    lc = data?.size?.toByte() ?: 0x00.toByte(),
    data = data ?: byteArrayOf()
)
