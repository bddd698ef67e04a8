/*
 * Paired on/off states for permissions, Bluetooth and location, collected one per pair into a set.
 */
package es.seldatro.android.saltolock.ui.ble

enum class EstadoBLE {
    SIN_PERMISO_UBICACION,
    CON_PERMISO_UBICACION,
    SIN_PERMISO_BLE,
    CON_PERMISO_BLE,
    BLUETOOTH_DESACTIVADO,
    BLUETOOTH_ACTIVADO,
    UBICACION_DESACTIVADA,
    UBICACION_ACTIVADO
}
