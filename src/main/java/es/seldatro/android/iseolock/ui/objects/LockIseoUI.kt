package es.seldatro.android.iseolock.ui.objects

import it.evverel.modules.jagosdk.dto.SmartLockIseo

/**
 * A lock card: the lock's name, the result of its last opening, and the lock.
 */
class LockIseoUI(val name: String, var lockState: LockState, val lock: SmartLockIseo)
