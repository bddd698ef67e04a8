/*
 * Keeps the attached activity when it is an AppCompatActivity, and sends analytics through
 * logAnalyticsNew. That method logs only the first event name through the application context's
 * BaseAnalytics.
 */
package net.cyritro.features.base;

import android.os.Bundle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import net.cyritro.utils.global.AnalyticsInterface;
import net.cyritro.utils.global.BaseAnalytics;

/** Base of the host's fragments: analytics under the first event name given. */
public class BaseFragment extends Fragment implements AnalyticsInterface {

    /** The activity this fragment is attached to (null while detached). */
    protected AppCompatActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not an AppCompatActivity leaves mActivity null, so callers of
        // getCompatActivity must handle null.
        mActivity = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
    }

    public AppCompatActivity getCompatActivity() {
        return mActivity;
    }

    @Override
    public void logAnalytics(Bundle bundle, String... eventNames) {
        logAnalyticsNew(bundle, eventNames);
    }

    @Override
    public void logAnalyticsNew(@Nullable Bundle bundle, String... eventNames) {
        // With no names or no context nothing is logged. A null bundle becomes an empty Bundle, so
        // the event is still sent.
        if (eventNames.length > 0 && getContext() != null) {
            BaseAnalytics.Companion.getInstance(getContext().getApplicationContext())
                    .logEvent(eventNames[0], bundle != null ? bundle : new Bundle());
        }
    }
}
