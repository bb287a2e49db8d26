package com.velvalix.frame.diandu.http.dto.entity;

import java.io.Serializable;

/** One option of a practice question: its label (A, B, ...) and text or image. */
public class PractiseOption implements Serializable {
    private String label;
    private TextImg content;

    public String getLabel() {
        return label;
    }

    public TextImg getContent() {
        return content;
    }
}
