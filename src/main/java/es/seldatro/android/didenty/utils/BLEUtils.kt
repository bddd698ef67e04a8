/*
 * Helpers for the didenty module: an SDK level check, a warning dialog telling the user that going
 * back is disabled, and a converter that turns a Bundle of string extras into a ShortcutItem with
 * nested BLEParams. The converter is the main data path. It looks up each value under a key from
 * Constants. Missing BLE values become empty strings, and most UI labels stay nullable. Nothing
 * here holds state, and each function works only on its receiver or argument.
 */
package es.seldatro.android.didenty.utils

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.annotation.ChecksSdkIntAtLeast

import es.seldatro.android.didenty.R
import es.seldatro.android.didenty.data.BLEParams
import es.seldatro.android.didenty.data.ShortcutItem
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_ADV_DEVICE_NAME
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_ADV_MANUFACTURER_DATA
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_ADV_MANUFACTURER_ID
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_ADV_UUID_SERVICE
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_BLE_FIELD_TO_SEND
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_BLE_KEY
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_BLE_MINIMUM_TRANSMISSION_THRESHOLD
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_BLE_PROTOCOL_TYPE
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_BLE_READER_SEARCH_TIME
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_UI_COMM_ERROR_LABEL
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_UI_COMM_WARNING_LABEL
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_UI_MAIN_ACTION_LABEL
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_UI_MAIN_LOGO
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_UI_MAIN_TITLE_LABEL
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_UI_NOT_FOUND_ERROR_LABEL
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_UI_SECUNDARY_ACTION_LABEL
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_UI_SECUNDARY_COMM_ERROR_LABEL
import es.seldatro.android.didenty.utils.Constants.MODULE_DIDENTY_PARAM_UI_SECUNDARY_NOT_FOUND_ERROR
import es.seldatro.android.didenty.utils.Constants.START_MODULE_DIDENTY_PARAM_URL_KEY

/**
 * Returns true when sdkInt is at least Build.VERSION_CODES.S (API 31): 30 gives false, while 31
 * and 34 give true. The annotation lets lint treat a call with the default argument as a version
 * check, so API 31 calls inside the guarded branch raise no warning. The parameter lets a caller
 * check any level instead of the running device's.
 */
@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S)
fun isOverSDK31(sdkInt: Int = Build.VERSION.SDK_INT) = sdkInt >= Build.VERSION_CODES.S

/**
 * Shows a modal alert built from this module's strings and a warning icon from the commonui
 * module. The positive button has no listener, so tapping it only dismisses the dialog, as
 * AlertDialog does by default. The receiver must be a Context that can show windows, such as an
 * Activity.
 */
fun Context.showDisableBackDialog() {
    AlertDialog.Builder(this)
        .setTitle(this.getString(R.string.disable_back_title_didenty))
        .setMessage(this.getString(R.string.disable_back_message_didenty))
        .setIcon(es.seldatro.android.commonui.R.drawable.ic_iconwarning)
        .setPositiveButton(this.getString(R.string.aceptar_didenty), null)
        .show()
}

/**
 * Returns null only for a null receiver; any non-null Bundle yields a ShortcutItem even if it
 * holds none of the keys. getString returns null both for an absent key and for a value stored
 * with another type. For example, a threshold put as an Int ends up as the empty string in
 * BLEParams.
 */
fun Bundle?.toShortcutItem(): ShortcutItem? {
    if (this == null) return null
    val serviceUrl = getString(START_MODULE_DIDENTY_PARAM_URL_KEY)
    val passedAdvManufacturerId = getString(MODULE_DIDENTY_PARAM_ADV_MANUFACTURER_ID)
    val passedAdvManufacturerData = getString(MODULE_DIDENTY_PARAM_ADV_MANUFACTURER_DATA)
    val passedAdvUuidService = getString(MODULE_DIDENTY_PARAM_ADV_UUID_SERVICE)
    val passedAdvDeviceName = getString(MODULE_DIDENTY_PARAM_ADV_DEVICE_NAME)
    val passedBleProtocolType = getString(MODULE_DIDENTY_PARAM_BLE_PROTOCOL_TYPE)
    val passedBleFieldToSend = getString(MODULE_DIDENTY_PARAM_BLE_FIELD_TO_SEND)
    val passedBleKey = getString(MODULE_DIDENTY_PARAM_BLE_KEY)
    val passedBleMinimumTransmissionThreshold =
        getString(MODULE_DIDENTY_PARAM_BLE_MINIMUM_TRANSMISSION_THRESHOLD)
    val passedBleReaderSearchTime = getString(MODULE_DIDENTY_PARAM_BLE_READER_SEARCH_TIME)
    val passedUiMainTitleLabel = getString(MODULE_DIDENTY_PARAM_UI_MAIN_TITLE_LABEL)
    val passedUiMainActionLabel = getString(MODULE_DIDENTY_PARAM_UI_MAIN_ACTION_LABEL)
    val passedUiSecundaryActionLabel = getString(MODULE_DIDENTY_PARAM_UI_SECUNDARY_ACTION_LABEL)
    val passedUiCommWarningLabel = getString(MODULE_DIDENTY_PARAM_UI_COMM_WARNING_LABEL)
    val passedUiCommErrorLabel = getString(MODULE_DIDENTY_PARAM_UI_COMM_ERROR_LABEL)
    val passedUiSecundaryCommErrorLabel =
        getString(MODULE_DIDENTY_PARAM_UI_SECUNDARY_COMM_ERROR_LABEL)
    val passedUiNotFounErrorLabel = getString(MODULE_DIDENTY_PARAM_UI_NOT_FOUND_ERROR_LABEL)
    val passedUiSecundaryNotFoundErrorLabel = getString(MODULE_DIDENTY_PARAM_UI_SECUNDARY_NOT_FOUND_ERROR)
    val passedUiMainLogo = getString(MODULE_DIDENTY_PARAM_UI_MAIN_LOGO)

    // Every BLEParams field falls back to the empty string, so code reading them must treat an
    // empty value as not provided.
    val bleParams = BLEParams(
        protocolType = passedBleProtocolType ?: "",
        key = passedBleKey ?: "",
        deviceName = passedAdvDeviceName ?: "",
        field = passedBleFieldToSend ?: "",
        manufacturerId = passedAdvManufacturerId ?: "",
        minimumTransmissionThreshold = passedBleMinimumTransmissionThreshold ?: "",
        readerSearchTime = passedBleReaderSearchTime ?: "",
        serviceUuid = passedAdvUuidService ?: "",
    )
    // Only the two main labels default to the empty string; the secondary action, warning, error
    // and not-found labels and deviceImage stay null when absent.
    val shortcutItem = ShortcutItem(
        mainTitleLabel = passedUiMainTitleLabel ?: "",
        mainActionLabel = passedUiMainActionLabel ?: "",
        secundaryActionLabel = passedUiSecundaryActionLabel,
        commWarningLabel = passedUiCommWarningLabel,
        commErrorLabel = passedUiCommErrorLabel,
        secundaryCommErrorLabel = passedUiSecundaryCommErrorLabel,
        notFoundErrorLabel = passedUiNotFounErrorLabel,
        secundaryNotFoundErrorLabel = passedUiSecundaryNotFoundErrorLabel,
        deviceImage = passedUiMainLogo,
        bleParams = bleParams
    )
    return shortcutItem
}
