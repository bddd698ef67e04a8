package es.seldatro.android.saltolock.domain.usecase

import es.seldatro.android.saltolock.domain.model.LlaveSalto

/**
 * The key service could not be reached; carries the key stored before, if any.
 */
class FalloConexionSaltoException(val llaveSalto: LlaveSalto?, cause: Throwable) : Exception(cause.message, cause)
