// Stand-ins for parts of the lock vendor's SDK (JustIN Mobile, not served): hex, byte and AES helpers and
// the encoders of the frames written to the lock. Written from their callers in DigitalKeyProcess,
// ProtocolConnection and SecureProtocolManager.
package com.oblevex.justinmobile.obscured

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object HexCodec {
    @JvmStatic
    fun encode(data: ByteArray): String = data.joinToString("") { "%02X".format(it) }

    @JvmStatic
    fun isValid(hex: String): Boolean = hex.length % 2 == 0 && hex.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }

    @JvmStatic
    fun decode(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    @JvmStatic
    fun toByte(hex: String): Byte = hex.toInt(16).toByte()
}

object HexUtils {
    fun toHex(data: ByteArray): String = HexCodec.encode(data)
    fun toHex(data: Byte): String = HexCodec.encode(byteArrayOf(data))
    fun concat(a: ByteArray, b: ByteArray): ByteArray = a + b
}

enum class RotationDirection { LEFT, RIGHT }

object ByteRotator {
    fun toHexString(data: ByteArray): String = HexCodec.encode(data)

    /** Moves every byte one place in the given direction, the last (or first) byte wrapping round. */
    fun rotate(data: ByteArray, direction: RotationDirection): ByteArray? {
        if (data.isEmpty()) return null
        return ByteArray(data.size) {
            if (direction == RotationDirection.RIGHT) data[(it + data.size - 1) % data.size] else data[(it + 1) % data.size]
        }
    }
}

object AesCipher {
    enum class CipherMode { CBC, ECB }
    enum class Padding { NoPadding, PKCS5Padding }

    fun encrypt(data: ByteArray, key: ByteArray?, iv: ByteArray, mode: CipherMode, padding: Padding): ByteArray =
        run(Cipher.ENCRYPT_MODE, data, key, iv, mode, padding)

    fun decrypt(data: ByteArray, key: ByteArray?, iv: ByteArray, mode: CipherMode, padding: Padding): ByteArray =
        run(Cipher.DECRYPT_MODE, data, key, iv, mode, padding)

    private fun run(op: Int, data: ByteArray, key: ByteArray?, iv: ByteArray, mode: CipherMode, padding: Padding): ByteArray {
        val cipher = Cipher.getInstance("AES/${mode.name}/${padding.name}")
        if (mode == CipherMode.CBC) cipher.init(op, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        else cipher.init(op, SecretKeySpec(key, "AES"))
        return cipher.doFinal(data)
    }
}

object AesCipherImpl {
    enum class CipherMode { CBC, ECB }

    /** The key exchange always starts from a zero IV. */
    val iv = ByteArray(16)

    fun encrypt(data: ByteArray, key: ByteArray, iv: ByteArray, mode: CipherMode): ByteArray =
        AesCipher.encrypt(data, key, iv, AesCipher.CipherMode.valueOf(mode.name), AesCipher.Padding.NoPadding)
}

class WriteCommand(val code: Int, val payload: ByteArray)

object ValueEncoder {
    /** Each command as its code byte followed by its payload. */
    fun encode(commands: List<WriteCommand>): ByteArray =
        commands.fold(ByteArray(0)) { acc, c -> acc + c.code.toByte() + c.payload }

    fun encode(opCode: Byte, payload: ByteArray): ByteArray = byteArrayOf(opCode) + payload
}

/** One audit record of the lock: an id and its data. */
class AuditEntry(private val id: Long, private val data: ByteArray) {
    fun getId(): Long = id
    fun getSize(): Int = data.size
    fun getData(): ByteArray = data
}

/** Audit records as sent by the lock: id byte, length byte, data; repeated. */
object AuditParser {
    fun parse(data: ByteArray): List<*> {
        val entries = ArrayList<AuditEntry>()
        var i = 0
        while (i + 2 <= data.size) {
            val size = data[i + 1].toInt() and 0xFF
            require(i + 2 + size <= data.size) { "Truncated audit record" }
            entries.add(AuditEntry((data[i].toInt() and 0xFF).toLong(), data.copyOfRange(i + 2, i + 2 + size)))
            i += 2 + size
        }
        return entries
    }
}

class AuditSerializer {
    fun serialize(entries: List<AuditEntry>): ByteArray =
        entries.fold(ByteArray(0)) { acc, e -> acc + e.getId().toByte() + e.getSize().toByte() + e.getData() }
}

/** Turns LLG payloads into the frames of the secure protocol and hands the session key (kn). */
interface PacketCodec {
    fun transform(data: ByteArray, encrypted: Boolean): ByteArray
    fun getKn(): ByteArray?
}

class SSPException(message: String) : Exception(message)

class ServiceDiscoveryException(message: String) : Exception(message)
