package es.seldatro.android.iseolock.ui.viewmodel

/**
 * Diferentes Estados de Bluetooth y Ubicación
 */
public enum class EstadoBLE {
    /**
     * Used as a set: either SIN_PERMISOS alone, or CON_PERMISOS plus one Bluetooth value and one
     * location value.
     */
    SIN_PERMISOS, CON_PERMISOS, BLUETOOTH_DESACTIVADO, BLUETOOTH_ACTIVADO, UBICACION_DESACTIVADA, UBICACION_ACTIVADO
}
