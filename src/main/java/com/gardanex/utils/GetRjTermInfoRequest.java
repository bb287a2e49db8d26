package com.gardanex.utils;

/** Text checks of the face recognition calls. */
public class GetRjTermInfoRequest {

    /** True for null, "" and "null". */
    public static boolean isNull(String text) {
        return text == null || text.isEmpty() || "null".equals(text);
    }
}
