package es.seldatro.android.commons.utils.livedata;

/**
 * A LiveData value meant to be handled once (a navigation, a message).
 */
public class Evento<T> {

  private final T contenido;
  private boolean procesado = false;

  public Evento(T contenido) {
    this.contenido = contenido;
  }

  /**
   * @return the content the first time, then null.
   */
  public T getContenidoSiEventoNoProcesado() {
    if (procesado) {
      return null;
    }
    procesado = true;
    return contenido;
  }

  /**
   * @return the content, whether it was handled or not.
   */
  public T getContenido() {
    return contenido;
  }
}
