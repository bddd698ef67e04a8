package es.seldatro.android.commons.network.interfaces.exception;

/**
 * A JWT error that the backend reported by its type: an authentication error needs a new login,
 * any other (an expired token) a refresh.
 */
public class JwtException extends Exception {

  private final String tipo;

  public JwtException(String message, String tipo) {
    super(message);
    this.tipo = tipo;
  }

  public String getTipo() {
    return tipo;
  }

  public boolean isJwtAutenticationException() {
    return tipo != null && (tipo.contains("JwtAuthenticationException") || tipo.contains("LoginException"));
  }

  public static void throwIfJwtException(String tipo) throws JwtException {
    if (tipo == null) {
      return;
    }
    if (tipo.contains("JwtAuthenticationException") || tipo.contains("LoginException")) {
      throw new JwtException("Error de autenticación", tipo);
    }
    if (tipo.contains("JwtExpirationException") || tipo.contains("ExpiredJwtException")) {
      throw new JwtException("Token caducado", tipo);
    }
  }
}
