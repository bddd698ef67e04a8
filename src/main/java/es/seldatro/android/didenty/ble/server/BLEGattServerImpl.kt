/*
 * Runs a BLE GATT server on the phone and serves one of two challenge exchanges, both of which end
 * by sending the UTF-8 bytes of bleParams.field. getOrCreateGattServer opens the server with the
 * callback that matches the service added in initGattServer. The mobile-badge callback is the
 * anonymous object below, driven by 16-byte writes. The Seldatro callback lives in
 * SeldatroGattServerCallback and reads and writes this class's internal fields directly.
 * setListeners should come before initGattServer so the init events reach the UI, and
 * stopGattServer resets the shared state and closes everything so the next initGattServer opens a
 * fresh server.
 */
package es.seldatro.android.didenty.ble.server

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import es.seldatro.android.commons.utils.encoding.HexUtil
import es.seldatro.android.didenty.ble.CipherManagerImpl
import es.seldatro.android.didenty.ble.service.BLESeldatroGattService
import es.seldatro.android.didenty.ble.service.BLEMobileBadgeGattService
import es.seldatro.android.didenty.data.BLEParams
import es.seldatro.android.didenty.data.isMobileBadgeProtocol
import es.seldatro.android.didenty.ui.ble.BLEStateListener
import es.seldatro.android.didenty.ui.ble.BLEUIState
import java.util.Arrays
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

/**
 * Serves one of two protocols, chosen by bleParams: the mobile-badge flow when
 * isMobileBadgeProtocol() is true, otherwise the Seldatro APDU flow, which also applies when
 * bleParams is null.
 */
