/*
 * Answers permission checks against the Context it was built with, using two fixed permission
 * arrays. The advertise methods use bleAdvertisingPermission, and the other methods use
 * bluetoothPermissions, whose contents depend on isOverSDK31(). Each grant check needs every entry
 * in its array, and each request launches that same array.
 */
package es.seldatro.android.didenty.framework.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import es.seldatro.android.didenty.utils.isOverSDK31

class PermissionManagerImpl(
    private val context: Context
): PermissionManager {
    /**
     * The advertise methods check and request these three permissions as one unit;
     * hasBLEAdvertisePermission is true only if all three are granted.
     */
    private val bleAdvertisingPermission = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_ADVERTISE
    )

    /**
     * Built once per instance. When isOverSDK31() is true, the scan and connect permissions come
     * before the two location permissions; otherwise only the location pair is used.
     */
    val bluetoothPermissions =
        if (isOverSDK31()) {
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } else
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )

    override fun hasBLEAdvertisePermission() = bleAdvertisingPermission.all {
        ContextCompat.checkSelfPermission(
            context,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Follows the same all-granted rule over bluetoothPermissions, so on the else branch only the
     * two location grants decide the result.
     */
    override fun hasBLEPermissions() = bluetoothPermissions.all {
        ContextCompat.checkSelfPermission(
            context,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun isLocationEnabled(): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // Either provider counts as enabled, so the result is false only when both the GPS and
        // network providers are off.
        return isGPSEnabled || isNetworkEnabled
    }

    override fun requestBleAdvertisePermission(launcher: ActivityResultLauncher<Array<String>>) {
        launcher.launch(bleAdvertisingPermission)
    }

    override fun requestBlePermissions(launcher: ActivityResultLauncher<Array<String>>) {
        launcher.launch(bluetoothPermissions)
    }

    /**
     * True if any bluetoothPermissions entry needs a rationale. A null activity makes every entry
     * false, so the result is false.
     */
    override fun shouldShowRequestPermissionRationale(activity: Activity?) =
        bluetoothPermissions.any { permission ->
            activity?.let {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    it,
                    permission
                )
            } ?: false
        }
}
