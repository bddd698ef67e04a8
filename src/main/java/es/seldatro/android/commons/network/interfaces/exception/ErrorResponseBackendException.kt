package es.seldatro.android.commons.network.interfaces.exception

import es.seldatro.android.commons.network.objects.ErrorResponse

/**
 * An error answer of the backend, with the body it sent when it could be read.
 */
open class ErrorResponseBackendException(val respuesta: ErrorResponse?) :
    RuntimeException(respuesta?.mensaje ?: respuesta?.errorMessage)

/** The backend refused the token as invalid. */
class ErrorTokenNoValido(respuesta: ErrorResponse?) : ErrorResponseBackendException(respuesta)

/** The token has expired (also any 401/403 answer). */
class ErrorTokenCaducado(respuesta: ErrorResponse?) : ErrorResponseBackendException(respuesta)
