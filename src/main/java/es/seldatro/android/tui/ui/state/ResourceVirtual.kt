/*
 * Wraps a result of type T as loading, a successful value, or an error with an optional
 * ErrorResponse.
 */
package es.seldatro.android.tui.ui.state

import es.seldatro.android.commons.network.objects.ErrorResponse

sealed class ResourceVirtual<out T> {
    class Loading<out T> : ResourceVirtual<T>()
    data class Success<out T>(val data: T) : ResourceVirtual<T>()
    data class Error<out T>(val errorResponse: ErrorResponse?) : ResourceVirtual<T>()
}
