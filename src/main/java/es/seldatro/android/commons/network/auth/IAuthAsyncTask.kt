package es.seldatro.android.commons.network.auth

import es.seldatro.android.commons.network.objects.ErrorResponse
import retrofit2.Call
import retrofit2.Response

/**
 * Callback flavour of [IAuthTask]: runs a task once a session exists and reports request errors.
 */
interface IAuthAsyncTask {

    fun execute(func: () -> Unit, listener: (ErrorResponse) -> Unit)

    fun notificarErrorEnPeticion(call: Call<*>, t: Throwable?, idError: Int)

    fun procesarErrorRecibido(response: Response<*>?, idError: Int)
}
