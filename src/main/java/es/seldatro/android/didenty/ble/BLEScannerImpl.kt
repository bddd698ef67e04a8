/*
 * Scans for one nearby reader and hands it to the GATT server for connection. startScan registers
 * bleScanCallback with a filter chosen from bleParams and posts a timeout of SCAN_PERIOD on the
 * main looper. The callback takes the first result whose RSSI reaches MIN_RSSI, stops the scan and
 * connects, while weaker results report a warning. If the timeout fires with no device chosen,
 * DEVICE_NOT_FOUND is reported. bluetoothDevice stays set until reset, so a later scan can only
 * pick a new device after reset is called.
 */
package es.seldatro.android.didenty.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import es.seldatro.android.didenty.ble.server.BLEGattServer
import es.seldatro.android.didenty.data.BLEParams
import es.seldatro.android.didenty.data.isMobileBadgeProtocol
import es.seldatro.android.didenty.ui.ble.BLEStateListener
import es.seldatro.android.didenty.ui.ble.BLEUIState
import timber.log.Timber
import java.util.UUID

class BLEScannerImpl(
    private val bleParams: BLEParams?,
    private val bleManager: BluetoothManager,
    private val bleGattServer: BLEGattServer,
    private var bleStateListener: BLEStateListener? = null
) : BLEScanner {

    /**
     * Makes repeated startScan or stopScan calls no-ops.
     */
    private var scanning = false
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Both limits are read from bleParams once, when the object is built.
     */
    private val SCAN_PERIOD: Long = getReaderSearchTime() // Período de escaneo (5 segundos por defecto)
    private val MIN_RSSI = getMinTransmissionTreshHold() //(RSSI, Received Signal Strength Indication)

    private var bluetoothDevice: BluetoothDevice? = null

    init {
        Timber.d("Se inicia BLEScanner: protocolType: ${bleParams?.protocolType}")
    }

    private fun isValidUuid(uuid: String?): Boolean {
        if (uuid == null) return false
        return try {
            UUID.fromString(uuid)
            true // Valid UUID
        } catch (e: IllegalArgumentException) {
            Timber.e("Invalid uuid: ${bleParams?.serviceUuid}")
            false // Invalid UUID
        }
    }

    /**
     * Connects to the first scanned device whose signal reaches MIN_RSSI.
     */
    private val bleScanCallback = @SuppressLint("MissingPermission")
    object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            Timber.d("Encontrado dispositivo ${result.device} name: ${result.device.name} bluetoothDevice: $bluetoothDevice macAddress: ${result.device.address} Nivel señal: ${result.rssi} MIN_RSSI: $MIN_RSSI")

            // Verificar el nivel de señal del dispositivo escaneado
            if (bluetoothDevice == null && result.rssi >= MIN_RSSI) {
                Timber.d("El dispositivo está muy próximo. Comenzamos la conexión")
                bluetoothDevice = result.device
                // Stopping the scan before connecting also cancels the pending timeout.
                stopScan()

                bleGattServer.connectDevice(result.device)
                bleStateListener?.onBLEStateChange(BLEUIState.DEVICE_FOUND)
            } else {
                if (bluetoothDevice == null) {
                    Timber.d("Dispositivo encontrado pero no cumple requisito umbralMinimo")
                    bleStateListener?.onBLEStateChange(BLEUIState.DATA_TRANSMISSION_WARNING)
                }
            }
        }
    }

    private fun getScanSettings() = ScanSettings.Builder()
        .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
        .setReportDelay(0)
        .build()

    private fun getScanFilter(): ScanFilter {
        return if (bleParams != null && bleParams.isMobileBadgeProtocol()) {
            getMobileBadgeScanFilter()
        } else {
            getSeldatroScanFilter()
        }
    }

    fun getSeldatroScanFilter(): ScanFilter {
        val builder = ScanFilter.Builder()

        // A parseable service UUID takes priority over the device name. When neither is usable the
        // builder is left empty, and the filter matches any advertisement.
        if (isValidUuid(bleParams?.serviceUuid)) {
            bleParams?.serviceUuid?.let {
                builder.setServiceUuid(ParcelUuid.fromString(it))
            }
        } else {
            bleParams?.deviceName?.let {
                builder.setDeviceName(it)
            }
        }

        return builder
            .build()
            .also { Timber.d("Trabajamos con SeldatroScanFilter: $it") }
    }

    fun getMobileBadgeScanFilter(): ScanFilter {
        val MANUFACTURER_ID = 0x752
        val scanFilter = ScanFilter.Builder()
            .setManufacturerData(MANUFACTURER_ID, byteArrayOf(0x01, 0x02, 0x01, 0x01, 0x01, 0x00))
            .build()

        Timber.d("Trabajamos con MobileBadgeScanFilter: $scanFilter")

        return scanFilter
    }

    fun getMinTransmissionTreshHold(): Int {
        // A missing threshold falls back to -60; "-70" gives -70.
        val value = bleParams?.minimumTransmissionThreshold?.toInt() ?: -60
        Timber.d("minTransmissionTreshHold: $value")
        return value
    }

    fun getReaderSearchTime(): Long {
        // Seconds from bleParams become milliseconds: "8" gives 8000. Missing, non-numeric, zero
        // or negative text gives 5000.
        val value = bleParams?.readerSearchTime?.toLongOrNull()?.takeIf { it > 0 }?.let { it * 1000 }
            ?: 5000L
        Timber.d("readerSearchTime: $value")
        return value
    }

    @SuppressLint("MissingPermission")
    override fun startScan() {
        Timber.d("startScan")
        if (scanning) return
        scanning = true
        bleManager.adapter?.bluetoothLeScanner?.startScan( // Required android.Manifest.permission.BLUETOOTH_SCAN
            listOf(getScanFilter()), getScanSettings(),
            bleScanCallback
        )

        // Detenemos el escaneo después del período especificado
        handler.postDelayed({
            stopScan()
            if (bluetoothDevice == null) {
                bleStateListener?.onBLEStateChange(BLEUIState.DEVICE_NOT_FOUND)
            }
        }, SCAN_PERIOD)
    }

    @SuppressLint("MissingPermission")
    override fun stopScan() {
        if (!scanning) return
        Timber.d("stopScan")
        scanning = false
        bleManager.adapter?.bluetoothLeScanner?.stopScan(bleScanCallback) // android.Manifest.permission.BLUETOOTH_SCAN
        handler.removeCallbacksAndMessages(null)
    }

    override fun reset() {
        // Only clears the chosen device and does not touch the scan itself, which is why
        // BLEManagerImpl calls stopScan first.
        bluetoothDevice = null
    }

    /**
     * Set a listener to receive updates.
     */
    fun setStateListener(listener: BLEStateListener?) {
        // Replaces any listener given to the constructor; null silences state updates.
        this.bleStateListener = listener
    }
}
