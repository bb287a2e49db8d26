/*
 * Serializes one live message into a flat JSON object and its UTF-8 bytes. getBytes relies on
 * toJsonStr, which relies on escapeJson for the one free-text field.
 */
package com.pelbelor.tim.sdk.bean;

import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * im队形封装
 */
public class ImLiveMsg implements Serializable {

    public long live_id;
    public int type;
    public String content;
    public long timestamp;

    public byte[] getBytes(){
        // The UTF-8 bytes of toJsonStr, so any quote or control character in content is already
        // escaped here.
        return toJsonStr().getBytes(Charset.forName("UTF-8"));
    }

    public String toJsonStr(){
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // live_id is written as a quoted string while type and timestamp are bare numbers, so 42
        // becomes "live_id":"42".
        sb.append("\"live_id\":"+"\""+live_id+"\"").append(",");
        sb.append("\"type\":"+type).append(",");
        // A null content becomes the quoted text "null", not a JSON null.
        sb.append("\"content\":"+"\""+escapeJson(content)+"\"").append(",");
        sb.append("\"timestamp\":"+timestamp);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Escapes quote, backslash and the named control characters. For example, a"b becomes a\"b.
     */
    private static String escapeJson(String s){
        if (s == null) {
            return "null";
        }
        StringBuilder out = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                case '\b': out.append("\\b"); break;
                case '\f': out.append("\\f"); break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        return out.toString();
    }

}
