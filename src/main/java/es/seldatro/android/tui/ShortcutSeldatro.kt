/*
 * Holds what one shortcut button needs: an id, a title, an icon, a type string, optional barcode
 * and QR settings, and two string maps. It is Serializable, as are the BarcodeUI and QrcodeUI it
 * holds, so the whole object can go through Java serialization.
 */
package es.seldatro.android.tui

import java.io.Serializable
import java.util.HashMap

/**
 * Clase que representa los parametros necesarios para generar un botón en interfaz de usuario
 */
open class ShortcutSeldatro(
    var id: String?,
    var title: String?,
    var icon: String?,
    var type: String?,
    var barcode: BarcodeUI?,
    var qrcode: QrcodeUI?,
    var ble: HashMap<String, String>?,
    var params: HashMap<String, String>?,
) : Serializable {
    /**
     * Known type strings; these are plain vals, not const.
     */
    companion object {
        val SHORTCUT_TYPE_ATTENDANCE = "assistance"
        val SHORTCUT_TYPE_SALTO = "salto"
        val SHORTCUT_TYPE_ELATEC = "elatec"
        val SHORTCUT_TYPE_ID_BLE = "genericBle"
        val SHORTCUT_TYPE_SERV_QR = "identityQr"
        val SHORTCUT_TYPE_ISEO = "iseo"
        val SHORTCUT_TYPE_TESA = "tesa"
        val SHORTCUT_TYPE_DIGITEK = "digitek"
        val SHORTCUT_TYPE_SPEC = "spec"
        val SHORTCUT_TYPE_AVANZA = "avanza"
        val SHORTCUT_TYPE_PROMOTIONS = "promotions"
    }
}
