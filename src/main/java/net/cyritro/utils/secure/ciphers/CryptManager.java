/*
 * Derives one AES key in the constructor and reuses it for every encrypt and decrypt call. encrypt
 * draws a new random IV for each call from the shared SecureRandom, and decrypt reads that IV back
 * from the first 12 bytes of the decoded text.
 */
package net.cyritro.utils.secure.ciphers;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM with a key made from the given pass (SHA-256 of it). encrypt gives Base64 of a fresh
 * 12-byte IV followed by the cipher text; decrypt reverses it and fails on any altered byte.
 */
public class CryptManager {
    private static final int IV_LENGTH = 12;
    private final SecretKeySpec mKey;
    private final SecureRandom mRandom = new SecureRandom();

    public CryptManager(String pass) throws GeneralSecurityException {
        // SHA-256 always yields 32 bytes, so the key is AES-256 whatever the length of the pass.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(pass.getBytes(StandardCharsets.UTF_8));
        mKey = new SecretKeySpec(key, "AES");
    }

    public String encrypt(byte[] plain) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        mRandom.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // 128 is the GCM tag length in bits, and doFinal appends the 16-byte tag to ct; a 10-byte
        // input therefore gives 12 + 10 + 16 = 38 bytes before Base64.
        cipher.init(Cipher.ENCRYPT_MODE, mKey, new GCMParameterSpec(128, iv));
        byte[] ct = cipher.doFinal(plain);
        byte[] out = new byte[iv.length + ct.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(ct, 0, out, iv.length, ct.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public byte[] decrypt(String base64CipherText) throws GeneralSecurityException {
        byte[] in = Base64.decode(base64CipherText, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, mKey, new GCMParameterSpec(128, in, 0, IV_LENGTH));
        return cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
    }
}
