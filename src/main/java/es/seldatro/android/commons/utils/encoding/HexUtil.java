package es.seldatro.android.commons.utils.encoding;

public final class HexUtil {

  private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

  private HexUtil() {
  }

  /**
   * @return the bytes as upper-case hex, two digits each; "" for null.
   */
  public static String bytesToHex(byte[] bytes) {
    if (bytes == null) {
      return "";
    }
    char[] out = new char[bytes.length * 2];
    for (int i = 0; i < bytes.length; i++) {
      out[i * 2] = DIGITS[(bytes[i] >> 4) & 0xF];
      out[i * 2 + 1] = DIGITS[bytes[i] & 0xF];
    }
    return new String(out);
  }
}
