package es.seldatro.android.commons.network.helpers;

import java.util.Locale;

public final class NetworkUtils {

  private NetworkUtils() {
  }

  /**
   * @return the device's language as a BCP 47 tag, for the Accept-Language header.
   */
  public static String localeToBcp47Language() {
    return Locale.getDefault().toLanguageTag();
  }
}
