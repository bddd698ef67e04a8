package net.cyritro.utils.global;

import android.os.Bundle;

import androidx.annotation.Nullable;

/** Screens and dialogs that report analytics events (the first name given is the event). */
public interface AnalyticsInterface {
    void logAnalytics(Bundle bundle, String... eventNames);

    void logAnalyticsNew(@Nullable Bundle bundle, String... eventNames);
}
