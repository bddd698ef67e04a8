package com.oblevex.justinmobile.obscured

import androidx.annotation.VisibleForTesting
import com.oblevex.justinmobile.sdk.util.commons.util.logger.ILogger
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory
import java.security.SecureRandom
import java.util.Arrays
import kotlin.experimental.and

/**
 * The SecureProtocolManager is a state machine which is able to take some raw LLG packets as an input and generate some
 * protected SSP packages as an output.
 *
 * It is also able to treat those type of packets in an unprotected/protected way, implementing all the necessary
 * abstractions/cryptography required to be able to establish a dedicated cryptography channel with the lock in order to exchange protected
 * data.
 *
 */
internal class SecureProtocolManager(justinManager: PacketCodec) {

    private val logger: ILogger = LoggerFactory.getLogger(SecureProtocolManager::class.java)
    private var stateMachine: StateMachineBuilder<SspSession>? = null
    private var session: SspSession? = null
    private val iv = ByteArray(16) // all 0 initially
    var packetCodec: PacketCodec
    private var sessionKey: ByteArray? = null
    private var randomA: ByteArray? = null
    private var randomB: ByteArray? = null
    var random: SecureRandom

    /**
     * Processes the incoming packet and transforms it into a proper SSP packet.
     *
     * @param packet the packet received
     * @return a proper SSP packet
     * @throws SSPException if anything goes wrong
     */
    fun receivePacket(packet: ByteArray): ByteArray {
        logger.debug("SSP layer, treating packet: " + ByteRotator.toHexString(packet))
        var packetContent = packet
        if (packet.size < 2) {
            throw SSPException("SSP Error - Invalid SSP packet size")
        }
        val isEncrypted = !isPlaintext(packetContent)
        if (isEncrypted) {
            packetContent = decryptFrame(packetContent)
            packetContent = removePadding(packetContent)
            if (!verifyCrc(packetContent)) {
                abortOpenSession()
                throw SSPException("SSP Error - Invalid CRC")
            }
            // CRC was valid so we treat the data
            packetContent = stripCrc(packetContent)
        }
        // If it's a Control packet, respond to it immediately
        val result: ByteArray = if (isControlPacket(packetContent)) {
            handleControl(packetContent, isEncrypted)
        } else {
            // If it's any other type, it's always a data packet
            wrapPayload(packetContent, isEncrypted)
        }
        logger.debug("SSP layer, responding packet: " + ByteRotator.toHexString(result))
        return result
    }

    /**
     * Verifies that the checksum of the packet is correct.
     *
     * @param rawData a valid LLG package
     * @return `true` if the checksum was successfully verified, false otherwise
     */
    private fun verifyCrc(rawData: ByteArray): Boolean {

        // We calculate the CRC of the received content
        val receivedCrc = ByteArray(2)
        System.arraycopy(rawData, rawData.size - 2, receivedCrc, 0, 2)
        val receivedContent = ByteArray(rawData.size - 3)
        System.arraycopy(rawData, 1, receivedContent, 0, rawData.size - 3)
        val calculatedCrc = computeCrc(receivedContent)
        for (i in calculatedCrc.indices) {
            if (receivedCrc[i] != calculatedCrc[i]) {
                // Bad CRC, we stop here
                val crcReceivedString = HexUtils.toHex(receivedCrc)
                val crcCalculatedString = HexUtils.toHex(calculatedCrc)
                val receivedContentString = HexUtils.toHex(receivedContent)
                logger.error("SSP layer, incorrect CRC: ReceivedCrc $crcReceivedString, - calculatedCRC: $crcCalculatedString - receivedContent: $receivedContentString")
                return false
            }
        }
        return true
    }

