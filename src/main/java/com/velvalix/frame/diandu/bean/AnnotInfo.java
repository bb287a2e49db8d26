package com.velvalix.frame.diandu.bean;

import java.util.List;

/**
 * What a page area of a book carries (the JSON content of its annotation): the resource id, the
 * page, the words read aloud and their translation, the audio file (relative to the book folder)
 * and the links to the areas that follow it in continuous reading.
 */
public class AnnotInfo {
    private String resid;
    private String page;
    private String oriWord;
    private String transWord;
    private String resOnPath;
    private List<NextResInfo> nextResInfos;

    public String getResid() {
        return resid;
    }

    public String getPage() {
        return page;
    }

    public String getOriWord() {
        return oriWord == null ? "" : oriWord;
    }

    public String getTransWord() {
        return transWord == null ? "" : transWord;
    }

    public String getResOnPath() {
        return resOnPath;
    }

    public List<NextResInfo> getNextResInfos() {
        return nextResInfos;
    }
}
