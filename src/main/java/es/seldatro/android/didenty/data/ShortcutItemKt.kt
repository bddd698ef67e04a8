/*
 * Extension helpers that filter shortcuts by type and classify their reader and BLE protocol.
 */
@file:JvmName("ShortcutItemKt")

package es.seldatro.android.didenty.data

/**
 * Keeps items whose type exactly equals one of the given values; a null type never matches.
 */
fun List<ShortcutItem>.filterShortcuts(vararg types: ShortcutType): List<ShortcutItem> {
    val ids = types.map { it.value }.toList()
    return this.filter { it.type in ids }
}

fun ShortcutItem.isAndroidReader(): Boolean {
    // A null serviceId yields false.
    return this.serviceId?.startsWith("Android") == true
}

fun BLEParams?.isMobileBadgeProtocol(): Boolean {
    return this?.protocolType == ProtocolType.MOBILE_BADGE.value
}
