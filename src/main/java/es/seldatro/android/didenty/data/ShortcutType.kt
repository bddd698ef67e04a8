/*
 * Each constant's value is the exact string filterShortcuts compares against ShortcutItem.type.
 */
package es.seldatro.android.didenty.data

enum class ShortcutType(val value: String) {
    SECURE_CODE_JWT("secureCodeJwt"),
    TESA("tesa"),
    SECURE_CODE("secureCode"),
    ELATEC("elatec"),
    GENERIC_BLE("genericBle")
}
