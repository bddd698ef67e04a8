package es.seldatro.android.tui

import es.seldatro.android.tui.utils.Enums
import java.io.Serializable

/**
 * Must stay Serializable because the Serializable ShortcutSeldatro holds it.
 */
class BarcodeUI(
    var value: String?,
    var type: Enums.BarCodeType?
) : Serializable {
}
