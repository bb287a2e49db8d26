/*
 * Holds a book id and its list of TracksBean entries, each with a page index, unit name, track
 * text, a list of durations and a word id. The word id alone identifies a track in equals and
 * hashCode.
 */
package com.velvalix.frame.diandu.event;

import java.util.List;

public class ClickReadInfo {
    private String book_id;
    private List<TracksBean> tracks;

    public static class TracksBean {
        private List<Float> durations;
        private int pageIndex;
        private String track_txt;
        private String unit_name;
        private String wordId;

        @Override
        public boolean equals(Object o) {
            // Requires the exact TracksBean class, so a subclass instance never compares equal; a
            // null argument returns false.
            if (o == null || o.getClass() != TracksBean.class) {
                return false;
            }
            TracksBean bean = (TracksBean) o;
            // If either word id is null the result is false, even when both are null.
            if (bean.getWord_id() == null || this.wordId == null) {
                return false;
            }
            // Ids match ignoring case, so "ab" equals "AB".
            return this.wordId.equalsIgnoreCase(bean.getWord_id());
        }

        public List<Float> getDurations() {
            return this.durations;
        }

        public int getPageIndex() {
            return this.pageIndex;
        }

        public String getTrack_txt() {
            return this.track_txt;
        }

        public String getUnit_name() {
            return this.unit_name;
        }

        public String getWord_id() {
            return this.wordId;
        }

        @Override
        public int hashCode() {
            // Parses the word id as a decimal int, so id "1024" hashes to 1024; a null or
            // non-numeric id throws NumberFormatException here.
            return Integer.valueOf(this.wordId).intValue();
        }

        public void setDurations(List<Float> durations) {
            this.durations = durations;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setTrack_txt(String track_txt) {
            this.track_txt = track_txt;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public void setWord_id(String wordId) {
            this.wordId = wordId;
        }
    }

    public String getBook_id() {
        return this.book_id;
    }

    public List<TracksBean> getTracks() {
        return this.tracks;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setTracks(List<TracksBean> tracks) {
        this.tracks = tracks;
    }
}
