package net.cyritro.utils.texts;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Map;

import net.cyritro.features.customtab.CustomTabsHelper;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.us.R;
import net.cyritro.utils.global.AnalyticsInterface;
import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.navigation.NavigationManager;

/**
 * Static-only utility, so the constructor is private. The analytics interface methods do nothing.
 */
public class HtmlParser implements AnalyticsInterface {
    public static final String TAG = "HtmlParser";

    private HtmlParser() {

    }

    /**
     * Method that convert a html to a Spannable text with the html format
     *
     * @param params        TextViewParams object with the info or null
     * @param activity      activity that will show the content
     * @param clickeables   true if you want the hyperlinks will be clickeables or false
     * @param replacementMap map including replacement keys and values.
     * @return Spannable text with the html format
     */
    public static SpannableStringBuilder setTextViewHTML(TextViewParams params, final Activity activity, Boolean clickeables,
                                                         Map<List<String>, String> replacementMap) {
        // Replacements run on the raw HTML before parsing, so keys match markup text. The result
        // overwrites the html inside params; null params or null html skip this step.
        if (params != null && TextViewParams.getHtml2(params) != null
                && replacementMap != null && replacementMap.size() > 0) {
            TextViewParams.setHtml2(params, replaceHtmlByMapValues(TextViewParams.getHtml2(params), replacementMap));
        }
        return setTextViewHTML(params, activity, clickeables);
    }

    /**
     * Method that convert a html to a Spannable text with the html format
     *
     * @param params        TextViewParams object with the info or null
     * @param activity      activity that will show the content
     * @param clickeables   true if you want the hyperlinks will be clickeables or false
     * @return Spannable text with the html format
     */
    public static SpannableStringBuilder setTextViewHTML(TextViewParams params, final Activity activity, Boolean clickeables) {
        SpannableStringBuilder spannable;
        // Null params or null html gives an empty builder and a warning, never null.
        if (params != null && TextViewParams.getHtml2(params) != null) {
            Spanned html2 = fromHtml(TextViewParams.getHtml2(params));
            spannable = new SpannableStringBuilder(html2);

            // A null flag counts as false.
            if (Boolean.TRUE.equals(clickeables)) {
                // The builder is a copy of html2, so both have the same length and the range
                // covers all spans.
                URLSpan[] urls = spannable.getSpans(0, html2.length(), URLSpan.class);
                for (URLSpan span : urls) {
                    makeLinkClickable(spannable, params, span, activity);
                }
            }
        } else {
            spannable = new SpannableStringBuilder("");
            AppLog.w(TAG,"setTextViewHTML: The content HTML is null");
        }
        return spannable;
    }

    /**
     * Open a external link inside app.
     *
     * @param activity current activity
     * @param url      URL link
     */
    public static void openCustomTab2(Activity activity, String url, Integer[] flags) {
        launchCustomTab(activity, url, flags);
    }

    /**
     * Create Spaned from HTML
     */
    private static Spanned fromHtml(String html) {
        // HTML parsing turns raw line breaks into spaces, so CRLF becomes an explicit break. A
        // lone \n is left as it is. Trimming happens after the replacement.
        return Html.fromHtml(html.replace("\r\n", "<br/>").trim(), Html.FROM_HTML_MODE_LEGACY);
    }


    private static void launchCustomTab(Activity activity, String url, Integer... flags) {

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        String packageName = CustomTabsHelper.getPackageNameToUse(activity, url);

        CustomTabsIntent customTabsIntent = builder.build();

        // Only the first flag is used. A null array, an empty array or a null first element adds
        // no flag.
        if (flags != null && flags.length > 0 && flags[0] != null) {
            customTabsIntent.intent.addFlags(flags[0]);
        }

        // A null package name leaves the intent unrestricted, so any browser can handle it.
        customTabsIntent.intent.setPackage(packageName);

        // Any launch failure, such as no activity to handle the URL, shows a localized toast
        // instead of crashing.
        try {
            customTabsIntent.launchUrl(activity, Uri.parse(url));
        } catch (Exception e) {
            String error = activity.getResources().getString(R.string.WEB_VIEW_ERROR_MESSAGE);
            NavigationManager.showCustomToast(activity, error, Toast.LENGTH_LONG);
        }

    }

