/*
 * Routes both analytics methods through logAnalyticsNew. That method sends only the first event
 * name, using an empty Bundle in place of null, to the BaseAnalytics instance of the application
 * context.
 */
package net.cyritro.features.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import net.cyritro.utils.global.AnalyticsInterface;
import net.cyritro.utils.global.BaseAnalytics;

/** Dialog base of the host's screens: the shared dialog plus analytics under its first event name. */
public class BaseDialogFragment extends net.cyritro.libuniversiacore.BaseDialogFragment implements AnalyticsInterface {

    @Override
    public void logAnalytics(Bundle bundle, String... eventNames) {
        logAnalyticsNew(bundle, eventNames);
    }

    @Override
    public void logAnalyticsNew(@Nullable Bundle bundle, String... eventNames) {
        // Nothing is logged when no names are given or when the fragment has no context.
        if (eventNames.length > 0 && getContext() != null) {
            BaseAnalytics.Companion.getInstance(getContext().getApplicationContext())
                    .logEvent(eventNames[0], bundle != null ? bundle : new Bundle());
        }
    }
}
