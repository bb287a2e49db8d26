/*
 * Computes lowercase hexadecimal MD5 digests of strings, byte arrays and whole files, and checks a
 * string against an expected digest. One MessageDigest, created in the static initializer, is
 * shared by the hashing methods under a lock on itself; each update is followed by digest(), which
 * also resets it for the next caller. Each digest byte becomes two hex characters.
 */
package app.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    /**
     * Stays null if the MD5 lookup fails, in which case every synchronized block on it throws
     * NullPointerException.
     */
    protected static MessageDigest md5Digest = null;

    protected static char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'
    };

    static {
        try {
            md5Digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    private static void appendHexByte(byte b, StringBuffer stringbuffer)
    {
        // Masking before shifting avoids sign extension: byte 0xAB (-85) gives 0xA0 >> 4 = 10, so
        // 'a', then 0xB, so 'b'.
        char c = HEX_DIGITS[(b & 0xf0) >> 4];
        char d = HEX_DIGITS[b & 0xF];
        stringbuffer.append(c);
        stringbuffer.append(d);
    }

    private static String toHex(byte bytes[])
    {
        return toHexRange(bytes, 0, bytes.length);
    }

    private static String toHexRange(byte bytes[], int start, int count) {
        StringBuffer stringbuffer = new StringBuffer(count * 2);
        // From here count is the exclusive end index, not a length.
        count += start;
        for(int i = start; i < count; i++)
            appendHexByte(bytes[i], stringbuffer);

        return stringbuffer.toString();
    }

    public static boolean verifyMd5(String body, String md5) {
        String md5Calc = Md5Utils.stringMd5(body);
        // Exact, case-sensitive match, so an uppercase expected digest fails, and a null one
        // returns false.
        if (md5Calc.equals(md5)) {
            return true;
        } else {
            return false;
        }
    }

    public static String fileMd5(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            FileChannel ch = in.getChannel();
            // Maps the whole file read-only; a zero-length file yields the digest of empty input.
            MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            synchronized (md5Digest) {
                md5Digest.update(byteBuffer);
                return Md5Utils.toHex(md5Digest.digest());
            }
        } finally {
            in.close();
        }
    }

    public static String stringMd5(String string){
         // getBytes() uses the platform default charset, so non-ASCII text can hash differently
         // between environments.
         return bytesMd5(string.getBytes());
    }

    public static String bytesMd5(byte[] bytes){
       synchronized (md5Digest) {
           md5Digest.update(bytes);
           return Md5Utils.toHex(md5Digest.digest());
       }
    }
    public static void benchmarkFileMd5(String [] args) throws IOException {

        long start = System.currentTimeMillis();

        String md5 = Md5Utils.fileMd5(new File("D:\\temp\\jre-7u11-linux-i586.tar.gz"));

        long end = System.currentTimeMillis();
        System.out.println("md5:"+md5);
        // Integer division truncates, so 1999 ms prints as 1s.
        System.out.println("time:"+((end-start)/1000)+"s");
    }
}