    /**
     * Processes the data packets (non-control packets).
     *
     * @param packetContent the packet received
     * @param isEncrypted   `true` if encryption is active
     * @return a proper SSP data packet
     */
    private fun wrapPayload(packetContent: ByteArray, isEncrypted: Boolean): ByteArray {
        var response: ByteArray
        if (isEncrypted) {
            if (session!!.state != ProtocolState.IN_SESSION) {
                throw SSPException("SSP Error - Encrypted data received without a session in progress")
            }

            // We take the OpCodea part
            val opCode = packetContent[0]

            // We take the content part (all except the opCode)
            var message = ByteArray(packetContent.size - 1)
            System.arraycopy(packetContent, 1, message, 0, packetContent.size - 1)

            // We add the CRC
            message = packetCodec.transform(message, true)
            val messageCRCed = ByteArray(message.size + 2) // We add two bytes for the CRC
            System.arraycopy(message, 0, messageCRCed, 0, message.size)
            val crc = computeCrc(message)
            System.arraycopy(crc, 0, messageCRCed, message.size, crc.size)

            // We process the message to encrypt
            val processedMessage = applyPadding(messageCRCed)
            val messageEncrypted = encrypt(processedMessage)

            //We take the last 16 bytes which will become our new IV
            System.arraycopy(messageEncrypted, messageEncrypted.size - 16, iv, 0, 16)
            logger.debug("SSP layer, encrypted data processing, IV is now: " + HexUtils.toHex(iv))
            // We transform everything into a byte[]
            response = ByteArray(messageEncrypted.size + 1)
            response[0] = opCode
            System.arraycopy(messageEncrypted, 0, response, 1, messageEncrypted.size)
        } else {
            val opCode = packetContent[0]
            var packetContentNP = ByteArray(packetContent.size - 1)
            System.arraycopy(packetContent, 1, packetContentNP, 0, packetContent.size - 1)
            packetContentNP = packetCodec.transform(packetContentNP, false)
            response = ByteArray(packetContentNP.size + 1)
            response[0] = opCode
            System.arraycopy(packetContentNP, 0, response, 1, packetContentNP.size)
        }
        return response
    }

