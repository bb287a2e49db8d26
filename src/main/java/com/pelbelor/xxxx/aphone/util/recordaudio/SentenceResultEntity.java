/*
 * Holds a sentence evaluation result as Gson reads it. It has top-level scores and timings, a
 * Fluency block, an Info summary and a list of WordDetail entries. Fields are matched to JSON keys
 * by name, so renaming one stops that key from parsing unless a SerializedName is added.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SentenceResultEntity{

    public String res;
    public String version;
    public int overall;
    public int rank;
    public int precision;
    public int pron;
    public int tone;
    public Fluency fluency;
    public int wavetime;
    public int systime;
    public int delaytime;
    public int pretime;
    public int forceout;
    public int phn;
    public int integrity;
    public int accuracy;
    public Info info;
    /**
     * Kept in the order of the JSON array.
     */
    public List<WordDetail> details;

    public static class Fluency {

        public int repeatCount;
        public int fluencyScore;
        public int pauseCount;

    }

    /**
     * Exposes the same values as public fields and as getters and setters. Gson fills the fields
     * directly.
     */
    public static class Info {

        public double averageScore;
        public int wordCount;
        public int pronTypes;

        public int getWordCount() {
            return wordCount;
        }

        public void setWordCount(int wordCount) {
            this.wordCount = wordCount;
        }

        public double getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(double averageScore) {
            this.averageScore = averageScore;
        }

        public int getPronTypes() {
            return pronTypes;
        }

        public void setPronTypes(int pronTypes) {
            this.pronTypes = pronTypes;
        }

        public int getSentenceCount() {
            return sentenceCount;
        }

        public void setSentenceCount(int sentenceCount) {
            this.sentenceCount = sentenceCount;
        }

        public int sentenceCount;
    }

    public static class WordDetail{
        public int flag;
        public int index;
        public int type;
        public int score;
        /**
         * The JSON key is char, which is a Java keyword, so it maps to character.
         */
        @SerializedName("char")
        public String character;


        public int beginTime;
        public int endTime;
        public String phonetic;

        public int stressScore;
        public int pronScore;

        public int offset;


        public int length;
        public int mark;
        public List<Integer> syllableScores;
    }


}
