package net.cyritro.utils.pushes.twinpush;

import android.os.Handler;

import com.twincoders.twinpush.sdk.TwinPushSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sets each property on the TwinPush device off the main thread. Text, number and boolean values are set, a
 * null value removes the property; a value of any other type is not sent and makes the whole update fail.
 */
public class SetPropertiesThread extends Thread {

    private final TwinPushSDK mSdk;
    private final Map<String, ?> mProperties;
    private final PropertiesListener mListener;
    private final Handler mMainHandler;

    public SetPropertiesThread(TwinPushSDK sdk, Map<String, ?> properties, PropertiesListener listener, Handler mainHandler) {
        mSdk = sdk;
        mProperties = properties;
        mListener = listener;
        mMainHandler = mainHandler;
    }

    @Override
    public void run() {
        List<String> rejected = new ArrayList<>();
        if (mProperties != null) {
            for (Map.Entry<String, ?> entry : mProperties.entrySet()) {
                processProperty(this, entry, rejected);
            }
        }
        if (rejected.isEmpty()) {
            mListener.onSuccessBackground();
            mMainHandler.post(mListener::onSuccessMainThread);
        } else {
            String error = "Unsupported property values: " + rejected;
            mMainHandler.post(() -> mListener.onFailed(error));
        }
    }

    /** Sets one property on the thread's device, or adds its name to rejected. */
    public static void processProperty(SetPropertiesThread thread, Map.Entry<String, ?> entry, List<String> rejected) {
        Object value = entry.getValue();
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            thread.mSdk.setProperty(entry.getKey(), value);
        } else {
            rejected.add(entry.getKey());
        }
    }

    public interface PropertiesListener {
        void onFailed(String error);

        void onSuccessMainThread();

        void onSuccessBackground();
    }
}
