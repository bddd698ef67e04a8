/*
 * Runs a BLE protocol handshake as a state machine driven by broadcast intents. onReceive turns
 * GATT broadcasts into events: service discovery moves from IDLE to CONNECTED_WITH_SERVICES, which
 * posts writeAppProtocol to write a one-byte command to one characteristic. The write-finished
 * broadcast then triggers a read of a second characteristic, and the returned data is parsed into
 * ProtocolInfo. A reply of type "01" moves on to HANDLE_PROTOCOL_VERSION, which checks the
 * version, retrieves a digital key and hands it to a version-specific listener. Failures store an
 * error on the shared transition context and dispatch disconnect, whose handler closes the
 * connection with that error.
 */
package com.oblevex.justinmobile.obscured

import android.content.Context
import android.content.Intent
import com.oblevex.justinmobile.obscured.ConnectionContract.ConnectionEvent.connectedWithServices
import com.oblevex.justinmobile.obscured.ConnectionContract.ConnectionEvent.disconnect
import com.oblevex.justinmobile.obscured.ConnectionContract.ConnectionEvent.readProtocolInfo
import com.oblevex.justinmobile.obscured.ConnectionContract.ConnectionEvent.receivedProtocolInfo
import com.oblevex.justinmobile.obscured.ConnectionContract.ConnectionEvent.unexpectedResponse
import com.oblevex.justinmobile.obscured.ConnectionContract.ConnectionEvent.writeAppProtocol
import com.oblevex.justinmobile.obscured.ConnectionContract.State.CONNECTED_WITH_SERVICES
import com.oblevex.justinmobile.obscured.ConnectionContract.State.CONNECTING
import com.oblevex.justinmobile.obscured.ConnectionContract.State.HANDLE_PROTOCOL_VERSION
import com.oblevex.justinmobile.obscured.ConnectionContract.State.IDLE
import com.oblevex.justinmobile.obscured.ConnectionContract.State.READ_PROTOCOL_INFO
import com.oblevex.justinmobile.obscured.ConnectionContract.State.WRITE_APP_PROTOCOL
import com.oblevex.justinmobile.sdk.ble.JustinBleService
import com.oblevex.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.util.commons.util.logger.ILogger
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory
import java.util.UUID

