/*
 * Holds one saved score record: an ID string, a score kept as text, and a list of low-scoring
 * words. Each word records a start index and its text. The one-letter fields are reached only
 * through the longer-named accessors.
 */
package com.velvalix.frame.diandu.bean;

import java.util.List;

public class DbSaveScore {
    private String i;
    private String f;
    private List<LowWord> d;

    public String getID() {
        return i;
    }

    public List<LowWord> getLowWords() {
        return d;
    }

    /**
     * Returns the score exactly as stored, so callers parse it themselves.
     */
    public String getScore() {
        return f;
    }

    public void setID(String i) {
        this.i = i;
    }

    public void setLowWords(List<LowWord> d) {
        this.d = d;
    }

    public void setScore(String f) {
        this.f = f;
    }

    public static class LowWord {

        int s;
        String t;

        public int getStartIndex() {
            return s;
        }

        public String getText() {
            return t;
        }

        public void setStartIndex(int s) {
            this.s = s;
        }

        public void setText(String t) {
            this.t = t;
        }
    }
}
