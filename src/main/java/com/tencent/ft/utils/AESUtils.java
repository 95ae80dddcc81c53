/*
 * Encrypts and decrypts strings with an AES cipher whose transformation and IV are fixed class
 * constants, producing and consuming Base64 text. Both public methods resolve the key through
 * getSecretKey. It prefers a Base64 key already stored in ToggleCommonPreference and otherwise
 * hashes the caller's secret with SHA-256 and stores that digest, so once a key is stored the
 * secretKey argument no longer changes the result. Failures in any step are caught, logged through
 * LogUtils and returned as null.
 */
package com.tencent.ft.utils;

import android.util.Base64;

import com.tencent.ft.cache.ToggleCommonPreference;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    private static final String cipherTransformation = new String(Base64.decode("QUVTL0NCQy9QS0NTN1BhZGRpbmc=", 2));
    private static final byte[] iv = Base64.decode("AAAAAAAAAAAAAAAAAAAAAA==", 2);

    private AESUtils() {
    }

    public static String encrypt(String originText, String secretKey) {
        String result;
        try {
            // Plaintext is taken as UTF-8 bytes and the ciphertext is returned as Base64 with flag
            // 2 (NO_WRAP), so the result has no line breaks; decrypt expects exactly that form.
            result = Base64.encodeToString(encryptBytes(getSecretKey(secretKey), originText.getBytes("UTF-8")), 2);
        } catch (Throwable e) {
            if (!LogUtils.logWarning(e)) {
                e.printStackTrace();
            }
            result = null;
        }
        return result;
    }

    private static byte[] encryptBytes(SecretKeySpec key, byte[] originDataBytes) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(cipherTransformation);
        // Mode 1 is Cipher.ENCRYPT_MODE; decryptBytes uses mode 2 with the same transformation and
        // IV, which is what lets decrypt reverse encrypt.
        cipher.init(1, key, new IvParameterSpec(iv));
        return cipher.doFinal(originDataBytes);
    }

    public static String decrypt(String encryptText, String secretKey) {
        String result;
        try {
            byte[] decryptedBytes = decryptBytes(getSecretKey(secretKey), Base64.decode(encryptText, 2));
            result = new String(decryptedBytes, "UTF-8");
        } catch (Throwable e) {
            if (!LogUtils.logWarning(e)) {
                e.printStackTrace();
            }
            result = null;
        }
        return result;
    }

    private static byte[] decryptBytes(SecretKeySpec key, byte[] encryptedDatatBytes) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(cipherTransformation);
        cipher.init(2, key, new IvParameterSpec(iv));
        return cipher.doFinal(encryptedDatatBytes);
    }

    // A stored key takes precedence; otherwise one is derived from the given secret and stored.
    private static SecretKeySpec getSecretKey(String s) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        String assignedId = ToggleCommonPreference.getInstance().getAssignedId();
        return assignedId != null ? new SecretKeySpec(Base64.decode(assignedId, 2), "AES") : deriveKey(s);
    }

    private static SecretKeySpec deriveKey(String s) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        byte[] bytes = s.getBytes("UTF-8");
        instance.update(bytes, 0, bytes.length);
        // SHA-256 yields 32 bytes, so the derived key is a 256-bit AES key; the digest is saved
        // Base64-encoded so getSecretKey reuses it on every later call.
        byte[] digest = instance.digest();
        ToggleCommonPreference.getInstance().setAssignedId(Base64.encodeToString(digest, 2));
        return new SecretKeySpec(digest, "AES");
    }
}
