package util;

/**
 * String joins shared by log and alert texts (ModuleProviderHelper, TuiViewer, AlertManager).
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String concat(String message, Object value) {
        return message + value;
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String withSuffix(String text, String suffix) {
        return text + suffix;
    }
}