    /**
     * Make a link clickeable
     *
     * @param strBuilder SpannableStringBuilder with the information
     * @param params     text view params with HTML info
     * @param span       current URL span
     * @param activity   activity that will show the content
     */
    private static void makeLinkClickable(SpannableStringBuilder strBuilder, TextViewParams params, final URLSpan span, final Activity activity) {
        // Start, end and flags are read before removeSpan below, because afterwards the removed
        // span no longer reports a position.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {

                // The analytics event is logged before the tab opens, so the click is recorded
                // even if the launch fails.
                BaseAnalytics.Companion.getInstance(activity.getApplicationContext())
                        .logEvent("external_link_click",
                                getParamsClickHtmlLink(params, span.getURL()));
                openCustomTab();
            }

            private Bundle getParamsClickHtmlLink(TextViewParams params, String url) {
                Bundle bundle = new Bundle();
                // Item id and name are added only when non-empty.
                String eventInfoId = TextViewParams.getAnalyticsItemId2(params);
                if (!StringUtils.isEmptyOrNull(eventInfoId)) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, eventInfoId);
                }
                String eventInfoName = TextViewParams.getAnalyticsItemName2(params);
                if (!StringUtils.isEmptyOrNull(eventInfoName)) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, eventInfoName);
                }
                // Keep at most the first 99 characters of the URL
                bundle.putString("link_url",
                        url.length() > 99 ? url.substring(0, 99) : url);
                bundle.putString("action", "abrir link externo");
                return bundle;
            }

            private void openCustomTab() {
                openCustomTab2(activity, span.getURL(), new Integer[0]);
            }

            @Override
            public void updateDrawState(TextPaint tp) {

                super.updateDrawState(tp);

                // Only the color changes after super; the default link styling, such as the
                // underline, stays.
                tp.setColor(activity.getColor(net.cyritro.R.color.hyperlinks));
            }
        };

        // Reusing the original flags keeps the same behavior for text inserted at the span edges.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Replace hypertext with values from a map.
     *
     * @param hypertext      text html to be replaced.
     * @param replacementMap String key list and String value.
     * @return hypertext with changed text.
     */
    public static String replaceHtmlByMapValues(String hypertext, Map<List<String>, String> replacementMap) {
        // Every string in a key list is replaced with the same value. Replacements apply in
        // sequence, so a later key can match text inserted by an earlier value, and map order can
        // change the result.
        for (Map.Entry<List<String>, String> entry : replacementMap.entrySet()) {
            for (int index = 0; index < entry.getKey().size(); index++) {
                String key = entry.getKey().get(index);
                // Literal, not regex; replaces every occurrence.
                hypertext = hypertext.replace(key, entry.getValue());
            }
        }

        return hypertext;
    }

    @Override
    public void logAnalytics(Bundle bundle, String... eventNames) {

    }

    @Override
    public void logAnalyticsNew(@Nullable Bundle bundle, String... strings) {

    }

    /**
     * Mutable holder. The static accessors take the instance as an argument and throw on null
     * params.
     */
    public static class TextViewParams {
        private String analyticsItemId;
        private String analyticsItemName;
        private String html;

        public TextViewParams(String analyticsItemId, String analyticsItemName, String html) {
            this.analyticsItemId = analyticsItemId;
            this.analyticsItemName = analyticsItemName;
            this.html = html;
        }

        public static String getAnalyticsItemId2(TextViewParams params) {
            return params.analyticsItemId;
        }

        public static String getAnalyticsItemName2(TextViewParams params) {
            return params.analyticsItemName;
        }

        public static String getHtml2(TextViewParams params) {
            return params.html;
        }

        public static void setHtml2(TextViewParams params, String html) {
            params.html = html;
        }

        public Object getAnalyticsItemId() {
            return analyticsItemId;
        }

        public String getAnalyticsItemName() {
            return analyticsItemName;
        }

        public String getHtml() {
            return html;
        }

        public void setAnalyticsItemId(String analyticsItemId) {
            this.analyticsItemId = analyticsItemId;
        }

        public void setAnalyticsItemName(String analyticsItemName) {
            this.analyticsItemName = analyticsItemName;
        }

        public void setHtml(String html) {
            this.html = html;
        }
    }
}
