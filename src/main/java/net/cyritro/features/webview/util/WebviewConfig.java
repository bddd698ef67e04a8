package net.cyritro.features.webview.util;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.StringUtils;

/**
 * Web view settings of the items opened from notifications.
 */
public class WebviewConfig {

    private WebviewConfig() {
    }

    /**
     * Gives the item the url a notification targets, with https when it names no scheme.
     */
    public static void checkWebViewUrlPattern(BaseItem item, String targetUrl) {
        if (StringUtils.isEmptyOrNull(targetUrl)) {
            return;
        }
        item.setUrl(targetUrl.contains("://") ? targetUrl : "https://" + targetUrl);
    }
}
