/*
 * Stores byte arrays encrypted in one of two private SharedPreferences files, picked by PrefsType.
 * The constructor opens both files and then builds the CryptManager; any exception there is only
 * logged. setData encrypts the bytes to a string and writes it under the key, and getData reads
 * that string back and decrypts it. Read and write errors are logged, not thrown.
 */
package net.cyritro.utils.secure.ciphers;

import android.content.Context;
import android.content.SharedPreferences;

import app.crypto.util.SecurityUtils;

import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.logs.AppLog;

public class CryptographyHelper implements CryptedStorageInterface {

    private static final String TAG = CryptographyHelper.class.getSimpleName();
    private SharedPreferences mPreferencesUser;
    private SharedPreferences mPreferencesApp;
    private CryptManager mCrypto = null;

    public CryptographyHelper(Context ctx) {
        try {
            initStoreAndKeys(ctx);

            // Built after the files are opened, so if opening throws, mCrypto stays null: getData
            // then returns an empty array and setData logs and stores nothing.
            mCrypto = new CryptManager("DATA_PASS_PLACEHOLDER");
        } catch (Exception e) {
            AppLog.e(TAG, "PasswordStorage initialisation error:" + e.getMessage(), e);
        }
    }

    public final CryptManager getCrypto() {
        return mCrypto;
    }

    /**
     * You need to call {@link #initStoreAndKeys(Context) }
     * befor calling this method. It is recommended to do this
     * in the initialization of the class.
     */
    @Override
    public byte[] getData(PrefsType type, String key) {
        try {
            SharedPreferences preferences = getSuitablePrefs(type);
            String base64EncodedCipherText = preferences.getString(key, null);
            // A missing key or empty string skips decryption and returns the empty array, the same
            // result as a failed decrypt.
            if (!StringUtils.isEmptyOrNull(base64EncodedCipherText)) {
                return mCrypto.decrypt(base64EncodedCipherText);
            }
        } catch (Exception e) {
            SecurityUtils.logErrorWithMessage(e, new StringBuilder("getData: "), TAG);
        }
        return new byte[0];
    }

    public SharedPreferences getSuitablePrefs(PrefsType type) {
        // Any type other than APP, including null, selects the user file.
        return type == PrefsType.APP ? mPreferencesApp : mPreferencesUser;
    }

    @Override
    public boolean initStoreAndKeys(Context ctx) {
        mPreferencesUser = ctx.getSharedPreferences("PREFS_USER", Context.MODE_PRIVATE);
        mPreferencesApp = ctx.getSharedPreferences("PREFS_APP", Context.MODE_PRIVATE);
        return true;
    }

    @Override
    public void remove(PrefsType type, String key) {
        SharedPreferences preferences = getSuitablePrefs(type);
        preferences.edit().remove(key).apply();
    }

    @Override
    public void setData(PrefsType type, String key, byte[] data) {
        try {
            // Encryption runs before the write, so a failed encrypt leaves any earlier value under
            // the key untouched.
            String base64EncodedCipherText = mCrypto.encrypt(data);
            SharedPreferences preferences = getSuitablePrefs(type);
            preferences.edit().putString(key, base64EncodedCipherText).apply();
        } catch (Exception e) {
            SecurityUtils.logErrorWithMessage(e, new StringBuilder("setData: "), TAG);
        }
    }
}
