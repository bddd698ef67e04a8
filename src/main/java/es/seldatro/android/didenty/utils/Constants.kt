/*
 * Holds the Bundle keys that toShortcutItem in BLEUtils reads to build a ShortcutItem and its
 * BLEParams; senders must put string extras under exactly these values.
 */
package es.seldatro.android.didenty.utils

object Constants {
    /**
     * Changing any value here silently drops that extra for senders still using the old string,
     * because the lookup then just returns null.
     */
    const val START_MODULE_DIDENTY_PARAM_URL_KEY = "serviceUrl"
    const val MODULE_DIDENTY_PARAM_ADV_MANUFACTURER_ID = "adv_manufacturer_id"
    const val MODULE_DIDENTY_PARAM_ADV_MANUFACTURER_DATA = "adv_manufacturer_data"
    const val MODULE_DIDENTY_PARAM_ADV_UUID_SERVICE = "adv_uuid_service"
    const val MODULE_DIDENTY_PARAM_ADV_DEVICE_NAME = "adv_device_name"
    const val MODULE_DIDENTY_PARAM_BLE_PROTOCOL_TYPE = "ble_protocol_type"
    const val MODULE_DIDENTY_PARAM_BLE_FIELD_TO_SEND = "ble_field_to_send"
    const val MODULE_DIDENTY_PARAM_BLE_KEY = "ble_key"
    const val MODULE_DIDENTY_PARAM_BLE_MINIMUM_TRANSMISSION_THRESHOLD = "ble_minimum_transmission_threshold"
    const val MODULE_DIDENTY_PARAM_BLE_READER_SEARCH_TIME = "ble_reader_search_time"
    const val MODULE_DIDENTY_PARAM_UI_MAIN_TITLE_LABEL = "ui_main_title_label"
    const val MODULE_DIDENTY_PARAM_UI_MAIN_ACTION_LABEL = "ui_main_action_label"
    const val MODULE_DIDENTY_PARAM_UI_SECUNDARY_ACTION_LABEL = "ui_secundary_action_label"
    const val MODULE_DIDENTY_PARAM_UI_COMM_WARNING_LABEL = "ui_comm_warning_label"
    const val MODULE_DIDENTY_PARAM_UI_COMM_ERROR_LABEL = "ui_comm_error_label"
    const val MODULE_DIDENTY_PARAM_UI_SECUNDARY_COMM_ERROR_LABEL = "ui_secundary_comm_error_label"
    const val MODULE_DIDENTY_PARAM_UI_NOT_FOUND_ERROR_LABEL = "ui_not_found_error_label"
    /**
     * The constant name lacks _LABEL but the key value ends in _label; senders have to use this
     * exact value, since toShortcutItem looks it up through this constant.
     */
    const val MODULE_DIDENTY_PARAM_UI_SECUNDARY_NOT_FOUND_ERROR = "ui_secundary_not_found_error_label"
    const val MODULE_DIDENTY_PARAM_UI_MAIN_LOGO = "ui_main_logo"
}
