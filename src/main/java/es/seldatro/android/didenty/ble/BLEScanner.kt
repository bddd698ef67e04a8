/*
 * Contract for a scan that can start, stop and forget its result.
 */
package es.seldatro.android.didenty.ble

interface BLEScanner {
    fun startScan()
    fun stopScan()
    fun reset()
}
