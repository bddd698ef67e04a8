/*
 * Maps a shortcut response into a ShortcutEntity, storing BLE settings and params as lists of
 * string maps inside ShortcutEntity.Params.
 */
@file:JvmName("ShortcutResponseKt")

package es.seldatro.android.tui.network.objects.response

import es.seldatro.android.tui.room.objects.ShortcutEntity
import java.util.ArrayList
import java.util.HashMap

fun ShortcutResponse.toShortcutDao(): ShortcutEntity {
    val shortcutEntity = ShortcutEntity()
    // The id is required, and a missing id throws here.
    shortcutEntity.id = this.id!!
    shortcutEntity.title = this.title
    shortcutEntity.icon = this.icon
    shortcutEntity.type = this.type
    if (this.ble != null) {
        val params = ShortcutEntity.Params()
        // The BLE settings become a single-element list holding their map.
        params.params = arrayListOf(this.ble!!.toHashMap())
        shortcutEntity.ble = params
    } else {
        shortcutEntity.ble = null
    }
    // Absent params stay null, and an empty list gives an empty Params list.
    if (this.params != null) {
        val params = ShortcutEntity.Params()
        val lstParams = ArrayList<HashMap<String, String>>()
        for (paramOnline in this.params!!) {
            // Each param becomes its own one-entry map, so two params yield two maps and a key may
            // repeat across them.
            lstParams.add(hashMapOf(Pair(paramOnline.key!!, paramOnline.value!!)))
        }
        params.params = lstParams
        shortcutEntity.params = params
    } else {
        shortcutEntity.params = null
    }
    shortcutEntity.barcode = this.barcode?.toBarcodeEntity()
    shortcutEntity.qrcode = this.qrcode?.toQrcodeEntity()
    return shortcutEntity
}
