package es.seldatro.android.saltolock.domain.lock

/**
 * An opening that did not reach the lock's answer; 410 is a connection timeout.
 */
class LockSaltoResultException(val errorCode: Int, cause: Throwable? = null) :
    Exception("Error de apertura Salto $errorCode", cause)
