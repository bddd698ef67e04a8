/*
 * Before RelativeLayout measures its children, the height spec is replaced by an EXACTLY spec of
 * the width times 9/16, so the height the parent offers is ignored.
 */
package net.cyritro.libuniversiacore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/** RelativeLayout whose height follows its width at a fixed 16:9 ratio (image cards). */
public class CoreAspectRatioRelativeLayoutDimen extends RelativeLayout {
    private static final float RATIO = 9f / 16f;

    public CoreAspectRatioRelativeLayoutDimen(Context context) {
        super(context);
    }

    public CoreAspectRatioRelativeLayoutDimen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoreAspectRatioRelativeLayoutDimen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 1080 gives 607.5, which rounds to 608. A width spec of size 0 gives
        // a height of 0.
        int height = Math.round(width * RATIO);
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
