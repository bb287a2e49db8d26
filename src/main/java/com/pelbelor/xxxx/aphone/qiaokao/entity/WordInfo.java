/*
 * Models one word with its source, spelling, phonetics, media links, importance flag, meanings
 * grouped by part of speech, and local selection and collection state, and carries it across
 * Android components as a Parcelable. writeToParcel and the Parcel constructor go through the
 * fields in one fixed order, and the nested Meaning type does the same for its part of speech and
 * list of meanings. CREATOR rebuilds instances through those constructors.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述: 单词实体
 */
public class WordInfo implements Parcelable {

    /**
     * Values for source; the field itself is parcelled as a plain int, so other values pass
     * through unchanged.
     */
    public static final int SOURCE_DICTIONARY = 1; // 词典
    public static final int SOURCE_TEACHING_MATERIAL = 2; // 教材

    /**
     * Value of if_important that marks a key word.
     */
    public static final int STATE_KEY_IMPORTANT = 1; //重点

    public int source;
    public int word_id;
    public String word;
    public String uk_audio_url;
    public String us_audio_url;
    public String uk_phonics;
    public String us_phonics;
    public String image_url;
    public int if_important;
    public List<EngWordInfo.Meaning> meanings;
    public int record_id;
    public String img_url;
    public int favorSource;
    public String audio_url;
    public boolean isCollection;            // 识词上传时 上传服务区时的收藏状态
    public boolean checked;                 // 是否选中
    public String changedMeaning;           // 根据单词获取的词义

    public WordInfo() {
    }

    protected WordInfo(Parcel in) {
        source = in.readInt();
        word_id = in.readInt();
        word = in.readString();
        uk_audio_url = in.readString();
        us_audio_url = in.readString();
        uk_phonics = in.readString();
        us_phonics = in.readString();
        image_url = in.readString();
        if_important = in.readInt();
        // Elements are rebuilt through EngWordInfo.Meaning.CREATOR; a null list written by
        // writeTypedList comes back as null.
        meanings = in.createTypedArrayList(EngWordInfo.Meaning.CREATOR);
        record_id = in.readInt();
        img_url = in.readString();
        favorSource = in.readInt();
        // The reader follows the writer's order, where checked comes before audio_url even though
        // the fields are declared the other way round; reading in declaration order would shift
        // every later value.
        this.checked = in.readByte() != 0;
        audio_url = in.readString();
        changedMeaning = in.readString();
        this.isCollection = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(source);
        dest.writeInt(word_id);
        dest.writeString(word);
        dest.writeString(uk_audio_url);
        dest.writeString(us_audio_url);
        dest.writeString(uk_phonics);
        dest.writeString(us_phonics);
        dest.writeString(image_url);
        dest.writeInt(if_important);
        dest.writeTypedList(meanings);
        dest.writeInt(record_id);
        dest.writeString(img_url);
        dest.writeInt(favorSource);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.audio_url);
        dest.writeString(this.changedMeaning);
        dest.writeByte(this.isCollection ? (byte) 1 : (byte) 0);
    }

    public static final Creator<WordInfo> CREATOR = new Creator<WordInfo>() {
        @Override
        public WordInfo createFromParcel(Parcel in) {
            return new WordInfo(in);
        }

        @Override
        public WordInfo[] newArray(int size) {
            return new WordInfo[size];
        }
    };

    /**
     * Groups meanings under a part of speech; the meanings are a list of strings, written with
     * writeStringList and rebuilt by createStringArrayList, so a null list stays null.
     */
    public static class Meaning implements Parcelable {
        public String pos;
        public List<String> meaning;

        public Meaning() {
        }

        protected Meaning(Parcel in) {
            pos = in.readString();
            meaning = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pos);
            dest.writeStringList(meaning);
        }

        public static final Creator<Meaning> CREATOR = new Creator<Meaning>() {
            @Override
            public Meaning createFromParcel(Parcel in) {
                return new Meaning(in);
            }

            @Override
            public Meaning[] newArray(int size) {
                return new Meaning[size];
            }
        };
    }
}
