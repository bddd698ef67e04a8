package app.text;

public class BuilderFactory {

    /**
     * A new builder holding the prefix; nothing else is done here.
     */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

}
