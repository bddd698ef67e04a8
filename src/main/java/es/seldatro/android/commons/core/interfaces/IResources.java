/*
 * Deprecated contract supplying two colour integers and a language string.
 */
package es.seldatro.android.commons.core.interfaces;

@Deprecated
public interface IResources {

  int getColorPrimary();
  int getColorSecundary();
  String getLanguage();
}
