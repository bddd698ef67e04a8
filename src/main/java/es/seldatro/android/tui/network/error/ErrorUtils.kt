package es.seldatro.android.tui.network.error

import com.fasterxml.jackson.databind.ObjectMapper
import es.seldatro.android.commons.network.interfaces.exception.JwtException
import es.seldatro.android.commons.network.objects.ErrorResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

/**
 * Get error response from Retrofit response
 * @param response Retrofit error
 * @param errorGenericoTitle title for generic error
 */
@Throws(JwtException::class, java.io.IOException::class)
fun getErrorResponseFromErrorBody(response: Response<*>?, errorGenericoTitle: String): ErrorResponse? {
    var apiError: ErrorResponse? = null
    // The error body can be read only once. A null response or an empty body leaves the result
    // null.
    response?.errorBody()?.string()?.let { errorBody ->
        if (errorBody.isNotEmpty()) {
            // Malformed JSON makes readValue throw rather than return null.
            apiError = ObjectMapper().readValue(errorBody, ErrorResponse::class.java)
            apiError?.let { error ->

                // If it is a JWT exception auth exception is thrown
                JwtException.throwIfJwtException(error.tipo)

                // Only the first param is used. Missing content gives an empty message, and the
                // generic title is kept unless that param has a non-empty message.
                var title = errorGenericoTitle
                val errorMsg = error.params?.getOrNull(0)?.content ?: ""
                val errorTitle = error.params?.getOrNull(0)?.message
                if (!errorTitle.isNullOrEmpty()) {
                    title = errorTitle
                }
                // Otherwise error response is generated
                apiError = ErrorResponse(title, errorMsg, error.tipo)
            }
        }
    }
    return apiError
}

/**
 * Get error response from Throwable error
 * @param throwable error
 * @param errorTitle title for error
 * @param errorConectividad message to show when there is a connectivity issue
 * @param errorGenerico message to show when error is not a connectivity issue
 */
fun getErrorResponseFromThrowable(throwable: Throwable, errorTitle: String, errorConectividad: String, errorGenerico: String): ErrorResponse {
    val errorType = throwable::class.simpleName
    // Subclasses of these three exceptions also count as connectivity errors. The title is the
    // same in both branches.
    return if (throwable is SocketTimeoutException || throwable is UnknownHostException || throwable is ConnectException) {
        ErrorResponse(errorTitle, errorConectividad, errorType)
    } else {
        ErrorResponse(errorTitle, errorGenerico, errorType)
    }
}
