package net.cyritro.features.customtab;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the browser that will show a custom tab for a url.
 */
public class CustomTabsHelper {

    private CustomTabsHelper() {
    }

    /**
     * The package of the browser (the default one first) that opens the url and supports custom
     * tabs, or null when none does.
     */
    public static String getPackageNameToUse(Context context, String url) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        List<String> packages = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(viewIntent, 0)) {
            packages.add(info.activityInfo.packageName);
        }
        return CustomTabsClient.getPackageName(context, packages);
    }
}
