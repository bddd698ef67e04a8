package net.cyritro.libuniversiacore;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, "" and text made only of blanks. */
    public static boolean isEmptyOrNull(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The whole text of a res/raw file, or null when it can't be read. */
    public static String readFileFromRawDirectory(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return null;
        }
    }
}
