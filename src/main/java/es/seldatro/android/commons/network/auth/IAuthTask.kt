package es.seldatro.android.commons.network.auth

/**
 * Runs a request once the module's session is valid, logging in or refreshing first when needed.
 */
interface IAuthTask {

    suspend fun <T> execute(block: suspend () -> T): T
}
