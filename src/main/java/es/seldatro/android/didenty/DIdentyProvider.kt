/*
 * Launches DIDentyActivity for a host app by copying host parameters from a string map into the
 * Intent extras, under the activity's own keys. show builds a full Bundle and measures its
 * parcelled size with obtenerTamañoDelBundle. Above 50 KB it sends the Bundle from
 * generarBundleSinImagen instead, which holds the same keys except the device image. The two key
 * lists are kept by hand, so a new key has to be added to both.
 */
package es.seldatro.android.didenty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import es.seldatro.android.commons.core.interfaces.IModuleProvider
import es.seldatro.android.didenty.ui.DIDentyActivity
import timber.log.Timber

/**
 * Implementation of an IModuleProvider that starts DIDentyActivity.
 */
class DIdentyProvider: IModuleProvider {

    /**
     * Starts DIDentyActivity with the params sent by the host application.
     * @param context: Context used to start the activity.
     * @param params: Params send by the host application
     */
    override fun show(context: Context, params: Map<String, String>) {
        // Each host key maps to one fixed extra key. A key absent from params is still written, as
        // a null string, so the extra exists with no value.
        val bundle = Bundle()
        bundle.putString(START_MODULE_DIDENTY_PARAM_URL_KEY, params["serviceUrl"])
        bundle.putString("adv_manufacturer_id", params["manufacturerId"])
        bundle.putString(
            "adv_manufacturer_data",
            params["manufacturerData"]
        )
        bundle.putString("adv_uuid_service", params["serviceUuid"])
        bundle.putString("adv_device_name", params["deviceName"])
        bundle.putString("ble_protocol_type", params["protocolType"])
        bundle.putString("ble_field_to_send", params["field"])
        bundle.putString("ble_key", params["key"])
        bundle.putString(
            "ble_minimum_transmission_threshold",
            params["minimumTransmissionThreshold"]
        )
        bundle.putString("ble_reader_search_time", params["readerSearchTime"])
        // ui_main_logo is the only key that generarBundleSinImagen leaves out. If the Bundle is
        // still over the limit without it, the smaller Bundle is sent anyway.
        bundle.putString("ui_main_logo", params["deviceImage"])
        bundle.putString("ui_main_title_label", params["mainTitleLabel"])
        bundle.putString("ui_main_action_label", params["mainActionLabel"])
        bundle.putString(
            "ui_secundary_action_label",
            params["secundaryActionLabel"]
        )
        bundle.putString("ui_comm_warning_label", params["commWarningLabel"])
        bundle.putString("ui_comm_error_label", params["commErrorLabel"])
        bundle.putString(
            "ui_secundary_comm_error_label",
            params["secundaryCommErrorLabel"]
        )
        bundle.putString(
            "ui_not_found_error_label",
            params["notFoundErrorLabel"]
        )
        bundle.putString(
            "ui_secundary_not_found_error_label",
            params["secundaryNotFoundErrorLabel"]
        )

        val intent = Intent(context, DIDentyActivity::class.java)
        // The size is measured on the full Bundle before anything is attached. 50 * 1024 is 51200
        // bytes, so a 60000-byte Bundle goes out without ui_main_logo and a 40000-byte one goes
        // out whole.
        val bundleSize = obtenerTamañoDelBundle(bundle)
        Timber.d(bundleSize.toString())
        // Si el bundle es demasiado grande se envía sin la imagen del dispositivo
        if (bundleSize > 50 * 1024) { // 50KB en bytes
            intent.putExtras(generarBundleSinImagen(params))
        } else {
            intent.putExtras(bundle)
        }

        context.startActivity(intent)
    }

    /**
     * Does the same mapping as show minus ui_main_logo, reading params again rather than copying
     * the first Bundle.
     */
    private fun generarBundleSinImagen(
        params: Map<String, String>
    ): Bundle {
        val bundle = Bundle()
        bundle.putString(START_MODULE_DIDENTY_PARAM_URL_KEY, params["serviceUrl"])
        bundle.putString("adv_manufacturer_id", params["manufacturerId"])
        bundle.putString(
            "adv_manufacturer_data",
            params["manufacturerData"]
        )
        bundle.putString("adv_uuid_service", params["serviceUuid"])
        bundle.putString("adv_device_name", params["deviceName"])
        bundle.putString("ble_protocol_type", params["protocolType"])
        bundle.putString("ble_field_to_send", params["field"])
        bundle.putString("ble_key", params["key"])
        bundle.putString(
            "ble_minimum_transmission_threshold",
            params["minimumTransmissionThreshold"]
        )
        bundle.putString("ble_reader_search_time", params["readerSearchTime"])
        bundle.putString("ui_main_title_label", params["mainTitleLabel"])
        bundle.putString("ui_main_action_label", params["mainActionLabel"])
        bundle.putString(
            "ui_secundary_action_label",
            params["secundaryActionLabel"]
        )
        bundle.putString("ui_comm_warning_label", params["commWarningLabel"])
        bundle.putString("ui_comm_error_label", params["commErrorLabel"])
        bundle.putString(
            "ui_secundary_comm_error_label",
            params["secundaryCommErrorLabel"]
        )
        bundle.putString(
            "ui_not_found_error_label",
            params["notFoundErrorLabel"]
        )
        bundle.putString(
            "ui_secundary_not_found_error_label",
            params["secundaryNotFoundErrorLabel"]
        )

        return bundle
    }

    // Funcion para obtener el tamaño del Bundle en bytes
    fun obtenerTamañoDelBundle(bundle: Bundle): Int {
        // Parcel.obtain takes a Parcel from a shared pool. dataSize is read first, and the finally
        // block then returns the Parcel with recycle, even when writeToParcel throws.
        val parcel = Parcel.obtain()
        return try {
            bundle.writeToParcel(parcel, 0)
            parcel.dataSize()
        } finally {
            parcel.recycle()
        }
    }

    companion object {
        /**
         * Serves as the extra key, and in show it is also matched by the literal params key
         * "serviceUrl", which is the same text.
         */
        const val START_MODULE_DIDENTY_PARAM_URL_KEY = "serviceUrl"
    }
}
