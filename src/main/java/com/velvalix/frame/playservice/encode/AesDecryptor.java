/*
 * Decrypts byte arrays with AES in CFB mode without padding. The key comes from the password
 * string and is used with a fixed IV. The key, IV and Cipher are each created lazily on the first
 * decrypt and then reused on every later call.
 */
package com.velvalix.frame.playservice.encode;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
    //VARIABLES
    private SecretKeySpec secretKey = null;
    private IvParameterSpec iv = null;
    private int cipherMode = Cipher.DECRYPT_MODE;
    volatile Cipher cipher = null;
    private String password = "AES_KEY_16_BYTES";

    /**
     * The key is built once from the UTF-8 bytes of password and then cached. AES accepts only 16,
     * 24 or 32 key bytes; any other length makes cipher.init throw.
     */
    private SecretKeySpec getSecretKey() {
        if (secretKey == null) {
            try {
                secretKey = new SecretKeySpec(password.getBytes("utf-8"), "AES");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return secretKey;
    }

    private IvParameterSpec getIv() {
        if (iv == null) {
            byte[] IVASCII = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

            iv = new IvParameterSpec(IVASCII);
        }
        return iv;
    }

    /**
     * This must be called before the first decrypt, because the key is cached after that and later
     * passwords are not used.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    //CONSTRUCTORS
    public AesDecryptor() {

    }

    //PUBLIC METHODS
    public byte[] decrypt(byte[] text) throws GeneralSecurityException {
        //DECRYPTING THE TEXT USING CIPHER
        //INITIALIZING CIPHER WITH ALGORITHM AND CIPHER MODE
        if (cipher == null) {
            // In CFB mode with NoPadding the output is as long as the input, and doFinal resets
            // the cipher to its initialized state. Each call therefore decrypts from the same IV
            // again.
            cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipherMode = Cipher.DECRYPT_MODE;
            cipher.init(cipherMode, getSecretKey(), getIv());
        }

        if (cipherMode != Cipher.DECRYPT_MODE) {
            //RE-INITIALIZING CIPHER
            cipherMode = Cipher.DECRYPT_MODE;
            cipher.init(cipherMode, getSecretKey(), getIv());
        }
        //CARRYING OUT THE DECRYPTION PROCESS
        return cipher.doFinal(text);
    }

}
