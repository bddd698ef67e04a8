// Stand-ins for parts of the lock vendor's SDK (JustIN Mobile, not served): the base of a BLE process and
// of the lock connection, their shared status, the in-app receiver of the com.oblevex.bluetooth.* broadcasts
// and the protocol-info parsing. Written from their callers in DigitalKeyProcess and ProtocolConnection.
package com.oblevex.justinmobile.obscured

import android.app.Activity
import android.os.Bundle
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.SystemClock
import com.oblevex.justinmobile.sdk.ble.JustinBleService
import com.oblevex.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.oblevex.justinmobile.sdk.common.OpResult
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.model.DigitalKey

/** Hears the activity lifecycle (the SDK keeps its BLE work tied to the screen in front). */
interface DelegatingClickListener {
    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)
    fun onActivityStarted(activity: Activity)
    fun onActivityResumed(activity: Activity)
    fun onActivityPaused(activity: Activity)
    fun onActivityStopped(activity: Activity)
    fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?)
    fun onActivityDestroyed(activity: Activity)
}

enum class KeyTagType { CURRENT, PREVIOUS }

class KeyTagRequest(val type: KeyTagType)

class BluetoothDeviceWrapper(val device: BluetoothDevice)

/** Connection flags shared by the connection and the process it starts. */
class ProcessStatus {
    @Volatile private var connected = false
    @Volatile private var writing = false
    @Volatile private var running = false
    fun isConnected() = connected
    fun setConnected(value: Boolean) { connected = value }
    fun isWriting() = writing
    fun setWriting(value: Boolean) { writing = value }
    fun isRunning() = running
    fun setRunning(value: Boolean) { running = value }
}

/** The state of one key exchange; setting [action] fires that event into the machine it was started with. */
class ProcessContext {
    var state: DigitalKeyFlow.ConnectionState = DigitalKeyFlow.ConnectionState.IDLE
    private var machine: StateMachine<ProcessContext>? = null
    private var nonce: String? = null
    private var result: JustinResultHolder? = null

    var action: DigitalKeyFlow.ConnectionEvent? = null
        set(value) {
            field = value
            if (value != null) machine?.fire(value, this)
        }

    internal fun attach(machine: StateMachine<ProcessContext>, reset: Boolean) {
        this.machine = machine
        if (reset) state = DigitalKeyFlow.ConnectionState.IDLE
    }

    fun getNonce(): String? = nonce
    fun setNonce(value: String?) { nonce = value }
    fun getResult(): JustinResultHolder? = result
    fun setResult(value: JustinResultHolder?) { result = value }
    fun clearData() { nonce = null; result = null }
    fun sendEvent(event: DigitalKeyFlow.ConnectionEvent) { action = event }
}

/** The lock's answer: the result code byte, then the serialized audits. */
class JustinResultHolder(private val data: ByteArray) {
    fun getJustinResult(): OpResult? =
        if (data.isEmpty()) null
        else OpResult(data[0].toInt() and 0xFF, if (data.size > 1) HexCodec.encode(data.copyOfRange(1, data.size)) else null)
}

object OpResultMapper {
    /** A result the SDK does not know becomes error 500 + code; no result at all, 400. */
    fun map(opResult: Int?): JustinException = JustinException(opResult?.let { 500 + it } ?: 400)
}

interface ProcessCallback {
    fun onSuccess(result: JustinResultHolder)
    fun onError(error: JustinException, digitalKey: DigitalKey? = null)
}

enum class ReceiverFilter(private vararg val actions: String) {
    DEFAULT(
        "com.oblevex.bluetooth.ACTION_GATT_CONNECTED", "com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED",
        "com.oblevex.bluetooth.ACTION_GATT_SERVICES_DISCOVERED", "com.oblevex.bluetooth.ACTION_DATA_AVAILABLE",
        "com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED", "com.oblevex.bluetooth.ACTION_GATT_WROTE_DESCRIPTOR"
    );

    fun intentFilter() = IntentFilter().apply { actions.forEach { addAction(it) } }
}

/** Registers each receiver once, so that it can be unregistered whether or not it still is. */
object ReceiverRegistry {
    private val registered = HashSet<BroadcastReceiver>()

    fun register(context: Context, receiver: BroadcastReceiver?, filter: ReceiverFilter) {
        if (receiver == null || !registered.add(receiver)) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter.intentFilter(), Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter.intentFilter())
        }
    }

    fun unregister(context: Context, receiver: BroadcastReceiver?) {
        if (receiver != null && registered.remove(receiver)) context.unregisterReceiver(receiver)
    }
}

