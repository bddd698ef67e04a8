package es.seldatro.android.saltolock.domain.usecase

/**
 * The service answered the key query with an error: the user has no key.
 */
class ConsultaLlaveSaltoException(cause: Throwable?) : Exception(cause?.message, cause)
