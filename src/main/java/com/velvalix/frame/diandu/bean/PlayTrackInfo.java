/*
 * Groups the tracks of one session or evaluation group under a book id and a page number, with the
 * open and close times held as strings. The tracks list holds TracksData items, which count as
 * equal when their sentence ids are.
 */
package com.velvalix.frame.diandu.bean;

import java.util.List;

/**
 * Tracks of one reading session (posted when the page is left) or of one evaluation group.
 */
public class PlayTrackInfo {
    public String book_id;
    /**
     * An int, unlike the page fields of MathVideoBean and PracticeInfo, which are strings.
     */
    public int pageNum;
    public String openTime;
    public String closeTime;
    /**
     * Null until set; no default list is created.
     */
    public List<TracksData> tracks;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public List<TracksData> getTracks() {
        return tracks;
    }

    public void setTracks(List<TracksData> tracks) {
        this.tracks = tracks;
    }
}
