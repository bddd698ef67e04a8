/*
 * Process-wide holder for the host's authentication task, its callback form and the session
 * helper. Each getter returns null until the matching setter runs. A later set replaces the
 * earlier value for every module that reads it.
 */
package es.seldatro.android.commons.network.auth

import es.seldatro.android.commons.network.helpers.ISessionHelper

/**
 * The authentication that the host sets up for the modules (see TuiAuthInitialization).
 */
object CommonsAuth {

    private var authTask: IAuthTask? = null
    private var authAsyncTask: IAuthAsyncTask? = null
    private var authSessionHelper: ISessionHelper? = null

    fun getAuthTask(): IAuthTask? = authTask

    fun getAuthAsyncTask(): IAuthAsyncTask? = authAsyncTask

    fun getAuthSessionHelper(): ISessionHelper? = authSessionHelper

    fun setAuthTask(authTask: IAuthTask?) {
        this.authTask = authTask
    }

    fun setAuthAsyncTask(authAsyncTask: IAuthAsyncTask?) {
        this.authAsyncTask = authAsyncTask
    }

    fun setAuthSessionHelper(sessionHelper: ISessionHelper?) {
        this.authSessionHelper = sessionHelper
    }
}
