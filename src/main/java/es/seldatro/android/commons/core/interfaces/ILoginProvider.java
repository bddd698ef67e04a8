package es.seldatro.android.commons.core.interfaces;

/**
 * The host app's session as the modules read it.
 */
public interface ILoginProvider {

  /**
   * @param serviceType 1 for the virtual card server, 2 for attendance.
   */
  String getExtenalServerUrl(int serviceType);

  String getToken();

  String getUserId();

  String getUserName();

  String getUserEmail();

  String getNia();

  String getUserDocument();
}
