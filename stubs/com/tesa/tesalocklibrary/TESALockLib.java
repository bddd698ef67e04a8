// Stand-in for the TESA lock SDK's com.tesa.tesalocklibrary.TESALockLib (vendor SDK, not served): keeps the
// mode, the push token, the signed-in state and the logouts asked for locally; there is no TESA server or lock behind it.
package com.tesa.tesalocklibrary;

import android.content.Context;

public final class TESALockLib {

    public enum RESULT { SUCCESS, ERROR }

    public interface OnWebserviceResponseReceivedListener {
        void onWebserviceResponseReceived(boolean result);
    }

    private static LIBRARY_MODE mode = LIBRARY_MODE.PRODUCTION;
    private static String token;
    private static boolean loggedIn;
    private static int logouts;

    private TESALockLib() {
    }

    public static void setMode(LIBRARY_MODE libraryMode) {
        mode = libraryMode;
    }

    public static LIBRARY_MODE getMode() {
        return mode;
    }

    public static boolean amILoggedIn(Context context) {
        return loggedIn;
    }

    /** How many logouts the app has asked for in this process. */
    public static int getLogoutCount() {
        return logouts;
    }

    public static void saveToken(Context context, String firebaseToken) {
        token = firebaseToken;
    }

    public static void logout(Context context, OnWebserviceResponseReceivedListener listener) {
        loggedIn = false;
        logouts++;
        if (listener != null) {
            listener.onWebserviceResponseReceived(true);
        }
    }
}
