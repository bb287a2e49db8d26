package com.gardanex.utils;

/** JSON posts of the card recognitions (same as HttpUtils). */
public class HttpUtil {

    public static String post(String url, String json) {
        return HttpUtils.post(url, json);
    }

    public static String postHttps(String url, String json) {
        return HttpUtils.post(url, json);
    }
}
