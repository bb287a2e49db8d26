/*
 * Describes one played or read sentence for upload. It holds the sentence and group ids, the name,
 * the text and the evaluated text, the page jumped to, start and end times as doubles, the file
 * path, the chapter, an integer score and the duration of each play. Identity rests on s_id alone:
 * equals and hashCode both use only that field, so tracks with the same sentence id count as one
 * in sets and maps, whatever their other fields hold. The nested ScoreResult pairs a word with a
 * double score.
 */
package com.velvalix.frame.diandu.bean;

import java.util.List;

/**
 * One sentence/area a pupil played or read: ids, texts, page, times and the durations of each
 * play. Two tracks are the same when their sentence id (s_id) is.
 */
public class TracksData {
    private String s_id;
    private String g_id;
    private String name;
    private String text;
    private String evaluateText;
    private int jump_page;
    /**
     * Stored as a double; the time unit is not fixed here.
     */
    private double str_date;
    private double end_date;
    private String file_path;
    private String chapter_id;
    private String chapter_name;
    private int score;
    /**
     * One value per play of the sentence; null until set.
     */
    private List<Double> durations;

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getG_id() {
        return g_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getEvaluateText() {
        return evaluateText;
    }

    public void setEvaluateText(String evaluateText) {
        this.evaluateText = evaluateText;
    }

    public int getJump_page() {
        return jump_page;
    }

    public void setJump_page(int jump_page) {
        this.jump_page = jump_page;
    }

    public double getStr_date() {
        return str_date;
    }

    public void setStr_date(double str_date) {
        this.str_date = str_date;
    }

    public double getEnd_date() {
        return end_date;
    }

    public void setEnd_date(double end_date) {
        this.end_date = end_date;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<Double> getDurations() {
        return durations;
    }

    public void setDurations(List<Double> durations) {
        this.durations = durations;
    }

    /**
     * Only s_id is compared: two tracks with the same s_id are equal even when their scores or
     * texts differ, and two tracks whose s_id is null are equal as well.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false; subclasses of TracksData
        // also pass this check.
        if (!(o instanceof TracksData)) return false;
        TracksData other = (TracksData) o;
        // A null s_id equals only another null s_id, so this comparison never calls equals on
        // null.
        return s_id == null ? other.s_id == null : s_id.equals(other.s_id);
    }

    /**
     * Matches equals: an equal s_id gives an equal hash, and a null s_id hashes to 0. If s_id
     * changes after the track is added to a HashSet or HashMap, its hash changes and the set or
     * map can no longer find it.
     */
    @Override
    public int hashCode() {
        return s_id == null ? 0 : s_id.hashCode();
    }

    /** Score of one word of a read sentence. */
    public static class ScoreResult {
        private String word;
        /**
         * A double, unlike the int score of the track itself.
         */
        private double score;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }
    }
}
