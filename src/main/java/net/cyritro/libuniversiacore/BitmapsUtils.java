package net.cyritro.libuniversiacore;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;

public final class BitmapsUtils {
    private BitmapsUtils() {
    }

    /**
     * Loads the image at url into the view with Glide: the placeholder while it loads and when it
     * fails, resized to width x height when both are given, centre-cropped, cached on disk or not,
     * reported to listener.
     */
    public static void GlideLoadImage(Context context, String url, Integer placeholder, ImageView view,
                                      Integer width, Integer height, boolean centerCrop, boolean cache,
                                      RequestListener<Drawable> listener) {
        GlideLoadImage(context, url, placeholder, view, width, height, centerCrop, cache, listener, false);
    }

    /** As above; circle crops the image to a circle (avatars). */
    public static void GlideLoadImage(Context context, String url, Integer placeholder, ImageView view,
                                      Integer width, Integer height, boolean centerCrop, boolean cache,
                                      RequestListener<Drawable> listener, boolean circle) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (placeholder != null) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        if (width != null && height != null) {
            request = request.override(width, height);
        }
        if (circle) {
            request = request.circleCrop();
        } else if (centerCrop) {
            request = request.centerCrop();
        }
        request = request.diskCacheStrategy(cache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        if (listener != null) {
            request = request.listener(listener);
        }
        request.into(view);
    }

    /** The file path behind a picked content Uri, or null when the provider gives none. */
    public static String getPathFromUri(Uri uri, ContentResolver resolver) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /** Decodes a Base64 image; null when the text is not an image. */
    public static Bitmap getBitmapFromBase64String(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Bitmap decodeImageFromBase64(String base64) {
        return getBitmapFromBase64String(base64);
    }

    /** Draws the view (at its laid-out size) into a new bitmap, shifted by dx, dy. */
    public static Bitmap createBitmapFromView(View view, Float dx, Float dy) {
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(dx != null ? dx : 0f, dy != null ? dy : 0f);
        view.draw(canvas);
        return bitmap;
    }
}
