/*
 * Builds view backgrounds in code, taking the colour from the host when it provides one.
 */
package es.seldatro.android.commons.utils.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.utils.R;

public final class DrawableUtils {

  private DrawableUtils() {
  }

  /**
   * @return a rounded button background in the host's primary colour (colorPrimary without a host).
   */
  public static Drawable getDrawableRoundedButton(Context context) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(GradientDrawable.RECTANGLE);
    // The radius is 24 dp converted to pixels: at density 2.0 it is 48 px.
    drawable.setCornerRadius(24 * context.getResources().getDisplayMetrics().density);
    // The host's resources manager wins when it is registered; otherwise the module's own
    // colorPrimary is used.
    drawable.setColor(CommonsBase.getResourcesManager() != null
        ? CommonsBase.getResourcesManager().getColorPrimary()
        : ContextCompat.getColor(context, R.color.colorPrimary));
    return drawable;
  }
}