    /**
     * Processes the control packets.
     *
     * @param packetContent the packet received
     * @param isEncrypted   `true` if encryption is active
     * @return a proper SSP control packet
     */
    private fun handleControl(packetContent: ByteArray, isEncrypted: Boolean): ByteArray {
        return when (packetContent[1].toInt()) {
            CONTROL_OPEN_STEP1.toInt() -> {
                if (session!!.state as ProtocolState != ProtocolState.READY) {
                    throw SSPException("SSP Error - Inconsistent machine state")
                }
                if (isEncrypted) {
                    throw SSPException("SSP Error - SSPOpenSessionStep1 shouldn't have been encrypted")
                }

                // We take kn
                sessionKey = packetCodec.getKn()

                // We generate our Random B
                randomB = ByteArray(16)
                random.nextBytes(randomB)

                // We create our message
                val messageToEncrypt = ByteArray(17)
                messageToEncrypt[0] = 0x01 // opcode is always 0x01
                System.arraycopy(randomB!!, 0, messageToEncrypt, 1, randomB!!.size)
                // Message is now 0x01 + RandomB

                // We add the CRC
                val crc = computeCrc(messageToEncrypt)
                logger.debug("SSP layer, Step 1, crc: " + ByteRotator.toHexString(crc))
                val messageWithCRC = ByteArray(19)
                System.arraycopy(messageToEncrypt, 0, messageWithCRC, 0, 17)
                System.arraycopy(crc, 0, messageWithCRC, 17, crc.size)
                // Message is now 0x01 + RandomB + crc

                // We process the message to encrypt
                val processedMessage = applyPadding(messageWithCRC)
                val messageEncrypted = encrypt(processedMessage)

                //We take the last 16 bytes which will become our new IV
                System.arraycopy(messageEncrypted, messageEncrypted.size - 16, iv, 0, 16)
                logger.debug("SSP layer, Step 1, IV is now: " + HexUtils.toHex(iv))

                // We transform everything into a byte[]
                val responseStep1 = ByteArray(33)

                // Or it's OpCode, which is 0x03 (there's only one OpCode)
                responseStep1[0] = 0x03
                System.arraycopy(messageEncrypted, 0, responseStep1, 1, messageEncrypted.size)
                return try {
                    stateMachine!!.dispatch(SessionEvent.OpenSessStep1, session)
                    responseStep1
                } catch (e: Exception) {
                    throw SSPException("SSP Error - SSPSetKeyValue shouldn't have been encrypted")
                }
            }

            CONTROL_OPEN_STEP2.toInt() -> {
                if (session!!.state as ProtocolState != ProtocolState.AUTH_STEP_1) {
                    throw SSPException("SSP Error - Inconsistent machine state")
                }
                if (!isEncrypted) {
                    throw SSPException("SSP Error - SSPOpenSessionStep2 should've been encrypted")
                }

                // Now we take received Random A
                // Remember we receive Random A + [16 bytes of B']
                randomA = ByteArray(16)
                System.arraycopy(packetContent, 2, randomA!!, 0, 16)
                var bPrime = ByteArray(16)
                System.arraycopy(packetContent, 18, bPrime, 0, 16)

                // We check B'
                val calcBPrime = ByteRotator.rotate(randomB!!, RotationDirection.RIGHT)

                // We compare both b's
                for (i in 0..15) {
                    if (calcBPrime!![i] != bPrime[i]) {
                        abortOpenSession()
                        throw SSPException("SSP Error - RandomB' mismatch")
                    }
                }

                // We generate the A' to send back
                bPrime = ByteRotator.rotate(randomA!!, RotationDirection.RIGHT)!!

                // We create the new message
                val messageToEncrypt = ByteArray(17)
                messageToEncrypt[0] = CONTROL_OPEN_STEP2
                System.arraycopy(bPrime, 0, messageToEncrypt, 1, bPrime.size)
                // Message is now 0x02 + A'

                // We add the CRC
                val crc = computeCrc(messageToEncrypt)
                logger.debug("SSP layer, Step 2, crc: " + HexUtils.toHex(crc))
                val messageWithCRC = ByteArray(19)
                System.arraycopy(messageToEncrypt, 0, messageWithCRC, 0, 17)
                System.arraycopy(crc, 0, messageWithCRC, 17, crc.size)
                // Message is now 0x02 + A' + CRC

                // We process the message to encrypt
                val processedMessage = applyPadding(messageWithCRC)
                val messageEncrypted = encrypt(processedMessage)

                //We take the last 16 bytes which will become our new IV
                System.arraycopy(messageEncrypted, messageEncrypted.size - 16, iv, 0, 16)
                logger.debug("SSP layer, Step 2, IV is now: " + HexUtils.toHex(iv))

                // We transform everything into a byte[]
                val responseStep2 = ByteArray(33)

                // Or it's OpCode, which is 0x03 (there's only one OpCode)
                responseStep2[0] = 0x03
                System.arraycopy(messageEncrypted, 0, responseStep2, 1, messageEncrypted.size)
                try {
                    stateMachine!!.dispatch(SessionEvent.OpenSessCompleted, session)
                } catch (e: Exception) {
                    throw SSPException("SSP Error - SSPSetKeyValue shouldn't have been encrypted")
                }
                sessionKey = ByteArray(16)
                System.arraycopy(randomA!!, 0, sessionKey!!, 0, 4)
                System.arraycopy(randomB!!, 0, sessionKey!!, 4, 4)
                System.arraycopy(randomA!!, 12, sessionKey!!, 8, 4)
                System.arraycopy(randomB!!, 12, sessionKey!!, 12, 4)
                return responseStep2
            }

            CONTROL_SET_KEY_VALUE.toInt() -> {
                if (session!!.state as ProtocolState != ProtocolState.IN_SESSION) {
                    throw SSPException("SSP Error - Inconsistent machine state")
                }
                if (!isEncrypted) {
                    throw SSPException("SSP Error - SSPSetKeyValue should've been encrypted")
                }

                //We change our session key for the received one
                System.arraycopy(packetContent, 3, sessionKey!!, 0, 16)
                // We create the new message
                val messageToEncrypt = byteArrayOf(CONTROL_SET_KEY_VALUE)

                // We add the CRC
                val crc = computeCrc(messageToEncrypt)
                val messageWithCRC = ByteArray(3)
                System.arraycopy(messageToEncrypt, 0, messageWithCRC, 0, 1)
                System.arraycopy(crc, 0, messageWithCRC, 1, crc.size)

                // We process the message to encrypt
                val processedMessage = applyPadding(messageWithCRC)
                val messageEncrypted = encrypt(processedMessage)

                //We take the last 16 bytes which will become our new IV
                System.arraycopy(messageEncrypted, messageEncrypted.size - 16, iv, 0, 16)
                logger.debug(
                    "SSP layer, SetKeyValue, IV is now: " + HexUtils.toHex(
                        iv
                    )
                )

                // We transform everything into a byte[]
                val responseStep2 = ByteArray(33)

                // Or it's OpCode, which is 0x03 (there's only one OpCode)
                responseStep2[0] = 0x03
                System.arraycopy(messageEncrypted, 0, responseStep2, 1, messageEncrypted.size)
                return responseStep2
            }

            CONTROL_OPCODE_4.toInt() -> {
                if (isEncrypted) {
                    throw SSPException("SSP Error - SSPSetKeyValue shouldn't have been encrypted")
                }
                // For now we return a constant
                byteArrayOf(0x01, 0x04, 0x01, 0x02)
            }

            CONTROL_ERROR.toInt() -> throw SSPException("SSP Error - Received SSPError Control packet")
            else -> throw SSPException(
                "SSP Error - Unknown Control OpCode 0x" + HexUtils.toHex(packetContent[1])
            )
        }
    }

