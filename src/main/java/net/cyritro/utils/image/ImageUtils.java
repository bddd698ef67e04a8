/*
 * Static helpers for images: creating a uniquely named JPEG file in the public pictures directory,
 * and converting between image files, Bitmaps and Base64 text. encodeImageToBase64 decodes a file,
 * scales it with getResizedBitmap so its longer side becomes 350 pixels, compresses it and
 * Base64-encodes the bytes. decodeImageFromBase64 reverses only the Base64 and bitmap decoding, so
 * its result keeps the reduced size.
 */
package net.cyritro.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.logs.AppLog;

public class ImageUtils {

    public static final String TAG = "ImageUtils";
    public static final String CONTENT_TYPE_JPEG = "image/jpeg";

    private ImageUtils() {
        throw new IllegalStateException("Utility class");
    }

    public static File createImageFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File image = null;

        try {
            // createTempFile creates the empty file on disk and puts a random part between prefix
            // and suffix, so calls within the same second still get distinct names; on IOException
            // the error is logged and null is returned.
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            AppLog.e(TAG, "createImageFile: " + e.getMessage());
        }

        return image;
    }
    public static String encodeImageToBase64(Bitmap.CompressFormat format, String pathImg) {
        String encodedImage = "";
        if (!StringUtils.isEmptyOrNull(pathImg)) {
            final Bitmap bitmapImg = BitmapFactory.decodeFile(pathImg);
            // decodeFile returns null for a missing or unreadable file, and the result is then empty.
            if (bitmapImg == null) {
                return encodedImage;
            }
            // Images smaller than 350 pixels are scaled up, because getResizedBitmap always
            // targets maxSize.
            Bitmap bitmap = getResizedBitmap(bitmapImg, 350);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(format, 100, baos);
            byte[] b = baos.toByteArray();
            encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        }

        return encodedImage;
    }

    public static Bitmap decodeImageFromBase64(String encodedImage) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
        return  BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float ratioBitmap = (float) width / (float) height;

        int finalWidth = maxSize;
        int finalHeight = maxSize;

        // A ratio of exactly 1 takes the else branch, which still gives maxSize on both sides. For
        // 800x400 the ratio is 2.0, giving 350x175; for 300x600 it is 0.5, giving 175x350, with
        // the int cast truncating fractions.
        if (ratioBitmap > 1) {
            finalWidth = maxSize;
            finalHeight = (int) ((float) maxSize / ratioBitmap);
        } else {
            finalHeight = maxSize;
            finalWidth = (int) ((float) maxSize * ratioBitmap);
        }

        return Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true);
    }
}
