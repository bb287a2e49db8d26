/*
 * Computes MD5 digests and renders them as 32 uppercase hex characters, two per byte.
 */
package com.pelbelor.livelib.utils;

import java.security.MessageDigest;

public class Md5Util {
    private static final String hexDigits[] = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F" };

    private static String toHex(byte[] b) {
        StringBuilder resultBuffer = new StringBuilder();

        for (byte aB : b) {
            resultBuffer.append(byteToHex(aB));
        }

        return resultBuffer.toString();
    }

    private static String byteToHex(byte b) {
        // Bytes are signed, so negatives are shifted into 0..255; for example, -1 becomes 255,
        // giving 15 and 15, "FF".
        int n = b;
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static String md5Hex(String str) throws Exception {
        // getBytes uses the platform default charset, so non-ASCII input is hashed in that
        // encoding.
        return toHex(md5(str.getBytes()));
    }

    public static byte[] md5(byte[] buffer) throws Exception {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        return messageDigest.digest(buffer);
    }
}
