/*
 * Contract for applying a named font to a Paint or a View, optionally at a font size or together
 * with a view id. Every apply method may throw TypeFaceProviderException. Four getters return the
 * font names for the regular, italic, bold and extra-bold styles.
 */
package es.seldatro.android.commons.core.interfaces;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

public interface ITypeFaceProvider {
  void overrideFonts(Context context, Paint tv, String typeface) throws TypeFaceProviderException;

  void overrideFonts(Context context, Paint tv, String typeface, float fontSize)
      throws TypeFaceProviderException;

  void overrideFonts(Context context, View v, String nameFont) throws TypeFaceProviderException;

  void overrideFonts(Context context, View v, String nameFont, float fontSize)
      throws TypeFaceProviderException;

  void overrideFonts(Context context, View v, int viewId, String nameFont)
      throws TypeFaceProviderException;

  void overrideFonts(Context context, View v, int viewId, String nameFont, float fontSize)
      throws TypeFaceProviderException;

  String getFontRegular();

  String getFontItalic();

  String getFontBold();

  String getFontExtraBold();
}
