/*
 * Builds TuiPrincipalViewModel for the ViewModelProvider with freshly made dependencies. create
 * calls crearRepository, which chains crearSesionVirtual (a session over TuiSettings),
 * crearApiClientSeldatro (a client on that session) and the CommonsAuth auth task into a
 * BackendDataSource inside a VirtualRepository. An ESCConfigRepository is made from the same
 * application context. Nothing is cached, so every create call builds new objects.
 */
package es.seldatro.android.tui

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.network.ApiClientBase
import es.seldatro.android.commons.network.auth.CommonsAuth
import es.seldatro.android.commons.network.auth.IAuthTask
import es.seldatro.android.commons.network.helpers.ISessionHelper
import es.seldatro.android.tui.data.BackendDataSource
import es.seldatro.android.tui.data.VirtualRepository
import es.seldatro.android.tui.network.ApiClient
import es.seldatro.android.tui.network.helpers.SessionHelper
import es.seldatro.android.tui.preferences.TuiSettings
import es.seldatro.android.tui.room.repository.ESCConfigRepository
import es.seldatro.android.tui.ui.TuiPrincipalViewModel

class VirtualViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    /**
     * The untrusted-server flag is read from CommonsBase on each build. The result is cast to
     * ApiClient, so a builder that returns another type fails here with ClassCastException.
     */
    private fun crearApiClientSeldatro(sesion: ISessionHelper): ApiClient {
        return ApiClient.Builder()
            .sessionHelper(sesion)
            .loggingLevel(ApiClientBase.LoggingLevel.BASIC)
            .allowUntrustedServer(CommonsBase.isAllowUntrustedServerEnabled())
            .build() as ApiClient
    }

    private fun crearBackendDataSource(context: Context): BackendDataSource {
        val session = crearSesionVirtual(context)
        val client = crearApiClientSeldatro(session)
        val authTask: IAuthTask? = CommonsAuth.getAuthTask()
        // The !! turns a null auth task into a NullPointerException here, so CommonsAuth must hold
        // one before the first view model is requested.
        return BackendDataSource(client, authTask!!)
    }

    private fun crearESCRepository(context: Context): ESCConfigRepository {
        return ESCConfigRepository(context)
    }

    private fun crearRepository(context: Context): VirtualRepository {
        return VirtualRepository(crearBackendDataSource(context))
    }

    private fun crearSesionVirtual(context: Context): ISessionHelper {
        return SessionHelper.Builder()
            .settings(TuiSettings(context))
            .build()
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so asking for ViewModel itself returns a
        // TuiPrincipalViewModel.
        if (modelClass.isAssignableFrom(TuiPrincipalViewModel::class.java)) {
            return TuiPrincipalViewModel(
                application, crearRepository(application.applicationContext), crearESCRepository(
                    application.applicationContext
                )
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
