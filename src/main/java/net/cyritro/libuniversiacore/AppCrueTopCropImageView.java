/*
 * Scales its drawable uniformly so it covers the whole padded area, anchored at the top-left, and
 * crops whatever overflows on the right or bottom. The constructors switch to a matrix scale type,
 * and the matrix is recomputed on every frame change and layout.
 */
package net.cyritro.libuniversiacore;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AppCrueTopCropImageView extends AppCompatImageView {
    public AppCrueTopCropImageView(Context context) {
        super(context);
        init();
    }

    public AppCrueTopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppCrueTopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.MATRIX);
    }

    private void recomputeImgMatrix() {
        final Drawable d = getDrawable();
        if (d == null) {
            return;
        }

        final Matrix matrix = getImageMatrix();
        final float scale;
        final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        final int drawableWidth = d.getIntrinsicWidth();
        final int drawableHeight = d.getIntrinsicHeight();

        // Compares aspect ratios without division: a relatively wider image is fitted to the
        // height, otherwise to the width. Example: view 200x100 and drawable 400x400 give 40000 vs
        // 80000, so scale = 200/400 = 0.5, a 200x200 image whose bottom 100 pixels fall outside.
        if(drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scale = (float)viewHeight / (float) drawableHeight;
        } else {
            scale = (float)viewWidth / (float) drawableWidth;
        }

        // Only a scale is set, with no translation, so the image's top-left corner stays at the
        // origin.
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        recomputeImgMatrix();
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        // Runs before super.setFrame applies the new bounds, so it still sees the old size;
        // onLayout recomputes with the new one.
        recomputeImgMatrix();
        return super.setFrame(l, t, r, b);
    }
}
