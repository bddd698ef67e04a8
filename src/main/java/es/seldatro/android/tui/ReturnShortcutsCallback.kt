package es.seldatro.android.tui

/**
 * Interfaz para implementar un callback que devuelva los accesos directos disponibles para el usuario
 */
 interface ReturnShortcutsCallback<T> {

    /**
     * T is generic, so each implementer chooses the shortcut result type.
     */
    fun onReturnShortcutsSuccess(result: T)

    fun onReturnShortcutsError(e: Exception)
}