@SuppressLint("MissingPermission")
class BLEGattServerImpl(
    private val appContext: Context,
    private val bluetoothManager: BluetoothManager,
    internal val bleParams: BLEParams?
) : BLEGattServer {

    init {
        Timber.d("FullBLEGattServer")
    }

    /**
     * Opened lazily by getOrCreateGattServer and set back to null by stopGattServer. Both
     * callbacks send responses and notifications through it, so while it is null those calls are
     * skipped.
     */
    internal var bluetoothGattServer: BluetoothGattServer? = null
    /**
     * Set only by connectDevice; the Seldatro callback uses it to request the MTU, and
     * stopGattServer disconnects and releases it.
     */
    internal var bluetoothGatt: BluetoothGatt? = null
    /**
     * Receives every BLEUIState emitted by either flow; while it is null the events are dropped.
     */
    internal var bleStateListener: BLEStateListener? = null
    /**
     * Shared with SeldatroGattServerCallback, which reads and advances it. stopGattServer resets it
     * to PHASE_0.
     */
    var currentPhase: CommunicationPhase = CommunicationPhase.PHASE_0
    /**
     * Generated through CipherManagerImpl during the exchange and later compared with the client's
     * decrypted reply; it is never cleared here, so each exchange overwrites it.
     */
    var appChallenge: ByteArray? = null
    /**
     * Set to true on connect and on a mobile-badge protocol error, and set to false once the
     * identifier has been handed over or the server is stopped. At disconnect, a true value is
     * reported as SEND_IDENTIFIER_ERROR.
     */
    var envioDatosPendiente = false

    /**
     * Holds a reference to this instance and mutates its phase, challenge and flag, so both
     * objects share one state.
     */
    private val seldatroGattServerCallback = SeldatroGattServerCallback(this)

    private val mobileBadgeGattServerCallback = object : BluetoothGattServerCallback() {
        override fun onConnectionStateChange(
            device: BluetoothDevice?,
            status: Int,
            newState: Int
        ) {
            // A new connection restarts the exchange at PHASE_0 and marks data as still pending
            // until authentication succeeds.
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    Timber.d("Dispositivo conectado $device bluetoothGattServerHashCode: ${bluetoothGattServer.hashCode()}")
                    envioDatosPendiente = true
                    currentPhase = CommunicationPhase.PHASE_0
                    Timber.d("Estado inicial: communicationPhase = ${currentPhase}, envioDatosPendiente = ${envioDatosPendiente}")
                }

                BluetoothProfile.STATE_DISCONNECTED -> {
                    Timber.d("Dispositivo desconectado $device envioDatosPendiente: $envioDatosPendiente  bluetoothGattServerHashCode: ${bluetoothGattServer.hashCode()}")
                    currentPhase = CommunicationPhase.PHASE_0
                    // A disconnect after a successful send reports success and stops the server.
                    // Three seconds later, on the Timer's own thread, it emits
                    // FINISH_COMMUNICATION_SUCCESS. Cancelling the timer inside the task ends that
                    // thread after one run.
                    if (envioDatosPendiente) {
                        bleStateListener?.onBLEStateChange(BLEUIState.SEND_IDENTIFIER_ERROR)
                    } else {
                        bleStateListener?.onBLEStateChange(BLEUIState.SEND_IDENTIFIER_SUCCESS)
                        this@BLEGattServerImpl.stopGattServer()
                        val timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                bleStateListener?.onBLEStateChange(BLEUIState.FINISH_COMMUNICATION_SUCCESS)
                                timer.cancel()
                            }
                        }, 3000)

                    }
                    envioDatosPendiente = false
                    Timber.d("Estado tras desconexión: communicationPhase = ${currentPhase}, envioDatosPendiente = ${envioDatosPendiente}")
                }
            }
        }

        override fun onCharacteristicWriteRequest(
            device: BluetoothDevice?,
            requestId: Int,
            characteristic: BluetoothGattCharacteristic?,
            preparedWrite: Boolean,
            responseNeeded: Boolean,
            offset: Int,
            value: ByteArray?
        ) {
            // Every message in this flow is exactly 16 bytes. A null or differently sized write
            // drops the link and restarts the phase with no response sent.
            if (value == null || value.size != 16) {
                Timber.e("Recibida una petición incorrecta. Se finaliza la conexión")
                currentPhase = CommunicationPhase.PHASE_0
                bluetoothGattServer?.cancelConnection(device)
                return
            }

            // Any exception, including a wrong challenge in PHASE_2, sets envioDatosPendiente to
            // true so the coming disconnect reports an error. No response is sent for the failing
            // request.
            try {

                // fieldToSend is null when bleParams or its field is null; in that case the final
                // step replies with null.
                val respuesta = calculateResponse(
                    solicitud = value,
                    phase = currentPhase,
                    retoApp = appChallenge,
                    fieldToSend = bleParams?.field?.toByteArray(Charsets.UTF_8)
                )
                handleResponse(device, requestId, characteristic, respuesta, responseNeeded)

                Timber.d("Estado después de manejar respuesta: communicationPhase = ${currentPhase}, envioDatosPendiente = ${envioDatosPendiente}")
            } catch (e: Exception) {
                Timber.e("Error en el protocolo de comunicación")
                envioDatosPendiente = true
                currentPhase = CommunicationPhase.PHASE_0
                bluetoothGattServer?.cancelConnection(device)
                Timber.d("Estado después de error en comunicación: communicationPhase = ${currentPhase}, envioDatosPendiente = ${envioDatosPendiente}")
            }
        }

        // Accepts any descriptor write. It logs the kind of subscription and, if a response is
        // requested, echoes the written value with status 0 (GATT_SUCCESS).
        override fun onDescriptorWriteRequest(
            device: BluetoothDevice?,
            requestId: Int,
            descriptor: BluetoothGattDescriptor?,
            preparedWrite: Boolean,
            responseNeeded: Boolean,
            offset: Int,
            value: ByteArray?
        ) {
            val mensaje = when {
                Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, value) ->
                    "Dispositivo suscrito a las notificaciones:"

                Arrays.equals(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE, value) ->
                    "Dispositivo cancela subscripción a las notificaciones:"

                Arrays.equals(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, value) ->
                    "Dispositivo suscrito a las indicaciones:"

                else -> null
            }

            if (mensaje != null) {
                Timber.d("$mensaje $device")
            }

            if (responseNeeded) {
                bluetoothGattServer?.sendResponse(
                    device,
                    requestId,
                    0,
                    0,
                    value
                )
            }
        }

        // Delivers the same bytes twice: once as the write response (status 0, offset 0), but only
        // if one is requested, and always as a notification on the written characteristic, with
        // confirm=false so it is sent as a notification rather than an indication.
        private fun handleResponse(
            device: BluetoothDevice?,
            requestId: Int,
            characteristic: BluetoothGattCharacteristic?,
            respuesta: ByteArray?,
            responseNeeded: Boolean
        ) {

            if (responseNeeded) {
                bluetoothGattServer?.sendResponse(
                    device,
                    requestId,
                    0,
                    0,
                    respuesta
                )
            }

            characteristic?.value = respuesta

            bluetoothGattServer?.notifyCharacteristicChanged(
                device,
                characteristic,
                false
            )

        }

        // Advances currentPhase as a side effect before producing the reply. A failure afterwards
        // is therefore undone only by the caller's catch, which resets it to PHASE_0. The
        // comparison uses retoApp, which the caller passes from appChallenge.
        fun calculateResponse(
            solicitud: ByteArray,
            phase: CommunicationPhase,
            retoApp: ByteArray?,
            fieldToSend: ByteArray?
        ): ByteArray? {

            var respuesta: ByteArray? = null

            val reto = appChallenge?.let { HexUtil.bytesToHex(it) }

            Timber.d("Calculando respuesta: communicationPhase = ${currentPhase}, reto = ${reto}, envioDatosPendiente = ${envioDatosPendiente}")
            //Autenticacion
            when (phase) {
                // Step one: encrypts the client's 16-byte challenge and returns it.
                CommunicationPhase.PHASE_0 -> {
                    Timber.d("Recibido reto del lector ${HexUtil.bytesToHex(solicitud)}")

                    val retoDatfono = solicitud
                    currentPhase = CommunicationPhase.PHASE_1
                    respuesta = CipherManagerImpl.cifrar(retoDatfono)
                    Timber.d("Respuesta: ${HexUtil.bytesToHex(respuesta)}")
                }

                // Step two: the request content is only logged. A fresh app challenge is
                // generated, stored and returned unencrypted.
                CommunicationPhase.PHASE_1 -> {
                    Timber.d("Recibido segundo reto del lector ${HexUtil.bytesToHex(solicitud)}")

                    currentPhase = CommunicationPhase.PHASE_2
                    appChallenge = CipherManagerImpl.generarRetoApp()

                    respuesta = appChallenge

                }

                // Step three: the client's write must decrypt to the stored app challenge. On a
                // match the field is sent and the phase stays at PHASE_2 until a connection event
                // or an error resets it.
                CommunicationPhase.PHASE_2 -> {
                    Timber.d("Recibido reto cifrado de la app ${HexUtil.bytesToHex(solicitud)}")

                    val retoDatfono = solicitud

                    val retoDatfonoDescifrado = CipherManagerImpl.descifrar(retoDatfono)

                    // If retoApp is null the arrays are not equal, so this branch throws.
                    if (retoDatfonoDescifrado.contentEquals(retoApp)) {
                        // El dispositivo ha sido autenticado
                        envioDatosPendiente = false // Envío de datos se permite
                        Timber.i("Autenticación correcta. Envio del identificador")
                        respuesta = fieldToSend?.clone()

                    } else {
                        // Autenticación fallida
                        Timber.e("Reto incorrecto")
                        throw IllegalArgumentException("Reto incorrecto")
                    }

                }

            }


            return respuesta
        }

    }

    /**
     * A null bleParams selects the Seldatro callback; this choice must match
     * getBluetoothGattService.
     */
    private fun getBluetoothGattCallback(): BluetoothGattServerCallback {
        return if (bleParams?.isMobileBadgeProtocol() == true) {
            mobileBadgeGattServerCallback
        } else {
            seldatroGattServerCallback
        }
    }

    /**
     * Built fresh on each call; its characteristics are the ones the selected callback expects.
     */
    private fun getBluetoothGattService(): BluetoothGattService {
        return if (bleParams?.isMobileBadgeProtocol() == true) {
            BLEMobileBadgeGattService.createService()
        } else {
            BLESeldatroGattService.createService()
        }
    }

    /**
     * The callback is bound only when the server is opened. If openGattServer returns null, this
     * returns null and initGattServer reports INIT_SERVER_ERROR.
     */
    private fun getOrCreateGattServer(): BluetoothGattServer? {
        if (bluetoothGattServer == null) {
            bluetoothGattServer =
                bluetoothManager.openGattServer(appContext, getBluetoothGattCallback())
        }
        return bluetoothGattServer
    }

    /**
     * Client connection to the device over LE without auto-connect. The Seldatro callback uses it to
     * request the MTU; until it exists, that request does nothing.
     */
    override fun connectDevice(bluetoothDevice: BluetoothDevice) {
        // Connects directly rather than with auto-connect, forcing the LE transport. The callback
        // only logs the negotiated MTU.
        bluetoothGatt = bluetoothDevice.connectGatt(
            appContext,
            false, object : BluetoothGattCallback() {
                override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
                    Timber.d("onMtuChanged: $mtu"); super.onMtuChanged(
                    gatt,
                    mtu,
                    status
                )
                }
            }, BluetoothDevice.TRANSPORT_LE
        )
    }

    /**
     * Emits INIT_DATA_TRANSMISSION before trying to open the server. It returns true as soon as a
     * server exists and the service has been passed to addService.
     */
    @SuppressLint("NewApi")
    override fun initGattServer(): Boolean {
        bleStateListener?.onBLEStateChange(BLEUIState.INIT_DATA_TRANSMISSION)

        return getOrCreateGattServer()?.let {
            it.addService(getBluetoothGattService())
            true
        } ?: run {
            bleStateListener?.onBLEStateChange(BLEUIState.INIT_SERVER_ERROR)
            false
        }
    }

    /**
     * Call before initGattServer so that the first state change is delivered.
     */
    fun setListeners(listener: BLEStateListener?) {
        this.bleStateListener = listener
    }

    /**
     * Every step is null-guarded, so calling this repeatedly is harmless. Clearing the state first
     * means the next connection starts at PHASE_0 with no pending data. Setting the server to null
     * makes getOrCreateGattServer open a new one.
     */
    override fun stopGattServer() {
        //Resetear estado
        envioDatosPendiente = false
        currentPhase = CommunicationPhase.PHASE_0

        bluetoothGattServer?.apply {
            clearServices()
            close()
        }
        bluetoothGattServer = null
        bluetoothGatt?.disconnect()
        bluetoothGatt?.close()
        bluetoothGatt = null
    }
}
