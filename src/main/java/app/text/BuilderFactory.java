package app.text;

import androidx.media3.datasource.cache.b_2;

public class BuilderFactory {

    /**
     * Returns whatever b_2.r builds from the prefix; nothing else is done here.
     */
    public static StringBuilder newBuilder(String prefix) {
        return b_2.r(prefix);
    }

}
