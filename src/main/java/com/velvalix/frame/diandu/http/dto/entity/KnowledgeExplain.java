package com.velvalix.frame.diandu.http.dto.entity;

import java.io.Serializable;

/** Explanation of one knowledge point of a page: its name, text and video. */
public class KnowledgeExplain implements Serializable {
    private String id;
    private String name;
    private String content;
    private String videoUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
