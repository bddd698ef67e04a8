package es.seldatro.android.saltolock.domain

/**
 * Outcome of a lock operation as the use case publishes it.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
}
