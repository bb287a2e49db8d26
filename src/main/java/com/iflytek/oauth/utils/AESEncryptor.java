/*
 * Encrypts and decrypts text with AES in CBC mode and PKCS5 padding, producing and reading
 * single-line Base64. The key and IV both come from the SHA-256 hash of a seed string, so one seed
 * always yields the same cipher settings and text decrypts only with the seed that encrypted it.
 */
package com.iflytek.oauth.utils;

import android.content.Context;
import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the stored tickets: AES/CBC with a key and IV derived (SHA-256) from the seed, Base64
 * text out.
 */
public class AESEncryptor {

    private static Cipher cipher(int mode, String seed) throws Exception {
        // The 32-byte digest is split in two: bytes 0–15 become the 128-bit AES key and bytes
        // 16–31 the IV.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8"));
        byte[] key = new byte[16];
        byte[] iv = new byte[16];
        System.arraycopy(hash, 0, key, 0, 16);
        System.arraycopy(hash, 16, iv, 0, 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    public static String encrypt(Context context, String seed, String text) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, seed).doFinal(text.getBytes("UTF-8"));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(Context context, String seed, String encrypted) throws Exception {
        // Input that isn't valid Base64, or whose padding doesn't check out after decryption,
        // makes this throw instead of returning text.
        byte[] out = cipher(Cipher.DECRYPT_MODE, seed).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        return new String(out, "UTF-8");
    }
}
