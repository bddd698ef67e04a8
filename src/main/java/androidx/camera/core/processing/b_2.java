/*
 * Wraps a deferred three-argument static call in a Runnable so it can be queued on an executor and
 * run later. The selector, fixed at construction, picks which call run makes and how the three
 * stored values are cast. The general constructor takes the selector plus the values in first,
 * second, third order. Two dedicated constructors fix the selector at 11 or 16 and place their
 * arguments in the slots those branches read, which differ from their parameter order. The
 * branches span camera surface and image processing, audio streams, media event dispatch, future
 * chaining, Firestore client calls and several screen handlers, so stored types must match the
 * chosen selector.
 */
package androidx.camera.core.processing;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;
import androidx.camera.core.ImageProcessor;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.androidbrowserhelper.trusted.TwaLauncher;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.bundle.BundleReader;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;

import es.seldatro.android.asistencia.interactor.DoLoadLastAssistances;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.viewmodel.HistoryViewModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

import net.cyritro.features.actions.ActionButton;
import net.cyritro.features.actions.view.ActionsFragment;
import net.cyritro.spec.AppCrueSpec;
import net.cyritro.spec.AppCrueSpec$mMyCallBack$1;
import net.cyritro.utils.pushes.twinpush.SetPropertiesThread;

/** Runnable that dispatches to one of several three-argument calls, picked by {@code selector}. */
public final class b_2 implements Runnable {
    /**
     * Selects the branch in run; 0 to 19 each have their own call, and any other value, negative
     * ones included, reaches the default property-processing call.
     */
    public final int selector;
    /**
     * Untyped slots whose meaning depends on selector; they are only cast inside run.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes selector 11 and puts the builder in third and the runnable in second, the slots case
     * 11 reads; for example, new b_2(l, b, r) later calls TwaLauncher.a(l, b, r).
     */
    public b_2(TwaLauncher launcher, TrustedWebActivityIntentBuilder builder, Runnable runnable) {
        this.selector = 11;
        this.first = launcher;
        this.third = builder;
        this.second = runnable;
    }

    /**
     * Casting happens here rather than at construction, so a slot holding the wrong type fails
     * with ClassCastException only when the Runnable is executed.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.selector;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                DefaultSurfaceProcessor.j((DefaultSurfaceProcessor) first, (Runnable) second, (Runnable) third);
                return;
            case 1:
                InternalImageProcessor.a((InternalImageProcessor) first, (ImageProcessor.Request) second, (CallbackToFutureAdapter.Completer) third);
                return;
            case 2:
                SurfaceProcessorNode.b((SurfaceProcessorNode) first, (SurfaceEdge) second, (Map.Entry) third);
                return;
            case 3:
                AudioSource.j((AudioSource) first, (Executor) second, (AudioSource.AudioSourceCallback) third);
                return;
            case 4:
                BufferedAudioStream.c((BufferedAudioStream) first, (AudioStream.AudioStreamCallback) second, (Executor) third);
                return;
            // The third value is passed uncast, so any object, null included, reaches this call
            // unchanged.
            case 5:
                Util.a((SettableFuture) first, (Runnable) second, third);
                return;
            case 6:
                Util.d((ListenableFuture) first, (SettableFuture) second, (AsyncFunction) third);
                return;
            case 7:
                AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) first, (Format) second, (DecoderReuseEvaluation) third);
                return;
            case 8:
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) first, (DrmSessionEventListener) second, (Exception) third);
                return;
            case 9:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) first, (MediaSourceEventListener) second, (MediaLoadData) third);
                return;
            case 10:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) first, (Format) second, (DecoderReuseEvaluation) third);
                return;
            // The argument order (first, third, second) mirrors the slot layout set by the
            // dedicated selector-11 constructor.
            case 11:
                TwaLauncher.a((TwaLauncher) first, (TrustedWebActivityIntentBuilder) third, (Runnable) second);
                return;
            case 12:
                AsyncEventListener.a((AsyncEventListener) first, second, (FirebaseFirestoreException) third);
                return;
            case 13:
                FirestoreClient.x((FirestoreClient) first, (BundleReader) second, (LoadBundleTask) third);
                return;
            case 14:
                FirestoreClient.h((FirestoreClient) first, (String) second, (TaskCompletionSource) third);
                return;
            case 15:
                FirestoreClient.f((FirestoreClient) first, (List) second, (TaskCompletionSource) third);
                return;
            // Here first holds a Throwable array and second the Runnable, as the selector-16
            // constructor stores them, so the call order is second, first, third.
            case 16:
                AsyncQueue.g((Runnable) second, (Throwable[]) first, (Semaphore) third);
                return;
            case 17:
                HistoryViewModel.loadLastAssistances((HistoryViewModel) first, (DoLoadLastAssistances) second, (TipoUsuario) third);
                return;
            case 18:
                ActionsFragment.handleActionButton((ActionsFragment) first, (ActionButton) second, (List) third);
                return;
            case 19:
                AppCrueSpec$mMyCallBack$1.onBytesReceived((AppCrueSpec$mMyCallBack$1) first, (byte[]) second, (AppCrueSpec) third);
                return;
            // Reached for selector 20 and every other value not listed above.
            default:
                SetPropertiesThread.processProperty((SetPropertiesThread) first, (Map.Entry) second, (List) third);
                return;
        }
    }

    /**
     * General form: any selector with the three values taken in slot order, checked neither for
     * type nor for null.
     */
    public b_2(Object first, int selector, Object second, Object third) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes selector 16 and stores the errors array in first and the runnable in second, matching
     * the slot order case 16 reads.
     */
    public b_2(Runnable runnable, Throwable[] errors, Semaphore semaphore) {
        this.selector = 16;
        this.second = runnable;
        this.first = errors;
        this.third = semaphore;
    }
}
