/*
 * Immutable username and password pair, compared by value.
 */
package es.seldatro.android.saltolock.domain.model

data class Credenciales(
    val username: String,
    val password: String
)
