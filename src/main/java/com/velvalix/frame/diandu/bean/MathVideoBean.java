/*
 * Holds one page of the math-video answer: the page number, kept as a string, and the knowledge
 * entries of that page, each read and written through plain accessors.
 */
package com.velvalix.frame.diandu.bean;

import java.util.List;

/**
 * Knowledge videos of one page of a math book.
 */
public class MathVideoBean {
    public String page;
    public List<Knowledges> knowledges;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<Knowledges> getKnowledges() {
        return knowledges;
    }

    public void setKnowledges(List<Knowledges> knowledges) {
        this.knowledges = knowledges;
    }
}
