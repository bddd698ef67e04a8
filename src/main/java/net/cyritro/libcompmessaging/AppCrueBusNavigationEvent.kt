package net.cyritro.libcompmessaging

import android.os.Bundle

/**
 * Petición de navegación a un destino de la app (tipo de destino y sus parámetros).
 */
class AppCrueBusNavigationEvent(val action: String, val params: Bundle? = null) {
    var packageSender: String? = null
}
