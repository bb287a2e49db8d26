/*
 * Read-only record of a code, a content text, a position and a label; the fields are only read
 * here and never assigned.
 */
package com.velvalix.frame.diandu.http.dto.entity;

public class PositionItem {

    private int code;
    private String content;
    private int position;
    private String label;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }
}