    private fun isControlPacket(packet: ByteArray): Boolean {
        return packet[0] and CONTROL_FLAG_MASK == CONTROL_FLAG_MASK
    }

    private fun isPlaintext(packet: ByteArray): Boolean {
        return packet[0].toInt() and 2 != 2
    }

    private fun abortOpenSession() {
        if (session!!.state as ProtocolState != ProtocolState.AUTH_STEP_1) {
            return
        }
        try {
            stateMachine!!.dispatch(SessionEvent.OpenSessError, session)
        } catch (e: Exception) {
            logger.error("SSP layer, cannot return to ready state")
        }
    }

    private fun encrypt(data: ByteArray): ByteArray {
        return try {
            AesCipher.encrypt(
                data, sessionKey, iv, AesCipher.CipherMode.CBC, AesCipher.Padding.NoPadding
            )
        } catch (e: Exception) {
            throw SSPException("SSP Error - encrypt error")
        }
    }

    private fun decrypt(data: ByteArray): ByteArray {
        return try {
            AesCipher.decrypt(
                data, sessionKey, iv, AesCipher.CipherMode.CBC, AesCipher.Padding.NoPadding
            )
        } catch (e: Exception) {
            throw SSPException("SSP Error - decrypt error")
        }
    }

    private fun decryptFrame(packet: ByteArray): ByteArray {
        val encryptedPacket = ByteArray(packet.size - 1) // we remove the OpCode
        System.arraycopy(packet, 1, encryptedPacket, 0, packet.size - 1)
        val decryptedPacketContent: ByteArray
        decryptedPacketContent = try {
            val decryptedPacket = decrypt(encryptedPacket)
            val tmp = ByteArray(packet.size)
            tmp[0] = packet[0] // We copy the opCode
            System.arraycopy(decryptedPacket, 0, tmp, 1, decryptedPacket.size)
            tmp
        } catch (e: Exception) {
            throw SSPException("SSP Error - Cannot decrypt package")
        }

        //We take the last 16 bytes which will become our new IV
        System.arraycopy(packet, packet.size - 16, iv, 0, 16)
        return decryptedPacketContent
    }

