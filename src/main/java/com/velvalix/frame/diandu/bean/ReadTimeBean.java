/*
 * Pairs a date string and a book id with a duration in seconds for one day of reading.
 */
package com.velvalix.frame.diandu.bean;

/**
 * Seconds a book was read on one day.
 */
public class ReadTimeBean {
    public String date;
    public String book_id;
    /**
     * A long, so large totals do not overflow an int; 0 until set.
     */
    public long duration;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
