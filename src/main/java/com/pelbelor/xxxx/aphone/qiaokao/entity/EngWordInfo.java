/*
 * Holds the details of one English word: meanings grouped by part of speech, British and American
 * phonetics, roots, example sentences, phrases, derived words and inflected forms. Only the nested
 * Meaning type implements Parcelable. The outer class and the other nested types are plain field
 * holders, so a whole EngWordInfo cannot be written to a Parcel as it stands. Meaning writes pos
 * and then its string list, and reads them back in that order through its CREATOR.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EngWordInfo {

    public String word;
    public List<Meaning> meanings;
    public List<Phonetic> phonetics;
    public String image_url;
    public String audio_url;// 单词发音
    public int word_id;
    public int id;
    public List<Etyma> etymas;//词根
    public List<Sentence> senetenses;// 例句
    /**
     * Uses the same Sentence type as senetenses.
     */
    public List<Sentence> bilingual_senetenses;
    public List<Phrase> phrases;// 词组
    public List<WordFormation> word_formation;// 构词
    public List<Tense> tenses;// 变形词

    public static class Meaning implements Parcelable{
        public String pos;
        /**
         * Several meaning strings can share one pos, and a null list survives a parcel round trip
         * as null.
         */
        public List<String> meaning;

        public Meaning() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pos);
            dest.writeStringList(this.meaning);
        }

        protected Meaning(Parcel in) {
            this.pos = in.readString();
            this.meaning = in.createStringArrayList();
        }

        /**
         * Lets a Parcel rebuild Meaning objects, for example inside a typed list of meanings.
         */
        public static final Parcelable.Creator<Meaning> CREATOR = new Parcelable.Creator<Meaning>() {
            @Override
            public Meaning createFromParcel(Parcel source) {
                return new Meaning(source);
            }

            @Override
            public Meaning[] newArray(int size) {
                return new Meaning[size];
            }
        };
    }

    public static class Phonetic {
        public String pos;// 词性
        public String phone;// 英音音标
        public String us_phone;// 美音音标
        public String voice;// 英音发音地址
        public String us_voice;// 美英发音地址
    }

    public static class Etyma {
        public String type_name;// 词根名字
        public String meaning;// 意思
        public String content;// 其他
    }

    public static class Phrase {
        public String phrase;
        public List<String> meanings;
    }

    public static class Sentence {
        public String source;
        public String sentence;
        public String meaning;
        public String audio_url;

        public int id;
    }

    public static class Tense {
        public String word;
        public int tense_type;
        /*
         *    *1.复数
         *    *2.第三人称单数 s,es
         *    *3.现在分词
         *    *4.过去式
         *    *5.过去分词
         * */
    }

    public static class WordFormation {
        public String word;
        public String pos;
        public String meaning;
    }
}
