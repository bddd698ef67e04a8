/*
 * Two stateless helpers: one reads the night bits of the current UI configuration, and one hashes
 * text to a hex string.
 */
package net.cyritro.libuniversiacore;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Global {
    private Global() {
    }

    public static boolean isDarkModeEnabled(Context context) {
        // The mask keeps only the night bits of uiMode, so the device-type bits don't affect the
        // test; UNDEFINED or NO give false.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits. */
    public static String getMD5SumFromString(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // %02x pads to two digits and prints a negative byte unsigned, so -1 becomes "ff"; 16
            // bytes give the 32 digits.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
