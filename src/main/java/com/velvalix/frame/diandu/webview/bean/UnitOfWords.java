/*
 * Describes one unit of a word list: its name, id, a learned flag and its words, each a WordsBean.
 * The unit is a plain holder with getters and setters, while WordsBean implements Parcelable so
 * individual words can be written to and rebuilt from a Parcel.
 */
package com.velvalix.frame.diandu.webview.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UnitOfWords {

    private String unit_name;
    /**
     * Kept as a String, like grasp in WordsBean, so callers compare text rather than test a
     * boolean.
     */
    private String learned_flag;
    private String unit_id;
    private List<WordsBean> words;

    public String getUnit_name() {
        return unit_name;
    }

    public String getLearned_flag() {
        return learned_flag;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public List<WordsBean> getWords() {
        return words;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public void setLearned_flag(String learned_flag) {
        this.learned_flag = learned_flag;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    /**
     * Stores the given list itself with no copy, so later changes to that list show through
     * getWords.
     */
    public void setWords(List<WordsBean> words) {
        this.words = words;
    }

    public static class WordsBean implements Parcelable {

        private String grasp;
        private String interpretation;
        private String mp3;
        private String phonetic;
        private String word;
        private String word_id;

        public String getGrasp() {
            return grasp;
        }

        public String getInterpretation() {
            return interpretation;
        }

        public String getMp3() {
            return mp3;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public String getWord() {
            return word;
        }

        public String getWord_id() {
            return word_id;
        }

        public void setGrasp(String grasp) {
            this.grasp = grasp;
        }

        public void setInterpretation(String interpretation) {
            this.interpretation = interpretation;
        }

        public void setMp3(String mp3) {
            this.mp3 = mp3;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setWord_id(String word_id) {
            this.word_id = word_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.grasp);
            dest.writeString(this.interpretation);
            dest.writeString(this.mp3);
            dest.writeString(this.phonetic);
            dest.writeString(this.word);
            dest.writeString(this.word_id);
        }

        /**
         * No-argument constructor for building a bean field by field through the setters.
         */
        public WordsBean() {
        }

        protected WordsBean(Parcel in) {
            this.grasp = in.readString();
            this.interpretation = in.readString();
            this.mp3 = in.readString();
            this.phonetic = in.readString();
            this.word = in.readString();
            this.word_id = in.readString();
        }

        /**
         * Lets Parcel code rebuild WordsBean instances; newArray only allocates an array of nulls.
         */
        public static final Parcelable.Creator<WordsBean> CREATOR = new Parcelable.Creator<WordsBean>() {
            @Override
            public WordsBean createFromParcel(Parcel source) {
                return new WordsBean(source);
            }

            @Override
            public WordsBean[] newArray(int size) {
                return new WordsBean[size];
            }
        };
    }
}
