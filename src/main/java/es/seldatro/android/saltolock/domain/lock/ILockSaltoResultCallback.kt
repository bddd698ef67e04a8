/*
 * Delivers an opening's outcome: the lock's answer or the failure.
 */
package es.seldatro.android.saltolock.domain.lock

interface ILockSaltoResultCallback {
    fun onSuccess(lockSaltoResult: ILockSaltoResult)
    fun onFailure(error: LockSaltoResultException)
}
