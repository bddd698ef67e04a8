package es.seldatro.android.tui

import java.io.Serializable

/**
 * Clase que representa los parametros necesarios para generar un qr en interfaz de usuario
 */
class QrcodeUI(
    var positionX: String?,
    var positionY: String?,
    var size: Int?,
    var value: String?
) : Serializable {

}
