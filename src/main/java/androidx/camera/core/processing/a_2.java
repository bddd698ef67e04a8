/*
 * Packs a deferred four-argument static call into a Runnable, so it can be handed to an executor
 * or handler and run later. The constructor captures a selector and four untyped values. Nothing
 * happens until run, which reads the selector and casts the four values to the types that branch's
 * target method needs before calling it. The branches cover surface processing, media event
 * dispatch, transport scheduling, trusted web activity launch, Firestore client work and a
 * door-open result handler. The caller must pair each selector with values of matching types,
 * since a mismatch only shows up as a ClassCastException inside run.
 */
package androidx.camera.core.processing;

import android.content.Context;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;
import androidx.camera.core.DynamicRange;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.androidbrowserhelper.trusted.TwaLauncher;
import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Query;
import com.tesa.tesalocklibrary.TESALockLib;

import java.util.List;

import net.cyritro.features.tesa.activities.mvvm.view.TesaSiteCardDetailActivity;
import net.cyritro.features.tesa.activities.mvvm.view.TesaSiteCardDetailActivity$openDoor$1;

/** Runnable that dispatches to one of several four-argument calls, picked by {@code selector}. */
public final class a_2 implements Runnable {
    /**
     * Chooses the branch in run; 0 to 6 each name one call, and any other value, negative ones
     * included, falls to the default door-result handler.
     */
    public final int selector;
    /**
     * The four values are stored untyped and are only cast in run, so their meaning depends wholly
     * on selector; for example, with selector 5 they are the client, the query, a list and the
     * task completion source.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the arguments only and checks nothing, so a wrong type or a null is not noticed here
     * but only when run executes the chosen call.
     */
    public a_2(int selector, Object first, Object second, Object third, Object fourth) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.selector;
        // The fields are copied to locals once, so each branch reads the same four values in order
        // first to fourth.
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each case passes the values in the order first, second, third, fourth, matching the
        // parameter order of its target method, and returns at once so that only one call runs per
        // invocation.
        switch (i) {
            case 0:
                DefaultSurfaceProcessor.k((DefaultSurfaceProcessor) first, (DynamicRange) second, (ShaderProvider) third, (CallbackToFutureAdapter.Completer) fourth);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher) first, (MediaSourceEventListener) second, (MediaSource.MediaPeriodId) third, (MediaLoadData) fourth);
                return;
            case 2:
                DefaultScheduler.a((DefaultScheduler) first, (TransportContext) second, (TransportScheduleCallback) third, (EventInternal) fourth);
                return;
            case 3:
                TwaLauncher.c((TwaLauncher) first, (TrustedWebActivityIntentBuilder) second, (SplashScreenStrategy) third, (Runnable) fourth);
                return;
            case 4:
                TwaLauncher.d((TwaLauncher) first, (TwaLauncher.FallbackStrategy) second, (TrustedWebActivityIntentBuilder) third, (Runnable) fourth);
                return;
            case 5:
                FirestoreClient.p((FirestoreClient) first, (Query) second, (List) third, (TaskCompletionSource) fourth);
                return;
            case 6:
                FirestoreClient.g((FirestoreClient) first, (TaskCompletionSource) second, (Context) third, (FirebaseFirestoreSettings) fourth);
                return;
            // Catches every selector outside 0 to 6; here the second value is the lock library
            // result and the fourth a String.
            default:
                TesaSiteCardDetailActivity$openDoor$1.handleOpenDoorResult((TesaSiteCardDetailActivity) first, (TESALockLib.RESULT) second, (TesaSiteCardDetailActivity$openDoor$1) third, (String) fourth);
                return;
        }
    }
}
