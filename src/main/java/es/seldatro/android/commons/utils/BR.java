/*
 * Two fixed integer constants: _all is 0 and challenges is 1.
 */
package es.seldatro.android.commons.utils;

public class BR {
  public static final int _all = 0;
  public static final int challenges = 1;
}
