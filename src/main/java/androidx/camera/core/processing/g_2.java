/*
 * Serves as a shared callback object for six unrelated listener interfaces, each method forwarding
 * the three stored values plus its own argument to one static helper. Only attachCompleter reads
 * the selector: 0 sets up a surface processor and any other value initialises camera extensions,
 * and both return what the helper returns. The other methods ignore the selector and always cast
 * the slots to fixed types. So an instance is valid only through the interface its values were
 * built for, and calling another method casts the same slots to other types and throws
 * ClassCastException.
 */
package androidx.camera.core.processing;

import android.content.Context;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;
import androidx.camera.core.CameraProvider;
import androidx.camera.core.DynamicRange;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.extensions.internal.ClientVersion;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.dynamicfeatures.DynamicInstallManager;
import androidx.navigation.dynamicfeatures.DynamicInstallMonitor;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.androidbrowserhelper.trusted.splashscreens.PwaWrapperSplashScreenStrategy;
import com.google.androidbrowserhelper.trusted.splashscreens.SplashImageTransferTask;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.util.Function;

import java.lang.reflect.Constructor;
import java.util.concurrent.Executor;

import org.mockito.plugins.MemberAccessor;

/** Shared callback implementation; {@code selector} only matters for {@link #attachCompleter}. */
public final class g_2 implements CallbackToFutureAdapter.Resolver, OnFailureListener, SynchronizationGuard.CriticalSection, SplashImageTransferTask.Callback, Function, MemberAccessor.ConstructionDispatcher {
    /**
     * Read only by attachCompleter; the other five callbacks behave the same whatever it holds.
     */
    public final int selector;
    /**
     * Untyped slots, each cast afresh by whichever callback method is invoked, so their expected
     * types depend on that method.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores values without checks; a mismatch with the method later called surfaces as a
     * ClassCastException at call time.
     */
    public g_2(Object first, int selector, Object second, Object third) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.selector;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                return DefaultSurfaceProcessor.e((DefaultSurfaceProcessor) first, (DynamicRange) second, (ShaderProvider) third, completer);
            // Any selector other than 0 lands here, expecting a client version, a Context and a
            // camera provider in the three slots.
            default:
                return ExtensionsManager.a((ClientVersion) first, (Context) second, (CameraProvider) third, completer);
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // The value the scheduler helper returns is passed straight back as the result of the
        // critical section.
        return DefaultScheduler.b((DefaultScheduler) this.first, (TransportContext) this.second, (EventInternal) this.third);
    }

    @Override // com.google.firebase.firestore.util.Function
    public final Object apply(Object transaction) {
        // The incoming argument is cast to the core Firestore Transaction type, not the public
        // Transaction interface whose Function sits in third.
        return FirebaseFirestore.c((FirebaseFirestore) this.first, (Executor) this.second, (Transaction.Function) this.third, (com.google.firebase.firestore.core.Transaction) transaction);
    }

    @Override // org.mockito.plugins.MemberAccessor.ConstructionDispatcher
    public final Object newInstance() {
        return MemberAccessor.a((MemberAccessor) this.first, (Constructor) this.second, (Object[]) this.third);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Here first must be a String, unlike in every other method of this class, and the failure
        // exception is passed on as the last argument.
        DynamicInstallManager.b((String) this.first, (DynamicInstallMonitor) this.second, (MutableLiveData) this.third, exc);
    }

    @Override // com.google.androidbrowserhelper.trusted.splashscreens.SplashImageTransferTask.Callback
    public final void onFinished(boolean success) {
        // The success flag from the image transfer is forwarded as is, together with the strategy,
        // the intent builder and the runnable from the three slots.
        PwaWrapperSplashScreenStrategy.a((PwaWrapperSplashScreenStrategy) this.first, (TrustedWebActivityIntentBuilder) this.second, (Runnable) this.third, success);
    }
}
