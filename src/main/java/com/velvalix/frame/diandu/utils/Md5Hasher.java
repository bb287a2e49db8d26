/*
 * Hashes the UTF-8 bytes of a text with MD5 and spells the 16 digest bytes as hex; digest is the
 * same call under another name.
 */
package com.velvalix.frame.diandu.utils;

import java.security.MessageDigest;

/** MD5 of a text as 32 lower-case hex digits. */
public class Md5Hasher {

    public static String md5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask turns a signed byte such as -1 into 255, printed "ff", and %02x pads 10
                // to "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String digest(String text) {
        return md5(text);
    }
}
