/*
 * Runs one digital-key exchange with a lock over BLE GATT as a chain of states, driven from two
 * sides that share processState: state callbacks perform the writes, and a broadcast receiver
 * reads the lock's replies and posts the next event. startProcess must be called first; it stores
 * the key, registers the receiver, resets the context and posts enableIndication. The path is:
 * enable indications, write the current key tag, receive a nonce, write the nonce encrypted with
 * the previous key tag, then receive a result byte with optional audit records and report it
 * through ProcessCallback. Disconnect and unexpectedResponse events run abortProcess, which resets
 * to IDLE and reports an error.
 */
package com.oblevex.justinmobile.obscured

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.oblevex.justinmobile.obscured.AesCipherImpl.CipherMode
import com.oblevex.justinmobile.obscured.DigitalKeyFlow.ConnectionEvent
import com.oblevex.justinmobile.obscured.DigitalKeyFlow.ConnectionState
import com.oblevex.justinmobile.sdk.ble.JustinBleService
import com.oblevex.justinmobile.sdk.common.OpResult
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.model.DigitalKey
import com.oblevex.justinmobile.sdk.util.commons.util.logger.ILogger
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory
import java.util.ArrayList
import java.util.UUID

/**
 * The base BleProcess supplies bleService, processStatus, the receiver slot, the digital key and
 * the writing flag used throughout; processCallback receives the outcome of each run from
 * onProcessOk or abortProcess.
 */
