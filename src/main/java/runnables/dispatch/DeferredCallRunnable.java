/*
 * Packs one static call into a Runnable to be run later. The kind picks the target, value is cast
 * to the type that target expects, and flag is passed through unchanged as the second argument.
 * The casts happen only inside run, so a value of the wrong type fails with ClassCastException
 * when the task runs, not when it is built.
 */
package runnables.dispatch;

import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.AudioStreamImpl;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.airbnb.lottie.LottieCompositionFactory;
import com.google.android.material.internal.ViewUtils;
import com.google.firebase.firestore.core.FirestoreClient;
import com.journeyapps.barcodescanner.camera.CameraInstance;

import java.io.InputStream;

import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;

public final class DeferredCallRunnable implements Runnable {

    public final int kind; public final Object value; public final boolean flag;

    public DeferredCallRunnable(int kind, Object value, boolean flag){ this.kind = kind; this.value = value; this.flag = flag; }
    /**
     * Sets kind to 3, so the stream always reaches the Lottie branch.
     */
    public DeferredCallRunnable(InputStream fileStream, boolean flag){ kind = 3; this.flag = flag; value = fileStream; }

    @Override public final void run(){
        switch(kind){ case 0: Camera2CameraControl.g((Camera2CameraControl) value, flag); break;

            case 1: AudioStreamImpl.a((AudioStream.AudioStreamCallback) value, flag); break;

            case 2: AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) value, flag); break;

            case 3: LottieCompositionFactory.k((InputStream) value, flag); break;

            case 4: ViewUtils.a((View) value, flag); break;

            case 5: FirestoreClient.s((FirestoreClient) value, flag); break;

            case 6: CameraInstance.c((CameraInstance) value, flag); break;

            // Any kind above 6, or any negative kind, casts value to the promotions activity.
            default: PromotionsActivity.onDeferredCall((PromotionsActivity) value, flag); }
    }
}
