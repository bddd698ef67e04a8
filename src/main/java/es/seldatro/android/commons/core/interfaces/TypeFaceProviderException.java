/*
 * Checked exception that TypeFaceProvider throws when no typeface provider is registered.
 */
package es.seldatro.android.commons.core.interfaces;

public class TypeFaceProviderException extends Exception {

  public TypeFaceProviderException(String message) {
    super(message);
  }
}
