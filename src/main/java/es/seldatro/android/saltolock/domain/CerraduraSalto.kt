/*
 * Opens a nearby Salto lock over BLE with the lock SDK. abrirCerradura scans for the first device
 * that advertises the JustinBleService UUID, stops the scan and connects a ProtocolConnection with
 * this object as the key retriever. The SDK then asks retrieve for the key given to updateKey and
 * answers through onSuccess or onError. Every outcome, including a scan failure and the timeout,
 * goes through terminar. terminar reports once, clears the shared state and starts the next queued
 * request. State changes from abrirCerradura and the timeout run on the main looper, and a
 * non-null callback marks an opening in progress.
 */
package es.seldatro.android.saltolock.domain

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import com.oblevex.justinmobile.obscured.AbstractBleConnection
import com.oblevex.justinmobile.obscured.BluetoothDeviceWrapper
import com.oblevex.justinmobile.obscured.JustinResultHolder
import com.oblevex.justinmobile.obscured.ProtocolConnection
import com.oblevex.justinmobile.sdk.ble.JustinBleService
import com.oblevex.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.model.DigitalKey
import es.seldatro.android.saltolock.domain.lock.ILockSaltoResultCallback
import es.seldatro.android.saltolock.domain.lock.LockSaltoResult
import es.seldatro.android.saltolock.domain.lock.LockSaltoResultException

/**
 * The nearest Salto lock: found by its BLE service, opened with the user's key through the lock SDK.
 * Each opening reports exactly once, its answer or its failure (410 when no lock answers in time).
 */
class CerraduraSalto(context: Context) : AbstractBleConnection.KeyRetriever {

    companion object {
        /**
         * Milliseconds allowed from the start of the scan to the lock's answer, 10 seconds in
         * total.
         */
        private const val TIEMPO_MAXIMO_APERTURA = 10_000L
    }

    private val context = context.applicationContext
    /**
     * Main-looper handler. abrirCerradura's work and the timeout run on it, one at a time.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var digitalKey: DigitalKey? = null
    /**
     * Non-null only while an opening is in progress. terminar clears it before reporting, and that
     * clearing is what limits each opening to one report.
     */
    private var callback: ILockSaltoResultCallback? = null
    private var conexion: ProtocolConnection? = null
    /**
     * Requests that arrived during an opening, with their office-mode flag, served first in, first
     * out.
     */
    private val pendientes = ArrayDeque<Pair<ILockSaltoResultCallback, Boolean>>()
    /**
     * One Runnable instance, so terminar can cancel exactly the timeout that abrirCerradura
     * posted.
     */
    private val tiempoAgotado = Runnable { terminar { it.onFailure(LockSaltoResultException(410)) } }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Only the first matching advertiser is connected. Later results of the scan, or
            // results after the opening has ended, are ignored.
            if (conexion != null || callback == null) return
            pararBusqueda()
            conexion = ProtocolConnection(context, JustinBleService(context), BluetoothDeviceWrapper(result.device))
                .also { it.connect(this@CerraduraSalto) }
        }

        // A failed scan ends the opening with the scanner's own error code.
        override fun onScanFailed(errorCode: Int) {
            terminar { it.onFailure(LockSaltoResultException(errorCode)) }
        }
    }

    fun updateKey(digitalKey: DigitalKey) {
        this.digitalKey = digitalKey
    }

    @SuppressLint("MissingPermission")
    fun abrirCerradura(callback: ILockSaltoResultCallback, esModoOffice: Boolean) {
        // All of the request's work is posted to the main looper, so it is ordered with terminar's
        // handling and the timeout.
        handler.post {
            // While another opening runs, the request waits in pendientes. terminar starts it once
            // the current opening reports.
            if (this.callback != null) {
                pendientes.addLast(callback to esModoOffice)
                return@post
            }
            this.callback = callback
            // Office mode is set on the shared key before scanning, so the key that retrieve later
            // hands to the SDK carries this request's mode. Without a key, nothing is set.
            digitalKey?.setOfficeMode(esModoOffice)
            val scanner = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter?.bluetoothLeScanner
            // With no Bluetooth adapter or LE scanner, the opening ends at once with code 407, and
            // no timeout is posted.
            if (scanner == null) {
                terminar { it.onFailure(LockSaltoResultException(407)) }
                return@post
            }
            // The timeout covers both the scan and the exchange with the lock. If nothing reports
            // within 10 seconds, tiempoAgotado ends the opening with 410.
            handler.postDelayed(tiempoAgotado, TIEMPO_MAXIMO_APERTURA)
            val filtro = ScanFilter.Builder().setServiceUuid(ParcelUuid(JustinBleService.SERVICE_UUID)).build()
            val ajustes = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
            scanner.startScan(listOf(filtro), ajustes, scanCallback)
        }
    }

    /**
     * Returns the key given to updateKey, or null before any was given. The params are not used.
     */
    override fun retrieve(params: DigitalKeyRetrieveParams): DigitalKey? = digitalKey

    override fun onSuccess(result: JustinResultHolder) {
        val opResult = result.getJustinResult()
        // A holder without a result reports failure 400. Otherwise it reports the lock's operation
        // result and the audit data.
        terminar { callback ->
            if (opResult == null) callback.onFailure(LockSaltoResultException(400))
            else callback.onSuccess(LockSaltoResult(opResult.opResult, opResult.auditData))
        }
    }

    override fun onError(error: JustinException, digitalKey: DigitalKey?) {
        terminar { it.onFailure(LockSaltoResultException(error.errorCode, error)) }
    }

    @SuppressLint("MissingPermission")
    private fun pararBusqueda() {
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter?.bluetoothLeScanner
            ?.stopScan(scanCallback)
    }

    /**
     * The timeout is cancelled first, so it cannot fire after this report. A call with no opening
     * in progress, such as a late SDK callback or a timeout that raced with a result, returns here
     * without reporting.
     */
    private fun terminar(informar: (ILockSaltoResultCallback) -> Unit) {
        handler.removeCallbacks(tiempoAgotado)
        val cb = callback ?: return
        // The callback is cleared before scanning stops and the connection closes, so nothing
        // reached from here can report this opening a second time.
        callback = null
        pararBusqueda()
        conexion?.disconnect()
        conexion = null
        informar(cb)
        // Starts the oldest queued request. For example, if A is running and B waits, A's result
        // reports to A, and then B's scan is posted to run after the current handler message.
        pendientes.removeFirstOrNull()?.let { (siguiente, modoOffice) -> abrirCerradura(siguiente, modoOffice) }
    }
}
