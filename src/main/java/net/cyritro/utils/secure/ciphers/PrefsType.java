package net.cyritro.utils.secure.ciphers;

/** Which store a value lives in: APP survives a logout, USER is the signed-in user's and is wiped with it. */
public enum PrefsType {
    APP,
    USER
}
