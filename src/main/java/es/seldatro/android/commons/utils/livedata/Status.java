/*
 * The three load states that a Resource reports.
 */
package es.seldatro.android.commons.utils.livedata;

public enum Status {
  SUCCESS,
  ERROR,
  LOADING
}
