package es.seldatro.android.tui.store.helpers;

/**
 * Error al leer o verificar los datos guardados de una tarjeta (imágenes borradas o alteradas).
 */
public class CardStoreHelperException extends Exception {

    public CardStoreHelperException(String message) {
        super(message);
    }
}
