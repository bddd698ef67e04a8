/*
 * Static entry points that forward font overrides, with or without a font size, to the typeface
 * provider registered in CommonsBase. The provider is looked up on each call, so registering it
 * later takes effect at once. When none is registered, each call throws TypeFaceProviderException
 * instead of failing on null.
 */
package es.seldatro.android.commons.utils.typeface;

import android.content.Context;
import android.view.View;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;

/**
 * Applies the host's fonts through the ITypeFaceProvider it registered in CommonsBase.
 */
public final class TypeFaceProvider {

  private TypeFaceProvider() {
  }

  public static void overrideFonts(Context context, View v, String nameFont) throws TypeFaceProviderException {
    provider().overrideFonts(context, v, nameFont);
  }

  public static void overrideFonts(Context context, View v, String nameFont, float fontSize)
      throws TypeFaceProviderException {
    provider().overrideFonts(context, v, nameFont, fontSize);
  }

  private static es.seldatro.android.commons.core.interfaces.ITypeFaceProvider provider()
      throws TypeFaceProviderException {
    if (CommonsBase.getTypeFaceProvider() == null) {
      throw new TypeFaceProviderException("No typeface provider");
    }
    return CommonsBase.getTypeFaceProvider();
  }
}
