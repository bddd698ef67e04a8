package es.seldatro.android.saltolock.domain.lock

/**
 * Instancia que devuelve el método de apertura.
 *
 * @param code Código con el resultado devuelto tras la apertura
 * @param extraParams Cualquier dato adicional de apertura que necesite devolverse.
 */
data class LockSaltoResult(
    override val code: Int,
    override val extraParams: String?
) : ILockSaltoResult