internal class DigitalKeyProcess(
    context: Context,
    justinBleService: JustinBleService,
    private val processCallback: ProcessCallback,
    justinProcessStatus: ProcessStatus
) : BleProcess(context, justinBleService, justinProcessStatus) {
    private val logger: ILogger = LoggerFactory.getLogger(DigitalKeyProcess::class.java)

    /**
     * Built once in init; it is nullable only so buildStateMachine can skip rebuilding and
     * registerStateCallbacks can bail out when it is absent.
     */
    private var stateMachine: StateMachine<ProcessContext>? = null

    /**
     * Context shared by the state callbacks and the broadcast receiver: it carries the current
     * state, the pending event (action), the nonce from the lock and the final result.
     */
    private var processState: ProcessContext

    /**
     * Transitions must exist before callbacks are attached, so the build runs first; processState
     * is assigned afterwards, which works because callbacks only touch it when they run.
     */
    init {
        buildStateMachine()
        registerStateCallbacks()
        processState = ProcessContext()
    }

    override fun resetProcess() {
        super.resetProcess()
        // Forcing IDLE turns a later abortProcess into a no-op, so a reset run reports no 406
        // error.
        processState.state = ConnectionState.IDLE
    }

    override fun getCommandCodes(): Array<String> {
        return arrayOf("0100")
    }

    override fun startProcess(digitalKey: DigitalKey) {
        digitalKey.also { super.setDigitalKey(it) }
        // The writing flag set here is cleared by the write-finished and disconnect broadcasts and
        // by onProcessOk.
        setWriting(true)
        clearProcess()
        registerReceiver()
        processState.clearData()
        processState.state = ConnectionState.IDLE
        // The first event is posted only after the machine has been started with processState, so
        // the enableIndication transition has a context to run its callback on.
        stateMachine?.start(true, processState)
        processState.action = ConnectionEvent.enableIndication
    }

    /**
     * Transition table, nested by step: ENABLE_INDICATION accepts writeIddAndAt or disconnect;
     * WRITE_IDD_AND_AT accepts writeIddAndAtAck, unexpectedResponse or disconnect;
     * WRITE_SIGNED_RANDOM accepts writeRandomSignedAck, unexpectedResponse or disconnect;
     * PROCESS_OK accepts only disconnect. Every failure edge leads back to IDLE.
     */
    private fun buildStateMachine() {
        if (stateMachine != null) {
            return
        }

        stateMachine = StateMachineBuilder.create(ConnectionState.IDLE)
            .add(
                StateMachineBuilder.on(ConnectionEvent.enableIndication)
                    .to(ConnectionState.ENABLE_INDICATION).add(
                        StateMachineBuilder.on(ConnectionEvent.writeIddAndAt)
                            .to(ConnectionState.WRITE_IDD_AND_AT).add(
                                StateMachineBuilder.on(ConnectionEvent.writeIddAndAtAck)
                                    .to(ConnectionState.WRITE_SIGNED_RANDOM).add(
                                        StateMachineBuilder.on(ConnectionEvent.writeRandomSignedAck)
                                            .to(ConnectionState.PROCESS_OK).add(
                                                StateMachineBuilder.on(ConnectionEvent.disconnect)
                                                    .to(ConnectionState.IDLE)
                                            ),
                                        StateMachineBuilder.on(ConnectionEvent.unexpectedResponse)
                                            .to(ConnectionState.IDLE),
                                        StateMachineBuilder.on(ConnectionEvent.disconnect)
                                            .to(ConnectionState.IDLE)
                                    ),
                                StateMachineBuilder.on(ConnectionEvent.unexpectedResponse)
                                    .to(ConnectionState.IDLE),
                                StateMachineBuilder.on(ConnectionEvent.disconnect)
                                    .to(ConnectionState.IDLE)
                            ),
                        StateMachineBuilder.on(ConnectionEvent.disconnect)
                            .to(ConnectionState.IDLE)
                    )
            ).build(ErrorHandler())
    }

    /**
     * Attaches the work for each state; the checks inside these callbacks post disconnect instead
     * of throwing. The disconnect and unexpectedResponse events share abortRun, which reports the
     * error and drops the stored key.
     */
    private fun registerStateCallbacks() {
        if (stateMachine == null) return
        val abortRun = StateCallback<ProcessContext> { _ ->
            abortProcess()
            setDigitalKey(null)
        }

        stateMachine?.add(ConnectionState.ENABLE_INDICATION,
            object : StateCallback<ProcessContext> {
                @SuppressLint("MissingPermission")
                override fun run(context: ProcessContext?) {
                    logger.debug(
                        String.format(
                            "CALLBACK RANDOM NONCE READ: %s",
                            context?.getNonce()
                        )
                    )
                    // Exactly one GATT service is expected; zero, several or a null list all end
                    // the run with disconnect.
                    val services = this@DigitalKeyProcess.bleService.getSupportedGattServices()
                    if (services == null || services.size != 1) {
                        logger.debug("GATT services not found, disconnecting...")
                        context?.action = ConnectionEvent.disconnect
                        return
                    }

                    val notification = services[0].getCharacteristic(
                        UUID.fromString("B6E60002-E2E3-BC82-4C72-929D0D29CA17")
                    )

                    // Success does not advance the flow here; the next step starts when the
                    // receiver gets ACTION_GATT_WROTE_DESCRIPTOR and posts writeIddAndAt.
                    if (this@DigitalKeyProcess.bleService.enableCharacteristicIndication(
                            notification,
                            true
                        )
                    ) {
                        logger.debug("INDICATION SUCCESSFULLY ENABLED")
                    } else {
                        logger.debug("Impossible to enable indications, disconnecting...")
                        context?.action = ConnectionEvent.disconnect
                    }
                }
            })?.add(ConnectionState.WRITE_IDD_AND_AT, object : StateCallback<ProcessContext> {
            @SuppressLint("MissingPermission")
            override fun run(ctx: ProcessContext?) {
                val services = this@DigitalKeyProcess.bleService.getSupportedGattServices()
                val req = KeyTagRequest(KeyTagType.CURRENT)
                val keyTag = this@DigitalKeyProcess.getDigitalKey()?.getKeyTag(req)

                if (services == null || services.size != 1 || keyTag == null) {
                    ctx?.action = ConnectionEvent.disconnect
                } else {
                    val writeChrtc = services[0].getCharacteristic(
                        UUID.fromString("B6E60003-E2E3-BC82-4C72-929D0D29CA17")
                    )
                    // The frame is one prefix byte parsed from "02" followed by the raw key-tag
                    // bytes; the reply arrives in the receiver while the state is
                    // WRITE_IDD_AND_AT.
                    val writeData: ByteArray = ValueEncoder.encode(
                        java.lang.Byte.parseByte("02"),
                        keyTag.getBytes()
                    )
                    writeChrtc.setValue(writeData)
                    if (!this@DigitalKeyProcess.bleService.writeCharacteristic(writeChrtc)) {
                        ctx?.action = ConnectionEvent.disconnect
                    }

                    // Logged even when the write failed and disconnect was posted.
                    logger.debug("WROTE IDD AND AT: ${ctx?.state?.name}")
                }
            }
        })?.add(ConnectionState.READ_RANDOM_NONCE, StateCallback<ProcessContext> { context ->
            context.sendEvent(ConnectionEvent.writeRandomSigned)
        })?.add(
            ConnectionState.WRITE_SIGNED_RANDOM,
            object : StateCallback<ProcessContext> {
                @SuppressLint("MissingPermission")
                override fun run(ctx: ProcessContext?) {
                    logger.debug("NOTIFICATION WROTE CALLBACK RECEIVED")
                    val services = this@DigitalKeyProcess.bleService.getSupportedGattServices()
                    // The nonce must already have been stored by the receiver from the
                    // 34-character reply; without it the run ends with disconnect.
                    if (services == null || services.size != 1 || ctx?.getNonce() == null) {
                        ctx?.action = ConnectionEvent.disconnect
                    } else {
                        val writeChrtc = services.get(0)
                            .getCharacteristic(UUID.fromString("B6E60003-E2E3-BC82-4C72-929D0D29CA17"))
                        // The AES key here is the PREVIOUS key tag, while the first write sent the
                        // CURRENT one.
                        val req = KeyTagRequest(KeyTagType.PREVIOUS)
                        val keyTag = this@DigitalKeyProcess.getDigitalKey()?.getKeyTag(req)

                        keyTag?.let {
                            val signedKey = keyTag.getBytes()
                            // The nonce received from the lock is encrypted with the key tag
                            val signature = AesCipherImpl.encrypt(
                                HexCodec.decode(ctx.getNonce()!!),
                                signedKey,
                                AesCipherImpl.iv,
                                CipherMode.CBC
                            )
                            // The frame is a prefix byte parsed from "04" followed by the
                            // ciphertext; the lock's answer is handled in the receiver under
                            // WRITE_SIGNED_RANDOM.
                            val writeData: ByteArray = ValueEncoder.encode(
                                java.lang.Byte.parseByte("04"), signature
                            )
                            writeChrtc.setValue(writeData)
                            if (!this@DigitalKeyProcess.bleService.writeCharacteristic(writeChrtc)) {
                                ctx.action = ConnectionEvent.disconnect
                            }

                            logger.debug("ENCRYPTED RANDOM WROTE")
                        }
                    }
                }
            })?.add(
            ConnectionState.PROCESS_OK,
            StateCallback<ProcessContext> { context -> onProcessOk(context) }
        )?.add(
            ConnectionEvent.disconnect,
            abortRun
        )?.add(ConnectionEvent.unexpectedResponse, abortRun)
    }

    /**
     * The state guard means repeated disconnect or unexpectedResponse events after the first do
     * nothing until a new run leaves IDLE. It returns to IDLE, clears the process and reports
     * JustinException(406), attaching the digital key only while isAborting is set.
     */
    private fun abortProcess() {
        if (processState.state != ConnectionState.IDLE) {
            processState.state = ConnectionState.IDLE
            clearProcess()
            processCallback.onError(
                JustinException(406),
                if (this.isAborting) getDigitalKey() else null
            )
        }
    }

    /**
     * Maps the stored result to the callback: ACCEPTED and REJECTED groups both count as a
     * completed exchange and go to onSuccess. Anything else, including a missing result read as
     * UNKNOWN_RESULT, goes to onError through OpResultMapper.
     */
    private fun onProcessOk(context: ProcessContext) {
        logger.debug("ENTER PROCESS_OK")

        val opResultGroup =
            context.getResult()?.getJustinResult()?.opResult?.let {
                OpResult.getGroup(
                    it
                )
            }
                ?: OpResult.Group.UNKNOWN_RESULT

        if (opResultGroup == OpResult.Group.ACCEPTED ||
            opResultGroup == OpResult.Group.REJECTED
        ) {
            // Reaching this branch implies a non-null result, since a null one yields
            // UNKNOWN_RESULT.
            processCallback.onSuccess(context.getResult()!!)
        } else {
            processCallback.onError(
                OpResultMapper.map(
                    context.getResult()?.getJustinResult()?.opResult
                )
            )
        }

        // Teardown runs on both outcomes: the writing flag is cleared and the key is dropped. The
        // state returns to IDLE, so a later disconnect does not report again through abortProcess.
        clearProcess()
        processStatus.setWriting(false)
        processState.state = ConnectionState.IDLE
        setDigitalKey(null)
    }

    /**
     * The receiver object is created once and reused across runs, but the registration at the end
     * runs on every startProcess.
     */
    private fun registerReceiver() {
        if (this.getReceiver() == null) {
            this.setReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Until ACTION_GATT_CONNECTED has set the connected flag, every other
                    // broadcast is answered with JustinException(407) and otherwise ignored.
                    if (!processStatus.isConnected() && intent.action != "com.oblevex.bluetooth.ACTION_GATT_CONNECTED") {
                        processCallback.onError(
                            JustinException(407)
                        )
                        return
                    }

                    val action =
                        intent.action ?: return

                    when (action) {
                        "com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED" -> {
                            // Clears the flag set in startProcess; progress itself is driven by
                            // ACTION_DATA_AVAILABLE.
                            setWriting(false)
                            logger.debug("ACTION_DATA_WRITE_FINISHED")
                            return
                        }

                        "com.oblevex.bluetooth.ACTION_DATA_AVAILABLE" -> {
                            // EXTRA_DATA is a hex string, two characters per byte; its meaning
                            // depends on which step processState is in.
                            val writeData =
                                intent.getStringExtra("com.oblevex.bluetooth.EXTRA_DATA")
                            logger.debug("ACTION_DATA_AVAILABLE: $writeData when ${processState.state}")

                            when (processState.state) {
                                ConnectionState.WRITE_IDD_AND_AT -> {
                                    // A valid nonce reply is exactly 34 hex characters: the
                                    // two-character prefix "03" and 32 characters (16 bytes) of
                                    // nonce. Anything else, including null, posts
                                    // unexpectedResponse and aborts the run.
                                    if ((writeData == null) || (writeData.length != 34) || (writeData.substring(0, 2) != "03")
                                    ) {
                                        processState.action =
                                            ConnectionEvent.unexpectedResponse
                                        return
                                    }

                                    // The rest of the answer is the nonce to be signed
                                    processState.setNonce(writeData.substring(2))
                                    processState.action =
                                        ConnectionEvent.writeIddAndAtAck
                                    return
                                }

                                ConnectionState.WRITE_SIGNED_RANDOM -> {
                                    // The nonce is taken and cleared before any checks, so it
                                    // serves one signed reply and is gone even if this reply is
                                    // then ignored.
                                    val nonce = processState.getNonce()
                                    processState.setNonce(null)
                                    if (writeData == null) {
                                        return
                                    }
                                    // Replies shorter than 4 characters or lacking the "05" prefix
                                    // are dropped without posting an event, so the state stays
                                    // WRITE_SIGNED_RANDOM.
                                    if (writeData.isEmpty() || (writeData.length < 4) || (writeData.substring(
                                            0,
                                            2
                                        ) != "05")
                                    ) {
                                        return
                                    }

                                    // Characters 2..3 hold the result byte; a non-hex pair drops
                                    // the reply the same way.
                                    val resultByte =
                                        if (HexCodec.isValid(writeData.substring(2, 4))) {
                                            HexCodec.toByte(writeData.substring(2, 4))
                                        } else null
                                    if (resultByte == null)                                        return

                                    var tmpAuditData:ByteArray? = null
                                    val auditList = ArrayList<AuditEntry>()

                                    try {
                                        // Audit records follow the result byte only when at least
                                        // one more byte (two more characters) is present.
                                        if (writeData.length >= 6) {
                                            val audits = AuditParser.parse(
                                                HexCodec.decode(writeData.substring(4))
                                            ) as List<AuditEntry>

                                            audits.forEach { auditEntry ->
                                                if ((auditEntry.getId() == 1L) && ((nonce?.length ?: 0) >= 26) && (auditEntry.getSize() == 16)) {
                                                    val auditEntryPid = HexCodec.decode(
                                                        nonce!!.substring(0, 26)
                                                    )
                                                    val auditEntryInstant =
                                                        AuditEntry(
                                                            2L,
                                                            auditEntryPid
                                                        )

                                                    auditList.add(auditEntry)
                                                    auditList.add(auditEntryInstant)
                                                    tmpAuditData = AuditSerializer().serialize(auditList)
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // A parse failure only loses the audits; the result byte
                                        // is still reported.
                                        logger.error("Error parsing audits: ${e.localizedMessage}")
                                    }

                                    // Example: the reply "0500" has length 4, so no audits are
                                    // parsed and the result is the single byte 0x00. With a
                                    // matched audit, the result is 0x00 followed by the serialized
                                    // list.
                                    val fullByteArray = tmpAuditData?.let {
                                        ValueEncoder.encode(
                                            resultByte, it
                                        )
                                    }
                                        ?: byteArrayOf(resultByte)

                                    // Storing the result before posting writeRandomSignedAck lets
                                    // the PROCESS_OK callback read it in onProcessOk.
                                    processState.setResult(JustinResultHolder(fullByteArray))
                                    processState.action =
                                        ConnectionEvent.writeRandomSignedAck
                                    return
                                }

                                else -> return
                            }
                        }

                        "com.oblevex.bluetooth.ACTION_GATT_WROTE_DESCRIPTOR" -> {
                            logger.debug("ACTION_GATT_WROTE_DESCRIPTOR received")
                            // Posted for any descriptor write, but the table accepts writeIddAndAt
                            // only from ENABLE_INDICATION.
                            processState.action = ConnectionEvent.writeIddAndAt
                            return
                        }

                        "com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED" -> {
                            logger.debug("ACTION_GATT_DISCONNECTED received")
                            // Marks the link down first, so later broadcasts hit the 407 check,
                            // then aborts. abortProcess reports nothing if the run had already
                            // finished and set IDLE.
                            processStatus.setConnected(false)
                            setWriting(false)
                            abortProcess()
                        }

                        "com.oblevex.bluetooth.ACTION_GATT_CONNECTED" -> {
                            processStatus.setConnected(true)
                            return
                        }

                        else -> return
                    }
                }
            })
        }


        ReceiverRegistry.register(this.getContext(), this.getReceiver(), ReceiverFilter.DEFAULT)
    }
}