abstract class BleProcess(
    context: Context,
    protected val bleService: JustinBleService,
    val processStatus: ProcessStatus
) {
    private val appContext: Context = context.applicationContext
    private var currentKey: DigitalKey? = null
    private var receiver: BroadcastReceiver? = null
    var isAborting = false

    open fun getDigitalKey(): DigitalKey? = currentKey
    open fun setDigitalKey(digitalKey: DigitalKey?) { currentKey = digitalKey }
    fun getReceiver(): BroadcastReceiver? = receiver
    fun setReceiver(value: BroadcastReceiver) { receiver = value }
    fun getContext(): Context = appContext
    fun setWriting(value: Boolean) = processStatus.setWriting(value)

    /** Stops listening to the lock. */
    fun clearProcess() = ReceiverRegistry.unregister(appContext, receiver)

    open fun resetProcess() {
        clearProcess()
        setWriting(false)
    }

    abstract fun getCommandCodes(): Array<String>
    abstract fun startProcess(digitalKey: DigitalKey)
}

enum class ProtocolVersion { VERSION_BLE_1, VERSION_BLE_2 }

/**
 * The lock's protocol info (hex): type (1 byte), version (2 bytes), then the id of the key it expects
 * (4 bytes) and any key data.
 */
class ProtocolInfo(response: String, val protocolVersion: ProtocolVersion) {
    class DigitalKeyData(val keyId: String?, val keyData: String?)

    val type: String
    val version: String
    val digitalKeyData: DigitalKeyData?

    init {
        require(HexCodec.isValid(response)) { "Protocol info is not hex" }
        type = response.substring(0, 2)
        version = response.substring(2, 6)
        digitalKeyData = if (response.length >= 14)
            DigitalKeyData(response.substring(6, 14), response.substring(14).ifEmpty { null }) else null
    }
}

object ConnectionTimer {
    private var start = SystemClock.elapsedRealtime()
    fun restart() { start = SystemClock.elapsedRealtime() }
    fun elapsedSeconds(): Long = (SystemClock.elapsedRealtime() - start) / 1000
}

object VersionChecker {
    private val SUPPORTED = setOf("0002")

    fun isSupported(version: String): Boolean = version in SUPPORTED

    /** For a supported version, a listener that runs the key exchange once the key is known. */
    fun createListener(
        version: String,
        context: Context,
        bleService: JustinBleService,
        keyRetriever: AbstractBleConnection.KeyRetriever,
        status: ProcessStatus
    ): AbstractBleConnection.DigitalKeyListener? {
        if (!isSupported(version)) return null
        return object : AbstractBleConnection.DigitalKeyListener {
            private var process: DigitalKeyProcess? = null
            override fun isReady() = process != null
            override fun onKeyReceived(digitalKey: DigitalKey) {
                process = DigitalKeyProcess(context, bleService, keyRetriever, status).also { it.startProcess(digitalKey) }
            }
            override fun stop() { process?.resetProcess() }
        }
    }
}

/** A connection to one lock: its handshake machine, the key retrieved for it and who hears the outcome. */
abstract class AbstractBleConnection(
    context: Context,
    private val bleService: JustinBleService,
    private val device: BluetoothDeviceWrapper
) {
    /** Gives the key the lock asks for, and hears how the exchange ended. */
    interface KeyRetriever : ProcessCallback {
        fun retrieve(params: DigitalKeyRetrieveParams): DigitalKey?
    }

    interface DigitalKeyListener {
        fun isReady(): Boolean
        fun onKeyReceived(digitalKey: DigitalKey)
        fun stop()
    }

    private val appContext: Context = context.applicationContext
    private val status = ProcessStatus()
    private var machine: TransitionContext? = null
    private var key: DigitalKey? = null
    private var listener: DigitalKeyListener? = null
    private var retriever: KeyRetriever? = null
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = this@AbstractBleConnection.onReceive(intent)
    }

    protected abstract fun onReceive(intent: Intent)
    protected abstract fun setupTransitions()
    protected abstract fun initStateMachine()

    fun context(): Context = appContext
    fun bleService(): JustinBleService = bleService
    fun connectionState(): ProcessStatus = status
    fun stateMachine(): TransitionContext? = machine
    fun setStateMachine(value: TransitionContext) { machine = value }
    fun transitionContext(): TransitionContext = machine!!
    fun digitalKey(): DigitalKey? = key
    fun setDigitalKey(value: DigitalKey?) { key = value }
    fun digitalKeyListener(): DigitalKeyListener? = listener
    fun setDigitalKeyListener(value: DigitalKeyListener?) { listener = value }
    fun keyRetriever(): KeyRetriever = retriever!!

    fun resetConnectionData() {
        key = null
        listener = null
    }

    fun connect(keyRetriever: KeyRetriever) {
        retriever = keyRetriever
        initStateMachine()
        setupTransitions()
        status.setRunning(true)
        ConnectionTimer.restart()
        ReceiverRegistry.register(appContext, receiver, ReceiverFilter.DEFAULT)
        bleService.connect(device.device)
    }

    /** Stops listening and drops the GATT connection; nothing more is reported. */
    fun disconnect() {
        if (!status.isRunning()) return
        status.setRunning(false)
        ReceiverRegistry.unregister(appContext, receiver)
        listener?.stop()
        bleService.disconnect()
    }

    fun disconnectWithError(error: JustinException, notify: Boolean, digitalKey: DigitalKey? = null) {
        val wasRunning = status.isRunning()
        disconnect()
        if (notify && wasRunning) retriever?.onError(error, digitalKey)
    }
}
