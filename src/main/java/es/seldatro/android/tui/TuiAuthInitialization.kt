package es.seldatro.android.tui

import android.content.Context
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.network.ApiClientBase
import es.seldatro.android.commons.network.auth.CommonsAuth
import es.seldatro.android.commons.network.auth.IAuthTask
import es.seldatro.android.commons.network.helpers.ISessionHelper
import es.seldatro.android.commons.network.interfaces.exception.ErrorTokenCaducado
import es.seldatro.android.commons.network.interfaces.exception.ErrorTokenNoValido
import es.seldatro.android.tui.network.ApiClient
import es.seldatro.android.tui.network.auth.LoginSyncTask
import es.seldatro.android.tui.network.auth.VirtualAuthAsyncTask
import es.seldatro.android.tui.network.helpers.SessionHelper
import es.seldatro.android.tui.preferences.TuiSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets up CommonsAuth for the card module: the session of TuiSettings, the callback auth task
 * (VirtualAuthAsyncTask) and the coroutine auth task, which logs in (v7/logint) when there is no
 * service token, refreshes it (v7/refreshToken) when the backend says it expired, and logs in
 * again when it is not valid, running the request once more after each.
 */
object TuiAuthInitialization {

    @JvmStatic
    fun initAuthCommons(context: Context) {
        val sessionHelper = SessionHelper.Builder().settings(TuiSettings(context)).build()
        CommonsAuth.setAuthSessionHelper(sessionHelper)
        CommonsAuth.setAuthAsyncTask(
            VirtualAuthAsyncTask.Builder()
                .context(context)
                .sessionHelper(sessionHelper)
                .allowUntrustedServer(CommonsBase.isAllowUntrustedServerEnabled())
                .build()
        )
        CommonsAuth.setAuthTask(VirtualAuthTask(context, sessionHelper))
    }

    private class VirtualAuthTask(
        private val context: Context,
        private val sessionHelper: ISessionHelper
    ) : IAuthTask {

        private fun loginSyncTask(): LoginSyncTask {
            val client: ApiClientBase<*> = ApiClient.Builder()
                .sessionHelper(sessionHelper)
                .allowUntrustedServer(CommonsBase.isAllowUntrustedServerEnabled())
                .build()
            return LoginSyncTask.Builder()
                .context(context)
                .sessionHelper(sessionHelper)
                .apiSeldatro((client as ApiClient).noAuthClient)
                .build()
        }

        override suspend fun <T> execute(block: suspend () -> T): T {
            if (sessionHelper.serviceToken.isNullOrEmpty()) {
                withContext(Dispatchers.IO) { loginSyncTask().doLogin() }
            }
            return try {
                block()
            } catch (e: ErrorTokenCaducado) {
                withContext(Dispatchers.IO) { loginSyncTask().doRefresh() }
                block()
            } catch (e: ErrorTokenNoValido) {
                withContext(Dispatchers.IO) { loginSyncTask().doLogin() }
                block()
            }
        }
    }
}
