package net.cyritro.utils.pushes.twinpush;

import android.content.Context;

import com.twincoders.twinpush.sdk.TwinPushSDK;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import net.cyritro.features.notifications.fragments.mvvm.view.ErrorListener;
import net.cyritro.features.notifications.fragments.mvvm.view.Status;

/** The app's access to the TwinPush push service: its SDK, how its errors read, and the user's properties sent to it. */
public class TwinPushUtils {

    private static TwinPushUtils sInstance;

    private final TwinPushSDK mTwinPushSDK;

    private TwinPushUtils(Context context) {
        mTwinPushSDK = TwinPushSDK.getInstance(context);
    }

    public static synchronized TwinPushUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TwinPushUtils(context.getApplicationContext());
        }
        return sInstance;
    }

    public TwinPushSDK getTwinPushSDK() {
        return mTwinPushSDK;
    }

    /** Tells the listener what kind of failure a push-service error is. */
    public void checkError(Exception exception, ErrorListener listener) {
        listener.onError(exception instanceof IOException ? Status.NO_CONNECTION : Status.ERROR);
    }

    /** Sets the properties on the device in the background; the listener hears the result. */
    public void setProperties(Context context, Map<String, ?> properties, SetPropertiesThread.PropertiesListener listener) {
        new SetPropertiesThread(mTwinPushSDK, properties, listener, new Handler(Looper.getMainLooper())).start();
    }
}
