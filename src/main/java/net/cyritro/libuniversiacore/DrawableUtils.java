package net.cyritro.libuniversiacore;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;

public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** Downloads the image at url and hands it to target as a Drawable (Glide). */
    public static void getDrawableFromUrl(Context context, String url, CustomTarget<Drawable> target) {
        Glide.with(context).load(url).into(target);
    }
}
