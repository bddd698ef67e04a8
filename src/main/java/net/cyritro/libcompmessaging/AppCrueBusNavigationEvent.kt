package net.cyritro.libcompmessaging

import android.os.Bundle

<<<<<<< HEAD
/**
 * Petición de navegación a un destino de la app (tipo de destino y sus parámetros).
 */
class AppCrueBusNavigationEvent(val action: String, val params: Bundle? = null) {
    var packageSender: String? = null
}
=======
/** Asks the host to open a destination (or to log out, exit, restart), with its parameters. */
class AppCrueBusNavigationEvent @JvmOverloads constructor(action: String, val activityParams: Bundle? = null) :
    AppCrueBusEvent(action)
>>>>>>> host
