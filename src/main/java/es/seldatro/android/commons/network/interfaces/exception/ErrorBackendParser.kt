package es.seldatro.android.commons.network.interfaces.exception

import com.fasterxml.jackson.databind.ObjectMapper
import es.seldatro.android.commons.network.objects.ErrorResponse
import retrofit2.Response

/**
 * Analiza la respuesta de error del backend y devuelve una excepción adecuada.
 * - Si el errorBody contiene información del backend (tipo, etc.), devolver ErrorTokenNoValido/Caducado
 * - Si falla el parsing, usar el código HTTP como fallback
 */
fun analizarErrorBackend(response: Response<*>): RuntimeException {
    // Declared outside the try so that a body that parsed but matched no token type still reaches
    // the HTTP-code fallback.
    var errorBackend: ErrorResponse? = null
    
    try {
        val mapeador = ObjectMapper()
        // A null error body makes `!!` throw inside the try. A read or parse failure does the
        // same. The catch then falls back to the HTTP code with errorBackend still null.
        val errorJson = response.errorBody()!!.string()
        errorBackend = mapeador.readValue(errorJson, ErrorResponse::class.java)
        
        // Si tenemos información del backend, usarla para determinar el tipo de error
        if (errorBackend != null) {
            val tipoError = errorBackend.tipo
            if (tipoError != null && tipoError.isNotEmpty()) {
                // Matching is by substring, so fully qualified class names also match.
                // Invalid-token names are checked before expiration names.
                if (tipoError.contains("JwtAuthenticationException") || tipoError.contains("LoginException")) {
                    return ErrorTokenNoValido(errorBackend)
                } else if (tipoError.contains("JwtExpirationException") || tipoError.contains("ExpiredJwtException")) {
                    return ErrorTokenCaducado(errorBackend)
                }
            }
        }
    } catch (e: Exception) {
        // Error al parsear el JSON, usar fallback por código HTTP
    }
    
    // Fallback basado en código HTTP o excepción genérica
    return if (response.code() == 403 || response.code() == 401) {
        ErrorTokenCaducado(errorBackend)
    } else {
        ErrorResponseBackendException(errorBackend)
    }
}

/**
 * Analiza la respuesta de error del backend reformateando el ErrorResponse en el caso genérico
 */
fun analizarErrorBackendVirtual(response: Response<*>): RuntimeException {
    var errorBackend: ErrorResponse? = null
    
    try {
        val mapeador = ObjectMapper()
        val errorJson = response.errorBody()!!.string()
        errorBackend = mapeador.readValue(errorJson, ErrorResponse::class.java)
        
        // Si tenemos información del backend, usarla para determinar el tipo de error
        if (errorBackend != null) {
            val tipoError = errorBackend.tipo
            if (tipoError != null && tipoError.isNotEmpty()) {
                if (tipoError.contains("JwtAuthenticationException") || tipoError.contains("LoginException")) {
                    return ErrorTokenNoValido(errorBackend)
                } else if (tipoError.contains("JwtExpirationException") || tipoError.contains("ExpiredJwtException")) {
                    return ErrorTokenCaducado(errorBackend)
                }
            }
        }
    } catch (e: Exception) {
        // Error al parsear el JSON, usar fallback por código HTTP
    }
    
    // Fallback basado en código HTTP; en el caso genérico se reformatea el ErrorResponse
    return if (response.code() == 403 || response.code() == 401) {
        ErrorTokenCaducado(errorBackend)
    } else {
        // Only the generic case replaces the parsed ErrorResponse with one built from its first
        // param.
        ErrorResponseBackendException(tratarErrorResponse(errorBackend))
    }
}

/**
 * Notifica un error del backend lanzando la excepción correspondiente.
 */
fun notificarErrorBackend(respuesta: Response<*>) {
    // Always throws, so this call never returns normally.
    throw analizarErrorBackend(respuesta)
}

/**
 * Notifica un error del backend lanzando la excepción correspondiente.
 *
 * Utiliza un procesamiento específico para extraer el mensaje de error y reformatea
 * el objeto `ErrorResponse`.
 */
fun notificarErrorBackendVirtual(respuesta: Response<*>) {
    throw analizarErrorBackendVirtual(respuesta)
}

/**
 * Función auxiliar para tratar el ErrorResponse de forma segura
 */
fun tratarErrorResponse(errorResponse: ErrorResponse?): ErrorResponse {
    errorResponse.toString()
    // Only params[0] is used. A null response, null params or an empty list gives "" for message
    // and content, and tipo stays null when the response is null.
    return ErrorResponse(
        errorResponse?.params?.getOrNull(0)?.message ?: "",
        errorResponse?.params?.getOrNull(0)?.content ?: "",
        errorResponse?.tipo
    )
}
