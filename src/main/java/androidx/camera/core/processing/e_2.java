/*
 * Packs a call to one of several static no-argument methods into a Runnable, chosen by a selector
 * fixed at construction. Selectors 0 to 3 each pick a specific call, and any other value runs the
 * splash screen's deferred task.
 */
package androidx.camera.core.processing;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.features.settings.activities.languages.SettingsLanguagesActivity$showChangeLangAlert$alertLogoutUser$1;
import net.cyritro.features.splash.fragments.mvvm.view.SplashFragment;

/** Runnable that invokes one of several static no-argument calls, picked by {@code selector}. */
public final class e_2 implements Runnable {
    public final int selector;

    public e_2(int selector) {
        this.selector = selector;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.selector;
        // Tested in order and each branch returns, so exactly one static call runs for each run
        // invocation.
        if (i == 0) {
            DefaultSurfaceProcessor.f();
            return;
        }
        if (i == 1) {
            AlarmManagerSchedulerBroadcastReceiver.a();
            return;
        }
        if (i == 2) {
            LoginActivity.runDeferredTask();
            return;
        }
        if (i == 3) {
            SettingsLanguagesActivity$showChangeLangAlert$alertLogoutUser$1.restartApp2();
        } else {
            SplashFragment.runDeferredTask();
        }
    }
}
