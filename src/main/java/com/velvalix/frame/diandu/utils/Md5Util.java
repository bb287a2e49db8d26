package com.velvalix.frame.diandu.utils;

/** MD5 of an app key, compared with the configured online-mode keys. */
public class Md5Util {

    public static String md5(String text) {
        return Md5Hasher.md5(text == null ? "" : text);
    }
}
