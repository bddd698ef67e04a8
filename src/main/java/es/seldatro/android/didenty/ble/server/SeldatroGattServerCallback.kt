/*
 * Handles the Seldatro APDU exchange for BLEGattServerImpl and keeps no state of its own: the
 * phase, challenge, pending flag, server handle and listener all live on impl. Writes to the three
 * accepted characteristics are dispatched on the command byte from getAPDU and checked against the
 * expected phase and a minimum length before the handler runs. Successful replies carry the
 * handler's data followed by the status code, advance the phase, and are sent both as the write
 * response and as an indication. Errors send GATT_FAILURE with an error code, report
 * SEND_IDENTIFIER_ERROR and stop the server. A connection requests a 512-byte MTU after 300 ms,
 * and a disconnect stops the server.
 */
package es.seldatro.android.didenty.ble.server

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper
import es.seldatro.android.commons.utils.encoding.HexUtil
import es.seldatro.android.didenty.ble.CipherManagerImpl
import es.seldatro.android.didenty.ble.seldatro.SeldatroAPDUCommandCode
import es.seldatro.android.didenty.ble.seldatro.SeldatroAPDUResponseCode
import es.seldatro.android.didenty.ble.seldatro.getAPDU
import es.seldatro.android.didenty.ble.service.BLESeldatroGattService
import es.seldatro.android.didenty.ui.ble.BLEUIState
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

/**
 * Seldatro APDU flow: INITIALIZE_UPDATE in PHASE_0, EXTERNAL_AUTHENTICATE in PHASE_1 and READ_DATA in
 * PHASE_2. Each success advances the phase, and any error stops the server.
 */
