/*
 * Wraps RSA with PKCS#1 v1.5 padding. decryptRsa turns Base64 ciphertext back into text using a
 * Base64 PKCS#8 private key, and encryptRsa turns text into Base64 ciphertext using a Base64 X.509
 * public key. Each call decodes its key, rebuilds it through KeyFactory and creates a fresh
 * Cipher, so no state is shared between calls. Any Base64, key-spec or cipher failure is thrown to
 * the caller.
 */
package app.live;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** 依赖系统 Base64，无需三方包 */
public class RsaCrypto {

    public static final String ALGORITHM = "RSA";
    public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    public static final String CHARSET = "UTF-8";

    /** 使用私钥解密（base64 密文 → 明文） */
    public static String decryptRsa(String base64Data, String base64PriKey) throws Exception {
        // The whole ciphertext goes to one doFinal call, so it must be exactly one RSA block with
        // no chunking.
        byte[] data = Base64.decode(base64Data.getBytes(CHARSET), Base64.DEFAULT);
        byte[] priKey = Base64.decode(base64PriKey, Base64.DEFAULT);

        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(priKey);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        // The cast holds because the factory was created for RSA.
        RSAPrivateKey privateKey = (RSAPrivateKey) keyFactory.generatePrivate(keySpec);

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(data));
    }

    /** 使用公钥加密（明文 → base64 密文） */
    public static String encryptRsa(String plainText, String base64PubKey) throws Exception {
        byte[] pub = Base64.decode(base64PubKey, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(pub);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // A single doFinal caps the plaintext at the key size minus 11 padding bytes, e.g. 256 -
        // 11 = 245 bytes for a 2048-bit key.
        byte[] enc = cipher.doFinal(plainText.getBytes(CHARSET));
        // Base64.DEFAULT output contains line breaks; decryptRsa decodes with DEFAULT too, so the
        // two round-trip.
        return new String(Base64.encode(enc, Base64.DEFAULT));
    }

    public static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkd/iYRBGq+YLJvPCJVSk9QXrmdCASePQNUsGRSiS71QNUOZAL1wERpQf8aWk0Z3pkXZQWSASq6E7SThM3JJApweykzZxdU/UKZaoXQB6X4qxiLXr318CFZylCxPP9+LRul7+aOO1PRmYdphHDsdgq0yhTtcHrGXgPP0ExouQqcGvpYe+58VIgKAgOU6t3XFx65MfzMaK1TMwX7mxXuCMd7Bze3o02BhwUjFttVj+FmOLhkSbVI66NQaPTiBfi/D/aiAh+BaGCgGh2+m025RZsrupKu3lDrRmPxjagxqE08cmcxAhOhsaEKfl/3xQVTjk6KPmufahgHPMcvO5Br5odwIDAQAB";
}
