/*
 * Immutable pair of access and refresh token strings, compared by value.
 */
package es.seldatro.android.saltolock.domain.model

data class UserTokens(
    val accesToken: String,
    val refreshToken: String
)
