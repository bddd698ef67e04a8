package es.seldatro.android.saltolock.domain.lock

/**
 * What the lock answered to an opening: its code and any audit data it sent with it.
 */
interface ILockSaltoResult {
    val code: Int
    val extraParams: String?
}
