package net.cyritro.utils.secure.ciphers;

/** Keys of the values kept by AppCrueCryptedPrefs that callers name themselves. */
public enum PrefSharedKey {
    PENDING_NOTIFICATIONS,
    PENDING_COMMERCIALS
}
