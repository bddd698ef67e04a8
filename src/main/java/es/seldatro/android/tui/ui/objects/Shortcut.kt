package es.seldatro.android.tui.ui.objects

import es.seldatro.android.tui.BarcodeUI
import es.seldatro.android.tui.QrcodeUI
import es.seldatro.android.tui.ShortcutSeldatro

/**
 * Argument order differs from ShortcutSeldatro: barcode and qrcode are passed before ble and params.
 */
class Shortcut(
    id: String?,
    title: String?,
    icon: String?,
    type: String?,
    ble: kotlin.collections.HashMap<String, String>?,
    params: kotlin.collections.HashMap<String, String>?,
    barcode: BarcodeUI?,
    qrcode: QrcodeUI?
) : ShortcutSeldatro(id, title, icon, type, barcode, qrcode, ble, params)