class ProtocolConnection(
    context: Context,
    justinBleService: JustinBleService,
    justinBluetoothDevice: BluetoothDeviceWrapper
) : AbstractBleConnection(
    context,
    justinBleService,
    justinBluetoothDevice
) {

    private val logger: ILogger = LoggerFactory.getLogger(ProtocolConnection::class.java)

    public override fun onReceive(intent: Intent) {
        // A null action returns at once, and actions not listed here have no effect.
        when (intent.action ?: return) {
            "com.oblevex.bluetooth.ACTION_GATT_SERVICES_DISCOVERED" -> {
                // Services are accepted only while running and connected; the connected flag is
                // set by the ACTION_GATT_CONNECTED branch below.
                if (connectionState().isRunning() && connectionState().isConnected()) {
                    logger.info("\u04ff Connected with services, elapsed: ${ConnectionTimer.elapsedSeconds()} sec")
                    logger.debug("Triggering connectedWithServices when: ${transitionContext().state.description}")
                    transitionContext().dispatch(connectedWithServices)
                } else {
                    logger.warn("Triggered connectedWithServices when running: ${connectionState().isRunning()} and connected: ${connectionState().isConnected()}")
                }
            }
            "com.oblevex.bluetooth.ACTION_GATT_CONNECTED" -> connectionState().setConnected(true)
            "com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED" -> {
                connectionState().setConnected(false)
                // A disconnect while already IDLE only clears the flag. Otherwise error 406 is
                // stored before the dispatch so that handleError can pick it up.
                if (transitionContext().state != IDLE) {
                    logger.debug("ACTION_GATT_DISCONNECTED received")
                    transitionContext().error = JustinException(406)
                    transitionContext().dispatch(disconnect)
                }
            }
            "com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED" -> {
                // Write completions count only in WRITE_APP_PROTOCOL, where they move on to
                // READ_PROTOCOL_INFO and its characteristic read.
                if (transitionContext().state == WRITE_APP_PROTOCOL) {
                    transitionContext().dispatch(readProtocolInfo)
                }
            }
            "com.oblevex.bluetooth.ACTION_DATA_AVAILABLE" -> {
                val response = intent.getStringExtra("com.oblevex.bluetooth.EXTRA_DATA")
                logger.debug("Received data: ${response ?: "nulls"}")
                if (transitionContext().state == READ_PROTOCOL_INFO) {
                    // Short replies are rejected before parsing; for example "0102" has 4
                    // characters, so it dispatches unexpectedResponse, which goes to IDLE and runs
                    // handleError.
                    if (response == null || response.length < 6) {
                        transitionContext().dispatch(unexpectedResponse)
                    } else {
                        // If the ProtocolInfo constructor throws, the failure becomes
                        // unexpectedResponse, and getOrNull returns null so the let block is
                        // skipped.
                        kotlin.runCatching {
                            ProtocolInfo(response, ProtocolVersion.VERSION_BLE_2)
                        }.also {
                            if (it.isFailure) transitionContext().dispatch(unexpectedResponse)
                        }.getOrNull()?.let {
                                transitionContext().protocolInfo = it
                                // protocolInfo is stored for any reply that parses, but only type
                                // "01" moves on; any other type leaves the state at
                                // READ_PROTOCOL_INFO waiting for more data.
                                if (it.type == "01") transitionContext().dispatch(receivedProtocolInfo)
                            }
                    }
                }
            }
        }
    }

    override fun setupTransitions() {
        // disconnect and unexpectedResponse both go to handleError. CONNECTING is the only state
        // registered with after instead of on.
        stateMachine()!!.let {
            it
                .on(IDLE) { transition -> onIdleState(transition) }
                .on(disconnect) { transition -> handleError(this, transition) }
                .on(unexpectedResponse) { transition -> handleError(this, transition) }
                .after(CONNECTING) { transition -> onConnectingState(transition) }
                .on(CONNECTED_WITH_SERVICES) { transition -> handleServicesDiscovered(this, transition) }
                .on(WRITE_APP_PROTOCOL) { transition -> activateSbaps(this, transition) }
                .on(READ_PROTOCOL_INFO) { transition -> readVersionInfo(this, transition) }
                .on(HANDLE_PROTOCOL_VERSION) { transition -> handleProtocolVersion(this, transition) }
        }
    }

    override fun initStateMachine() {
        // Building the machine only once keeps repeated calls from replacing an existing machine.
        if (stateMachine() != null) {
            return
        }
        // Linear handshake; a disconnect returns to IDLE from the later steps
        setStateMachine(
            StateFlowBuilder.from(IDLE).transit(
                StateFlowBuilder.on(connectedWithServices).to(CONNECTED_WITH_SERVICES).transit(
                    StateFlowBuilder.on(writeAppProtocol).to(WRITE_APP_PROTOCOL).transit(
                        StateFlowBuilder.on(readProtocolInfo).to(READ_PROTOCOL_INFO).transit(
                            StateFlowBuilder.on(unexpectedResponse).to(IDLE),
                            StateFlowBuilder.on(receivedProtocolInfo).to(HANDLE_PROTOCOL_VERSION).transit(
                                StateFlowBuilder.on(disconnect).to(IDLE)
                            ),
                            StateFlowBuilder.on(disconnect).to(IDLE)
                        ),
                        StateFlowBuilder.on(disconnect).to(IDLE)
                    )
                )
            ).withListener(TransitionListener())
        )
    }

    /**
     * The handlers take the connection as an argument, which is why setupTransitions passes this
     * into each one.
     */
    companion object {

        private fun onIdleState(@Suppress("UNUSED_PARAMETER") transition: TransitionContext) {
        }

        private fun onConnectingState(@Suppress("UNUSED_PARAMETER") transition: TransitionContext) {
        }

        private fun handleError(
            connection: ProtocolConnection,
            @Suppress("UNUSED_PARAMETER") transitionContext: TransitionContext
        ) {
            // Uses the error stored by whoever dispatched; when none is stored, it falls back to
            // JustinException(400).
            connection.transitionContext().error?.apply {
                // The third argument is the key to pass along: for 406 only when a listener exists
                // and reports isReady, for 409 the current key in any case, and otherwise null.
                connection.disconnectWithError(this, true, when (errorCode) {
                    406 -> connection.digitalKeyListener()?.takeIf { it.isReady() }?.let { connection.digitalKey() }
                    409 -> connection.digitalKey()
                    else -> null
                })
            } ?: connection.disconnectWithError(JustinException(400), true)
        }

        @Throws(ServiceDiscoveryException::class)
        private fun handleServicesDiscovered(
            connection: ProtocolConnection,
            transitionContext: TransitionContext
        ) {
            connection.logger.debug("onServicesDiscovered")
            // Uses post, unlike the dispatch calls elsewhere, to move on to WRITE_APP_PROTOCOL.
            transitionContext.post(writeAppProtocol)
        }

        private fun handleProtocolVersion(
            connection: ProtocolConnection,
            transitionContext: TransitionContext
        ) {
            // Exactly one supported GATT service is required; a null list, an empty list or
            // several services all end with 409.
            if (connection.bleService().supportedGattServices?.size != 1) {
                transitionContext.error = JustinException(409)
                transitionContext.dispatch(disconnect)
                return
            }
            connection.logger.debug("Handle protocol version. Device version: ${connection.transitionContext().protocolInfo?.version}")
            // The reset runs before the version check, so connection data is cleared on the 412
            // path too.
            connection.resetConnectionData()
            // A null or empty version, or one that VersionChecker rejects, goes to the 412 branch.
            if (!connection.transitionContext().protocolInfo?.version.isNullOrEmpty() && VersionChecker.isSupported(
                    connection.transitionContext().protocolInfo!!.version
                )
            ) {
                connection.logger.debug("Finished Bluetooth Low Energy initialization")
                // If protocolInfo is null, the let returns null, setDigitalKey receives null and
                // the 402 path below follows.
                connection.setDigitalKey(
                    connection.transitionContext().protocolInfo?.let {
                        // The key id and key data come from digitalKeyData, and either one may be
                        // null.
                        connection.keyRetriever().retrieve(
                            DigitalKeyRetrieveParams(
                                it.digitalKeyData?.keyId,
                                it.digitalKeyData?.keyData
                            )
                        )
                    }
                )
                if(connection.digitalKey() == null) {
                    connection.logger.debug("Got null digital key")
                    transitionContext.error = JustinException(402)
                    transitionContext.dispatch(disconnect)
                } else {
                    // The listener is chosen by device version and is given the current context,
                    // service, key retriever and connection state.
                    connection.setDigitalKeyListener(
                        VersionChecker.createListener(
                            connection.transitionContext().protocolInfo!!.version,
                            connection.context(),
                            connection.bleService(),
                            connection.keyRetriever(),
                            connection.connectionState()
                        )
                    )
                    // If createListener returns null, disconnect is dispatched without setting an
                    // error, so handleError uses any error already stored or else 400.
                    connection.digitalKeyListener()?.apply { onKeyReceived(connection.digitalKey()!!) }
                        ?: transitionContext.dispatch(disconnect)
                }
            } else {
                connection.logger.debug("Error managing received version")
                // The exception's message is logged, or the text "null" when it has none.
                JustinException(412).also {
                    transitionContext.error = it
                    connection.logger.warn(it.message ?: "null")
                    transitionContext.dispatch(disconnect)
                }
            }
        }

        private fun activateSbaps(
            connection: ProtocolConnection,
            transitionContext: TransitionContext,
        ) {
            // Unlike readVersionInfo, a missing service list or one with more than one service
            // dispatches disconnect without storing an error, so handleError falls back to 400
            // unless an error is already set.
            val justinService =
                connection.bleService().supportedGattServices?.takeIf { it.size == 1 }
                    ?: return transitionContext.dispatch(disconnect)

            // The characteristic's value is set to the encoding of a single WriteCommand(0,
            // [0x01]) and then written; a false result from writeCharacteristic disconnects.
            if (justinService[0].getCharacteristic(UUID.fromString("B6E60003-E2E3-BC82-4C72-929D0D29CA17"))
                    .apply {
                        value = ValueEncoder.encode(
                            listOf(WriteCommand(0, byteArrayOf(0x01)))
                        )
                    }
                    .let {
                        connection.bleService().writeCharacteristic(it)
                    }
                        .not()
            ) {
                connection.logger.debug("Write failed, calling disconnect")
                transitionContext.dispatch(disconnect)
                return
            }
            // The state moves on only later, when ACTION_DATA_WRITE_FINISHED reaches onReceive in
            // WRITE_APP_PROTOCOL.
            connection.logger.debug("SBAPS successfully activated: JustIN Mobile")
        }

        private fun readVersionInfo(
            connection: ProtocolConnection,
            transitionContext: TransitionContext
        ) {
            // A missing service list or one with more than one service stores 409 before
            // disconnecting.
            val justinService =
                connection.bleService().supportedGattServices?.takeIf { it.size == 1 } ?: run {
                    transitionContext.error = JustinException(409)
                    transitionContext.dispatch(disconnect)
                    return
                }

            // The reply arrives later as ACTION_DATA_AVAILABLE and is parsed in onReceive; a false
            // return from readCharacteristic disconnects without storing an error.
            if (justinService[0].getCharacteristic(UUID.fromString("B6E60002-E2E3-BC82-4C72-929D0D29CA17")).let {
                    connection.bleService().readCharacteristic(it)
            }.not()) {
                connection.logger.debug("Read failed, calling disconnect")
                transitionContext.dispatch(disconnect)
                return
            }
            connection.logger.debug("Version info successfully read")
        }

    }
}
