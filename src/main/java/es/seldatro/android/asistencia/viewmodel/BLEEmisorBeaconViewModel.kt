/*
 * Advertises a four-byte attendance code as BLE manufacturer data and exposes the transmission
 * state as LiveData. The screen first calls establecerEstadoBluetooth with its permission and
 * location checks, then iniciarEmision, which reads that state back and returns early when it
 * blocks sending. The advertiser callback then moves the state to TRANSMITIENDO or
 * ERROR_TRANSMISION. The transmitiendo flag is shared by the callback, finalizarEmision and
 * onCleared: it decides whether a later state update is ignored and whether advertising must be
 * stopped when the view model is cleared.
 */
package es.seldatro.android.asistencia.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.seldatro.android.asistencia.modelo.ble.EstadoTransmisionBLE
import java.nio.ByteBuffer

/**
 * Emite por BLE el código de asistencia del evento en curso como dato de fabricante, para que los
 * asistentes cercanos lo lean.
 */
@SuppressLint("MissingPermission")
class BLEEmisorBeaconViewModel : ViewModel() {

    private val estadoTransmision = MutableLiveData(EstadoTransmisionBLE.SIN_INICIAR)
    private var anunciante: BluetoothLeAdvertiser? = null
    /**
     * Set before advertising starts, not on success, so a failure callback can clear it and
     * onCleared still stops a request that is pending.
     */
    private var transmitiendo = false

    /**
     * The same callback object is passed to start and to stop, since the advertiser identifies the
     * advertising to stop by its callback.
     */
    private val callback = object : AdvertiseCallback() {
        override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
            // postValue can be called from any thread, unlike setting value directly.
            estadoTransmision.postValue(EstadoTransmisionBLE.TRANSMITIENDO)
        }

        override fun onStartFailure(errorCode: Int) {
            transmitiendo = false
            estadoTransmision.postValue(EstadoTransmisionBLE.ERROR_TRANSMISION)
        }
    }

    fun getEstadoTransmisionObservable(): LiveData<EstadoTransmisionBLE> = estadoTransmision

    fun estaTransmitiendo(): Boolean = transmitiendo

    /** Estado previo a emitir, según los permisos y la ubicación del dispositivo. */
    fun establecerEstadoBluetooth(hayPermisos: Boolean, ubicacionHabilitada: Boolean) {
        // While advertising, the state stays as the callback left it, whatever the checks say.
        if (transmitiendo) return
        estadoTransmision.value = when {
            !hayPermisos -> EstadoTransmisionBLE.DISPOSITIVO_SIN_PERMISOS
            !ubicacionHabilitada -> EstadoTransmisionBLE.DISPOSITIVO_SIN_UBICACION
            else -> EstadoTransmisionBLE.SIN_INICIAR
        }
    }

    fun iniciarEmision(application: Application, codigoAsistencia: Int, usaLocalizacion: Boolean?) {
        val adaptador = (application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        if (adaptador == null) {
            estadoTransmision.value = EstadoTransmisionBLE.DISPOSITIVO_SIN_BLUETOOTH
            return
        }
        if (!adaptador.isEnabled) {
            estadoTransmision.value = EstadoTransmisionBLE.BLUETOOTH_NO_ACTIVO
            return
        }
        val estado = estadoTransmision.value
        // Missing location only blocks emission when the caller says location is used; with
        // usaLocalizacion null or false, DISPOSITIVO_SIN_UBICACION is ignored and emission goes
        // on.
        if (estado == EstadoTransmisionBLE.DISPOSITIVO_SIN_PERMISOS ||
            (usaLocalizacion == true && estado == EstadoTransmisionBLE.DISPOSITIVO_SIN_UBICACION)) {
            return
        }
        // A device that cannot advertise has no advertiser, and this is reported the same as
        // having no Bluetooth.
        val anunciante = adaptador.bluetoothLeAdvertiser
        if (anunciante == null) {
            estadoTransmision.value = EstadoTransmisionBLE.DISPOSITIVO_SIN_BLUETOOTH
            return
        }
        val ajustes = AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            .setConnectable(false)
            .build()
        // ByteBuffer writes the int big-endian, so code 1234 (0x4D2) is sent as the bytes 00 00 04
        // D2.
        val datos = AdvertiseData.Builder()
            .addManufacturerData(ID_FABRICANTE, ByteBuffer.allocate(4).putInt(codigoAsistencia).array())
            .build()
        this.anunciante = anunciante
        transmitiendo = true
        anunciante.startAdvertising(ajustes, datos, callback)
    }

    fun finalizarEmision() {
        // With no advertiser yet, only the flag and the state change; the state is reset to
        // SIN_INICIAR either way.
        anunciante?.stopAdvertising(callback)
        transmitiendo = false
        estadoTransmision.value = EstadoTransmisionBLE.SIN_INICIAR
    }

    override fun onCleared() {
        if (transmitiendo) anunciante?.stopAdvertising(callback)
    }

    companion object {
        /** Identificador de fabricante con el que se anuncia el código. */
        const val ID_FABRICANTE = 0x0A5E
    }
}
