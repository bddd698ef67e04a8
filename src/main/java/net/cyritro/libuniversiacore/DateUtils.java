package net.cyritro.libuniversiacore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private DateUtils() {
    }

    /** Date patterns the screens show. */
    public enum DateFormat {
        READABLE_FORMAT("dd/MM/yyyy"),
        READABLE_FORMAT_SHORT_MONTH_HOUR("dd MMM yyyy HH:mm");

        private final String value;

        DateFormat(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** The instant (milliseconds since the epoch) in the given pattern, in the device's zone. */
    public static String getDateFormat(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
