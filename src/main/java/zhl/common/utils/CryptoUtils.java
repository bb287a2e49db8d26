package zhl.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digests in lower-case hex: request signatures, cache keys and file names from urls. */
public class CryptoUtils {

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encode(String s) {
        return md5(s);
    }

    public static String encrypt(String s) {
        return md5(s);
    }

    public static String digest(String s) {
        return md5(s);
    }

    public static String sign(String s) {
        return md5(s);
    }

    public static String hash(String s) {
        return md5(s);
    }

    public static String hashKey(String s) {
        return md5(s);
    }

    /** A local file name for a url: its digest, the name the downloads give the file. */
    public static String getFileName(String url) {
        return md5(url);
    }
}
