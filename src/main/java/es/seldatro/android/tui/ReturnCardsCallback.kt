package es.seldatro.android.tui

/**
 * Interfaz para implementar un callback que devuelva las tarjetas disponibles para el usuario
 */
 interface ReturnCardsCallback<T> {

    /**
     * T is generic, so each implementer chooses the card result type.
     */
    fun onReturnCardsSuccess(result: T)

    fun onReturnCardsError(e: Exception)
}
