/*
 * A byte-level store that AppCrueCryptedPrefs reads and writes, with each key scoped by a
 * PrefsType.
 */
package net.cyritro.utils.secure.ciphers;

import android.content.Context;

public interface CryptedStorageInterface {
    byte[] getData(PrefsType type, String key);

    boolean initStoreAndKeys(Context ctx);

    void remove(PrefsType type, String key);

    void setData(PrefsType type, String key, byte[] data);
}
