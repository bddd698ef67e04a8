/*
 * Reads the BaseItem stored under NavigationManager.BASE_INFO_ITEM in a bundle. It passes that
 * item's url to HtmlParser.openCustomTab2 with the activity given to getInstance.
 */
package net.cyritro.features.customtab;

import android.app.Activity;
import android.os.Bundle;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.texts.HtmlParser;

/**
 * Opens the url of the item in a bundle in a custom tab.
 */
public class CustomTabLauncher {

    private final Activity mActivity;

    private CustomTabLauncher(Activity activity) {
        mActivity = activity;
    }

    public static CustomTabLauncher getInstance(Activity activity) {
        // Each call builds a new launcher; none is kept between calls.
        return new CustomTabLauncher(activity);
    }

    public void openCustomTab(Bundle bundle) {
        BaseItem item = bundle.getParcelable(NavigationManager.BASE_INFO_ITEM);
        // A bundle without the item opens nothing.
        if (item != null) {
            HtmlParser.openCustomTab2(mActivity, item.getUrl(), null);
        }
    }
}