    private fun computeCrc(content: ByteArray): ByteArray {
        // CRC over the content with preset 0x6363, processed one nibble at a time
        val preset = 0x6363
        var result = preset
        for (b in content) {
            val data = result shr 4 xor ((result xor b.toInt()) and 0x000F) * 0x1081
            result = data shr 4 xor ((b.toInt() shr 4 xor data) and 0x000F) * 0x1081
        }
        val crc = 0xFFFF and result
        return byteArrayOf((crc and 0xFF).toByte(), (crc shr 8 and 0xFF).toByte())
    }

    private fun stripCrc(data: ByteArray): ByteArray {
        val result = ByteArray(data.size - 2)
        System.arraycopy(data, 0, result, 0, data.size - 2)
        return result
    }

    private fun removePadding(originalData: ByteArray): ByteArray {
        var lastDataElement = originalData.size - 1
        // We check BACKWARDS to see if we find a 0x80, which will mean we found the end
        while (lastDataElement >= 0 && originalData[lastDataElement].toInt() == 0) {
            --lastDataElement
        }
        if (originalData[lastDataElement].toInt() == -128) {
            --lastDataElement
        }
        return Arrays.copyOf(originalData, lastDataElement + 1)
    }

    private fun applyPadding(originalData: ByteArray?): ByteArray {
        val result: ByteArray
        if (originalData!!.size % 16 != 0) {
            // Padding
            result = ByteArray(originalData.size + (16 - originalData.size % 16))
            result.fill(0.toByte())
            System.arraycopy(originalData, 0, result, 0, originalData.size)
            result[originalData.size] = 0x80.toByte()
        } else {
            val secondBlock = ByteArray(16)
            Arrays.fill(secondBlock, 0.toByte())
            secondBlock[0] = 0x80.toByte()
            result = HexUtils.concat(originalData, secondBlock)
        }
        return result
    }

    @VisibleForTesting
    fun padForTesting(originalData: ByteArray?): ByteArray? {
        return applyPadding(originalData)
    }

    /**
     * Protocol states.
     */
    internal enum class ProtocolState : SSPState {
        READY, AUTH_STEP_1, IN_SESSION;

        override val label: String
            get() = toString()
    }

    /**
     * Protocol events.
     */
    internal enum class SessionEvent : EventType {
        OpenSessStep1, OpenSessCompleted, OpenSessError;

        override val label: String
            get() = toString()
    }

    inner class SspSession : ProtocolSession()

    companion object {

        private const val CONTROL_FLAG_MASK: Byte = 0x01 // This value in binary could be 00000001
        private const val CONTROL_ERROR: Byte = 0x00
        private const val CONTROL_OPEN_STEP1: Byte = 0x01
        private const val CONTROL_OPEN_STEP2: Byte = 0x02
        private const val CONTROL_SET_KEY_VALUE: Byte = 0x03
        private const val CONTROL_OPCODE_4: Byte = 0x04
        private const val RESERVED_MASK: Byte = 0x03 // 00000011
    }

    init {
        logger.debug("Initializing Salto Security Protocol layer")
        buildStateMachine()
        packetCodec = justinManager
        // We initialize the IV
        for (i in 0..15) {
            iv[i] = 0.toByte()
        }
        random = SecureRandom()
        logger.debug("Salto Security Protocol layer initialized")
    }

    private fun buildStateMachine() {
        stateMachine = TransitionFactory.start<ProtocolState>(ProtocolState.READY)
            .withTransitions(
                TransitionFactory.on<SessionEvent, ProtocolState>(SessionEvent.OpenSessStep1) //ready -> Auth
                    .to(ProtocolState.AUTH_STEP_1).withSubTransitions(
                        TransitionFactory.on<SessionEvent, ProtocolState>(SessionEvent.OpenSessError) // auth step 1 -> ready
                            .to(ProtocolState.READY).withSubTransitions(),
                        TransitionFactory.on<SessionEvent, ProtocolState>(SessionEvent.OpenSessCompleted) // auth step 1 -> in session
                            .toFinal(ProtocolState.IN_SESSION)
                    )
            ).withErrorHandler(ErrorHandler())
        session = SspSession()
        stateMachine!!.start(session!!)
    }
}
