/*
 * Plain data holder with public fields and getter and setter pairs and no logic. Every field
 * starts at its Java default: null for the strings, 0 for the ints.
 */
package com.velvalix.frame.diandu.bean;

/**
 * Posted when the reading screen closes: where the pupil stopped and how long they read.
 */
public class CloseInfo {
    public String bookId;
    /**
     * The ints start at 0, so an unset page index or reading time cannot be told apart from a real
     * zero.
     */
    public int pageIndex;
    public String title;
    public String unit;
    public int readingTime;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getReadingTime() {
        return readingTime;
    }

    public void setReadingTime(int readingTime) {
        this.readingTime = readingTime;
    }
}
