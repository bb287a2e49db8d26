/*
 * Read-only wrapper pairing a list of KnowledgeExplain entries with a count; nothing in the class
 * assigns either field.
 */
package com.velvalix.frame.diandu.http.dto.entity;

import java.util.List;

public class KnowledgeExplainList {

    /**
     * 知识点解释信息，多个知识点集合
     */
    private List<KnowledgeExplain> knowledgeExplains;

    /**
     * 数量
     */
    private int count;

    public List<KnowledgeExplain> getKnowledgeExplains() {
        return knowledgeExplains;
    }

    public int getCount() {
        return count;
    }
}