class SeldatroGattServerCallback(val impl: BLEGattServerImpl) :
    BluetoothGattServerCallback() {

    companion object {
        /**
         * Goes through impl.bluetoothGatt, which exists only after connectDevice. Without it,
         * nothing is requested and the logged status is null.
         */
        fun requestMtu(impl: BLEGattServerImpl) {
            val status = impl.bluetoothGatt?.requestMtu(512)
            Timber.d("requestMTU: ${status}")
        }
    }

    /**
     * The phase is checked before the size, so a command in the wrong phase always yields
     * ERROR_SEQUENCE_ERROR. The size check only rejects a non-null value shorter than
     * expectedSize, and 0 disables it. For example, a 15-byte INITIALIZE_UPDATE in PHASE_0 fails
     * as malformed, while 16 or 20 bytes pass.
     */
    private fun executeIfPhaseAndSizeValid(
        device: BluetoothDevice?,
        requestId: Int,
        value: ByteArray?,
        expectedPhase: CommunicationPhase,
        expectedSize: Int,
        onSuccess: () -> Unit
    ) {
        if (impl.currentPhase != expectedPhase) {
            onError(device, requestId, SeldatroAPDUResponseCode.ERROR_SEQUENCE_ERROR)
            return
        }

        if (expectedSize > 0 && value?.size?.let { it < expectedSize } == true) {
            onError(device, requestId, SeldatroAPDUResponseCode.ERROR_MALFORMED_COMMAND)
            return
        }

        onSuccess()
    }

    /**
     * Which of the three characteristics was written does not change the handling; only the
     * command byte and the current phase matter.
     */
    private fun handleRequest(
        device: BluetoothDevice?,
        characteristic: BluetoothGattCharacteristic?,
        requestId: Int,
        value: ByteArray?
    ) {

        Timber.i(
            "Solicitud de escritura, faseActual: ${impl.currentPhase} " +
                    "valueRecibido (Hex): ${HexUtil.bytesToHex(value)} " +
                    "bytes Recibidos: ${value?.size} " +
                    "Valor de header INS (Hex): ${String.format("%02X", value.getAPDU())} "
        )

        when (value.getAPDU()) {

            // Only accepted at the start of an exchange, and it needs at least the 5-byte header
            // plus the payload that onInitializeUpdate strips off.
            SeldatroAPDUCommandCode.INITIALIZE_UPDATE_COMMAND -> executeIfPhaseAndSizeValid(
                device = device,
                requestId = requestId,
                value = value,
                expectedPhase = CommunicationPhase.PHASE_0,
                expectedSize = 16
            ) {
                onInitializeUpdate(
                    device = device,
                    requestId = requestId,
                    value = value!!,
                    characteristic = characteristic
                )
            }

            SeldatroAPDUCommandCode.EXTERNAL_AUTHENTICATE_COMMAND -> executeIfPhaseAndSizeValid(
                device = device,
                requestId = requestId,
                value = value,
                expectedPhase = CommunicationPhase.PHASE_1,
                expectedSize = 16
            ) {
                onExternalAuthentication(
                    device = device,
                    requestId = requestId,
                    value = value!!,
                    characteristic = characteristic
                )
            }

            // No length requirement: the header alone is enough, since onReadData ignores the
            // payload.
            SeldatroAPDUCommandCode.READ_DATA_COMMAND -> executeIfPhaseAndSizeValid(
                device = device,
                requestId = requestId,
                value = value,
                expectedPhase = CommunicationPhase.PHASE_2,
                expectedSize = 0
            ) {
                onReadData(device = device, requestId = requestId, characteristic = characteristic)
            }

            // Accepted in any phase and with no response. stopGattServer clears
            // envioDatosPendiente, so the disconnect that follows reports no error.
            SeldatroAPDUCommandCode.CLOSE_CHANNEL_COMMAND -> {
                Timber.i("onCloseChannel, paramos servidor, reseteamos estado y desconectamos el dispositivo")
                impl.stopGattServer()
            }

            else -> {
                onError(
                    device = device,
                    requestId = requestId,
                    errorCode = SeldatroAPDUResponseCode.ERROR_UNKNOWN_COMMAND
                )
            }
        }
    }

    /**
     * A cycle over the three phases: after READ_DATA succeeds, the phase wraps to PHASE_0, so a
     * new INITIALIZE_UPDATE would be accepted on the same connection.
     */
    private fun moveToNextPhase() {
        impl.currentPhase = when (impl.currentPhase) {
            CommunicationPhase.PHASE_0 -> CommunicationPhase.PHASE_1
            CommunicationPhase.PHASE_1 -> CommunicationPhase.PHASE_2
            CommunicationPhase.PHASE_2 -> CommunicationPhase.PHASE_0
        }

        Timber.d("Fase actual: ${impl.currentPhase}")
    }

    /**
     * The error response must go out before stopGattServer sets impl.bluetoothGattServer to null;
     * otherwise sendResponse would be skipped.
     */
    private fun onError(device: BluetoothDevice?, requestId: Int, errorCode: ByteArray) {
        sendErrorResponse(device, requestId, errorCode)

        impl.bleStateListener?.onBLEStateChange(BLEUIState.SEND_IDENTIFIER_ERROR)
        impl.stopGattServer()
    }

    /**
     * Strips the 5-byte header. For a 16-byte command that leaves bytes 5 to 15, which must
     * decrypt to the challenge stored by onInitializeUpdate. On success the reply is only the
     * status code and the phase moves to PHASE_2.
     */
    private fun onExternalAuthentication(
        device: BluetoothDevice?,
        requestId: Int,
        value: ByteArray,
        characteristic: BluetoothGattCharacteristic?
    ) {

        val retoRecibidoCifrado = value.copyOfRange(5, value.size)
        val retoDatfonoDescifrado = CipherManagerImpl.descifrar(retoRecibidoCifrado)

        Timber.d("onExternalAuthentication, desciframos el reto recibido y comparamos con el original: retoOriginal: ${HexUtil.bytesToHex(impl.appChallenge)} - reto recibido descifrado: ${HexUtil.bytesToHex(retoDatfonoDescifrado)}")

        if (retoDatfonoDescifrado.contentEquals(impl.appChallenge)) {

            Timber.d("onExternalAuthSuccess. El reto desencriptado es el original, mandamos respuesta exito 90 00. Avanzamos a siguiente fase")
            sendSuccessResponse(
                device = device,
                requestId = requestId,
                response = SeldatroAPDUResponseCode.RESPONSE_OK,
                characteristic = characteristic,
                extraData = null
            )
        } else {
            Timber.d("onExternalAuthError. El reto desencriptado es el original, mandamos respuesta error (ERROR_MALFORMED_COMMAND) 6F 00")

            onError(
                device = device,
                requestId = requestId,
                errorCode = SeldatroAPDUResponseCode.ERROR_MALFORMED_COMMAND
            )
        }

    }

    /**
     * Replaces impl.appChallenge with a fresh challenge, so each INITIALIZE_UPDATE invalidates any
     * earlier one. It then encrypts the payload that follows the 5-byte header.
     */
    private fun onInitializeUpdate(
        device: BluetoothDevice?,
        requestId: Int,
        value: ByteArray,
        characteristic: BluetoothGattCharacteristic?
    ) {

        val retoRecibidoCifrado = value.copyOfRange(5, value.size)
        impl.appChallenge = CipherManagerImpl.generarRetoApp()

        val retoCifradoEnviar = CipherManagerImpl.cifrar(retoRecibidoCifrado)

        // The new challenge comes first, then the encrypted client payload; sendSuccessResponse
        // appends the status code after both.
        val encryptedAndRandom = impl.appChallenge!! + retoCifradoEnviar

        Timber.d("onInitializeUpdate, reto recibido: ${HexUtil.bytesToHex(retoRecibidoCifrado)}, mandamos nuestro reto junto con el recibido encriptado. Avanzamos a siguiente Fase")
        sendSuccessResponse(
            device = device,
            requestId = requestId,
            response = SeldatroAPDUResponseCode.RESPONSE_OK,
            extraData = encryptedAndRandom,
            characteristic = characteristic
        )

    }

    /**
     * Sends the field as UTF-8 followed by the status code; for example, field "AB" sends 0x41
     * 0x42 and then RESPONSE_OK. A null field or null bleParams sends only the status code. Three
     * seconds later FINISH_COMMUNICATION_SUCCESS is emitted from the Timer's thread.
     */
    private fun onReadData(
        device: BluetoothDevice?,
        requestId: Int,
        characteristic: BluetoothGattCharacteristic?
    ) {

        Timber.i("onReadData, procedemos a enviar el campo field: ${impl.bleParams?.field}")

        val dataToSend = impl.bleParams?.field?.toByteArray(Charsets.UTF_8)

        sendSuccessResponse(
            device = device,
            requestId = requestId,
            response = SeldatroAPDUResponseCode.RESPONSE_OK,
            extraData = dataToSend,
            characteristic = characteristic
        )
        // Cleared after the send so that the client's later disconnect is not reported as
        // SEND_IDENTIFIER_ERROR.
        impl.envioDatosPendiente = false
        impl.bleStateListener?.onBLEStateChange(BLEUIState.SEND_IDENTIFIER_SUCCESS)

        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                impl.bleStateListener?.onBLEStateChange(BLEUIState.FINISH_COMMUNICATION_SUCCESS)
                timer.cancel()
            }
        }, 3000)
    }

    /**
     * The error code goes only into the write response; unlike success, nothing is written to the
     * characteristic or notified.
     */
    private fun sendErrorResponse(device: BluetoothDevice?, requestId: Int, response: ByteArray) {
        Timber.e("Enviando respuesta de error: ${HexUtil.bytesToHex(response)}")
        impl.bluetoothGattServer?.sendResponse(
            device,
            requestId,
            BluetoothGatt.GATT_FAILURE,
            0,
            response
        )
    }

    /**
     * Advances the phase before anything is sent, so the phase changes even when the server is
     * null and the send is skipped.
     */
    private fun sendSuccessResponse(
        device: BluetoothDevice?,
        requestId: Int,
        response: ByteArray,
        extraData: ByteArray?,
        characteristic: BluetoothGattCharacteristic?
    ) {

        moveToNextPhase()

        // The status code always comes last; with no extraData, the reply is just the status code.
        val responseData =
            (extraData ?: byteArrayOf()) + response

        impl.bluetoothGattServer?.sendResponse(
            device,
            requestId,
            BluetoothGatt.GATT_SUCCESS,
            0,
            responseData
        )

        // Storing the bytes on the characteristic lets notifyCharacteristicChanged send them.
        // confirm=true makes it an indication, which the client acknowledges.
        characteristic?.value = responseData

        impl.bluetoothGattServer?.notifyCharacteristicChanged(
            device, characteristic, true
        )
    }


    /**
     * The responseNeeded, preparedWrite and offset arguments play no part here. The handlers
     * answer in every case except CLOSE_CHANNEL.
     */
    override fun onCharacteristicWriteRequest(
        device: BluetoothDevice?,
        requestId: Int,
        characteristic: BluetoothGattCharacteristic?,
        preparedWrite: Boolean,
        responseNeeded: Boolean,
        offset: Int,
        value: ByteArray?
    ) {
        super.onCharacteristicWriteRequest(
            device,
            requestId,
            characteristic,
            preparedWrite,
            responseNeeded,
            offset,
            value
        )

        // Only the three Seldatro characteristics are accepted. Any other UUID, or a null
        // characteristic, stops the server.
        val characteristicUUID = characteristic?.uuid

        when (characteristicUUID) {
            BLESeldatroGattService.AUTH_SELDATRO_CHARACTERISTIC_UUID,
            BLESeldatroGattService.SEND_INFO_CHARACTERISTIC_UUID,
            BLESeldatroGattService.END_COMMUNICATION_CHARACTERISTIC_UUID -> {
                handleRequest(
                    device = device,
                    characteristic = characteristic,
                    value = value,
                    requestId = requestId
                )
            }

            else -> {
                onError(
                    device = device,
                    requestId = requestId,
                    errorCode = SeldatroAPDUResponseCode.ERROR_UNKNOWN_COMMAND
                )
            }
        }

    }

    /**
     * The phase is not touched here; it is reset only through stopGattServer, which every
     * disconnect calls.
     */
    override fun onConnectionStateChange(device: BluetoothDevice?, status: Int, newState: Int) {
        super.onConnectionStateChange(device, status, newState)
        Timber.d("onConnectionStateChange: status: ${status} newState: ${newState}")

        when (newState) {

            BluetoothProfile.STATE_CONNECTED -> {
                impl.envioDatosPendiente = true
                Timber.d("Dispositivo conectado $device bluetoothGattServerHashCode: ${impl.bluetoothGattServer.hashCode()}")
                // Posted to the main looper; the MTU request only takes effect if connectDevice
                // has set impl.bluetoothGatt by the time it runs.
                Handler(Looper.getMainLooper()).postDelayed({
                    requestMtu(impl)
                }, 300)
            }

            BluetoothProfile.STATE_DISCONNECTED -> {
                Timber.d("Dispositivo desconectado $device bluetoothGattServerHashCode: ${impl.bluetoothGattServer.hashCode()}")
                if (impl.envioDatosPendiente) {
                    impl.bleStateListener?.onBLEStateChange(BLEUIState.SEND_IDENTIFIER_ERROR)
                }

                impl.stopGattServer()
            }

        }
    }

    /**
     * A client's subscription write to a configuration descriptor completes only with a response.
     */
    override fun onDescriptorWriteRequest(
        device: BluetoothDevice?,
        requestId: Int,
        descriptor: BluetoothGattDescriptor?,
        preparedWrite: Boolean,
        responseNeeded: Boolean,
        offset: Int,
        value: ByteArray?
    ) {
        super.onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite, responseNeeded, offset, value)
        // Accepts any descriptor and echoes the written value back with GATT_SUCCESS.
        if (responseNeeded) {
            impl.bluetoothGattServer?.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, value)
        }
    }

    /**
     * Only logged: later replies do not wait for this confirmation.
     */
    override fun onNotificationSent(device: BluetoothDevice?, status: Int) {
        super.onNotificationSent(device, status)
        Timber.d("onNotificationSent: device: $device")
    }


}
