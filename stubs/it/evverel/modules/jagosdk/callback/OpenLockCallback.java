// Stand-in for the ISEO lock SDK (not served): how an opening ended.
package it.evverel.modules.jagosdk.callback;

public interface OpenLockCallback {
    /** The lock answered: opened, or refused the credential. */
    void onOpenResult(boolean opened);

    /** The lock could not be reached. */
    void onError(int errorCode);
}
