/*
 * Checked exception for a failed network task, built from a message or from its cause.
 */
package es.seldatro.android.commons.network.interfaces.exception;

public class NetworkTaskException extends Exception {

  public NetworkTaskException(String message) {
    super(message);
  }

  public NetworkTaskException(Throwable cause) {
    super(cause);
  }
}
