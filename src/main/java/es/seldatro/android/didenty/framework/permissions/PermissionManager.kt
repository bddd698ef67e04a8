/*
 * Declares the checks a caller needs before using BLE: which permissions are granted and whether
 * location is on. The request methods hand a permission array to a launcher the caller supplies.
 */
package es.seldatro.android.didenty.framework.permissions

import android.app.Activity

import androidx.activity.result.ActivityResultLauncher

interface PermissionManager {
    fun hasBLEAdvertisePermission(): Boolean
    fun hasBLEPermissions(): Boolean
    fun isLocationEnabled(): Boolean
    fun requestBleAdvertisePermission(launcher: ActivityResultLauncher<Array<String>>)
    fun requestBlePermissions(launcher: ActivityResultLauncher<Array<String>>)
    fun shouldShowRequestPermissionRationale(activity: Activity?): Boolean
}
