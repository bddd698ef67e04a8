/*
 * Groups string constants for notification data keys in one place; the private constructor keeps
 * the class to static use.
 */
package net.cyritro.utils.notifications;

public class NotifCustomKeys {

    private NotifCustomKeys() {}

    public static final String KEY_URL_IMAGE = "url_image";
    public static final String KEY_TITLE = "title";
    public static final String KEY_ALERT = "alert";
    public static final String KEY_TARGET = "target";
    public static final String KEY_TARGET_ID = "target_id";
    public static final String KEY_MESSAGE_ID = "message_id";
    public static final String KEY_SHOW_DISC_LINK = "show_disclaimer_link";

    /**
     * These three use two-letter values unlike the full-word keys above, so any lookup must use
     * these exact short strings.
     */
    public static final String COMMERCIAL_CATEGORY = "cc";
    public static final String PRODUCT = "pr";
    public static final String SUBPRODUCT = "sp";

}
