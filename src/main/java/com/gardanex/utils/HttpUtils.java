/*
 * One POST routine sits behind four public aliases. It writes the JSON as UTF-8, reads the whole
 * answer body as UTF-8 text and returns null on any exception. The finally block disconnects the
 * connection in every case.
 */
package com.gardanex.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** JSON posts to the recognition service; the answer body (or null when the call fails). */
public class HttpUtils {
    /**
     * Milliseconds, applied separately to connecting and to reading, so one call can wait about 40
     * s in total.
     */
    private static final int TIMEOUT = 20000;

    public static String httpPost(String url, String json) {
        return post(url, json);
    }

    public static String httpsPost(String url, String json) {
        return post(url, json);
    }

    public static String sendHttp(String url, String json) {
        return post(url, json);
    }

    public static String sendHttps(String url, String json) {
        return post(url, json);
    }

    static String post(String address, String json) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(address).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes("UTF-8"));
            }
            int code = conn.getResponseCode();
            // A status of 400 or above reads the error stream, so a server's error body comes back
            // as text just like a success; a null stream gives null.
            try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                if (in == null) {
                    return null;
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int len;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((len = in.read(buf)) > 0) {
                    bytes.write(buf, 0, len);
                }
                return bytes.toString("UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
