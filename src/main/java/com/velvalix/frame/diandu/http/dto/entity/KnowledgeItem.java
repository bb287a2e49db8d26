/*
 * Read-only record of a named item with a text, a start index and a count. The class only exposes
 * getters and never assigns its fields.
 */
package com.velvalix.frame.diandu.http.dto.entity;

public class KnowledgeItem {

    private int startIndex;
    private int count;
    private String text;
    /**
     * 知识点名称
     */
    private String name;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getText() {
        return text;
    }

    public int getStartIndex() {
        return startIndex;
    }
}
