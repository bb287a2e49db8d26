/*
 * Decrypts byte arrays with AES in CFB mode without padding, using a key built from a fixed string
 * and a fixed sixteen-byte IV. The key spec and IV spec are created on first use and cached. The
 * Cipher is created on the first decrypt call and reused afterwards. Each call hands one whole
 * array to doFinal, so every call starts again from the same key and IV.
 */
package com.velvalix.frame.pepbook.decode;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
    private SecretKeySpec secretKey = null;
    private IvParameterSpec iv = null;

    /**
     * Records the mode the cipher was last initialized with; decrypt re-initializes the cipher
     * only when this differs from DECRYPT_MODE.
     */
    private int cipherState = Cipher.DECRYPT_MODE;
    volatile Cipher cipher = null;

    private SecretKeySpec getSecretKey() {
        if (this.secretKey == null) {
            String sDecryptKey = "YOUR_16_BYTE_KEY";
            try {
                // If UTF-8 encoding fails, the exception is only printed and secretKey stays null,
                // so the next call tries again.
                this.secretKey = new SecretKeySpec(sDecryptKey.getBytes("utf-8"), "AES");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return this.secretKey;
    }

    private IvParameterSpec getIvSpec() {
        if (this.iv == null) {
            byte[] iv = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
            this.iv = new IvParameterSpec(iv);
        }
        return this.iv;
    }

    public byte[] decrypt(byte[] encryContent) throws GeneralSecurityException {
        if (this.cipher == null) {
            this.cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipherState = Cipher.DECRYPT_MODE;
            this.cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), getIvSpec());
        } else if (cipherState != Cipher.DECRYPT_MODE) {
            cipherState = Cipher.DECRYPT_MODE;
            this.cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), getIvSpec());
        }
        // CFB with NoPadding gives output the same length as the input, so 1024 bytes in yields
        // 1024 bytes out.
        byte[] ret = this.cipher.doFinal(encryContent);
        return ret;
    }
}
