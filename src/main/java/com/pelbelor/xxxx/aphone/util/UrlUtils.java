/*
 * String helpers: reading one query parameter from a URL, and deleting a fixed set of punctuation
 * and newlines from text.
 */
package com.pelbelor.xxxx.aphone.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {

    /**
     * 获取url中的某个参数
     */
    public static String getQueryParam(String url, String name) {

        if (url == null || url.length() <= 0)
            return null;

        // Only text after the first '?' and before the first '#' is searched; with no '?', the
        // whole string is. The first pair starting with name= wins, and its value is returned
        // undecoded. Example: for a=1&ab=2, name a gives 1.
        int start = url.indexOf("?");
        if (start >= 0)
            url = url.substring(start + 1);

        int hash = url.indexOf("#");
        if (hash >= 0)
            url = url.substring(0, hash);

        String[] ss = url.split("&");

        String eq = name + "=";
        for (String s : ss) {
            if (s.indexOf(eq) == 0) {
                return s.substring(eq.length());
            }
        }

        return null;
    }

    /**
     * 去除字符串中的特殊字符
     */
    public static String stripSpecialChars(String s) {

        if (s == null) {
            return null;
        }

        String pt = "[`~!@#$%^&*()+=|{}':;'\\n]";
        Pattern p = Pattern.compile(pt);

        Matcher m = p.matcher(s);
        return m.replaceAll("").trim();
    }
}
