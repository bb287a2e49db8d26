/*
 * Two string helpers: one collapses runs of blank lines, the other splits a URL's query into a
 * name-to-value map.
 */
package com.pelbelor.xxxx.aphone.util;

import java.util.HashMap;

public class TextUtil {

    public static String collapseBlankLines(final String s) {
        // A line break followed by whitespace and more of the same break becomes one break; "\nx\n
        // \ny" becomes "\nx\ny", then the leading break is removed and "\n" appended, giving
        // "x\ny\n".
        String ret = s.replaceAll("((\r\n)|\n)[\\s\t ]*(\\1)+", "$1");
        ret = ret.replaceAll("^((\r\n)|\n)", "");
        ret = ret + '\n';
        return ret;
    }

    @SuppressWarnings("WeakerAccess")
    public static HashMap<String, String> parseQuery(String url) {
        // Without "?", indexOf gives -1, so the whole string is parsed as the query; a repeated
        // name keeps its last value.
        String query = url.substring(url.indexOf("?") + 1);
        String[] params = query.split("&");
        HashMap<String, String> map = new HashMap<>();
        for (String param : params) {
            String name = param.split("=")[0];
            String value = param.split("=", -1)[1];
            map.put(name, value);
        }
        return map;
    }
}
