/*
 * A transparent view on top of the camera preview that holds an array of points. show() replaces
 * the array and clear() empties it, and each one requests a redraw. onDraw paints every point as a
 * filled green circle.
 */
package es.seldatro.android.qractivation.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

/**
 * Drawn over the camera preview: marks the finder points of the last QR code read.
 */
public class GraphicOverlay extends View {

    private final Paint paint = new Paint();
    /**
     * Starts empty, so nothing is drawn until a code has been read.
     */
    private ResultPoint[] points = new ResultPoint[0];

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.FILL);
    }

    public void clear() {
        points = new ResultPoint[0];
        // postInvalidate asks for a redraw from any thread; the next onDraw then draws nothing.
        postInvalidate();
    }

    public void show(ResultPoint[] resultPoints) {
        // A null array is stored as an empty one, so onDraw never has to check for null.
        points = resultPoints != null ? resultPoints : new ResultPoint[0];
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ResultPoint point : points) {
            // Each point is drawn at its x and y as a filled circle with a radius of 12 pixels.
            canvas.drawCircle(point.getX(), point.getY(), 12f, paint);
        }
    }
}
