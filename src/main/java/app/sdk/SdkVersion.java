package app.sdk;

import android.os.ext.SdkExtensions;

public abstract class SdkVersion {
    // Extension version for Android R (API 30).
    static public int getSdkExtensionVersion(){
        // Callers must run on API 30 or later, where SdkExtensions exists.
        return SdkExtensions.getExtensionVersion(30);
    }
}
