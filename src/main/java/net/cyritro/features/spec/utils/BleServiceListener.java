package net.cyritro.features.spec.utils;

/** What the SPEC screen hears from a scan: its start and stop, the reader's answer, errors. */
public interface BleServiceListener {
    void onScanStarted();

    void onReadSuccess();

    void onReadFailure();

    void onScanStopped();

    void showError(String message);
}
