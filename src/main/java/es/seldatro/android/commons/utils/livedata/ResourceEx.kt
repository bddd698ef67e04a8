/*
 * Represents a result's state: success with data, failure with a throwable, or loading with no
 * message, a text message or an integer message.
 */
package es.seldatro.android.commons.utils.livedata

sealed class ResourceEx<out T> {

    data class Success<out T>(val data: T) : ResourceEx<T>()

    data class Error<out T>(val throwable: Throwable) : ResourceEx<T>()

    class Loading<out T>() : ResourceEx<T>()

    data class LoadingString<out T>(val message: String) : ResourceEx<T>()

    data class LoadingResource<out T>(val message: Int) : ResourceEx<T>()

}
