/*
 * Getter and setter pairs over a module's session values: the application, service and refresh
 * tokens, the service URL, the user id and named params, plus cleanSession to clear them.
 * getSessionParamByName takes a default value.
 */
package es.seldatro.android.commons.network.helpers;

/**
 * Session of a module's API: tokens, server URL and the user's data.
 */
public interface ISessionHelper {

  void cleanSession();

  String getApplicationToken();

  String getServiceRefreshToken();

  String getServiceToken();

  String getServiceUrl();

  String getSessionParamByName(String name, String defaultValue);

  String getUserInSession();

  void setApplicationToken(String token);

  void setServiceRefreshToken(String refreshToken);

  void setServiceToken(String serviceToken);

  void setServiceUrl(String serviceUrl);

  void setSessionParamByName(String name, String value);

  void setUserInSession(String userId);
}
